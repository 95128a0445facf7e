/*
 * Holds result and an int status; its superclass is BaseRequest.
 */
package com.prinodex.user.respons;

import com.prinodex.user.base.BaseRequest;

public class MePersonGenderResponse extends BaseRequest {

    public String result;
    public int status;
}

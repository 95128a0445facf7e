/*
 * Carries one field, mobile, whose preset text is loginName rather than mobile.
 */
package com.prinodex.user.request;

import com.prinodex.user.base.BaseRequest;

public class MeLoginCheckMobileRequest extends BaseRequest {
    public String mobile = "loginName";
}

/*
 * Holds result and an int status over BaseRespons.
 */
package com.prinodex.user.respons;

import com.prinodex.user.base.BaseRespons;

public class MePersonChangePhoneRespons extends BaseRespons {

    public String result;
    public int status;
}

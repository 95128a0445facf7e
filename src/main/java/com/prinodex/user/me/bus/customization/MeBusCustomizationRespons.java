/*
 * Server reply: the activity acts on status 0 or 20 and shows result as text.
 */
package com.prinodex.user.me.bus.customization;

import com.prinodex.user.base.BaseRespons;

public class MeBusCustomizationRespons extends BaseRespons {
    public int status;
    public String result;
}

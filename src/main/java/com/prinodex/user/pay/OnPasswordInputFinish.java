/*
 * Declares a callback that is run when password input is finished.
 */
package com.prinodex.user.pay;

public interface OnPasswordInputFinish{
    void inputFinish();
}

/*
 * Holds a login token and its expiresIn value as public fields.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.liexiong.bean;

public class LoginBean {

    public int expiresIn;
    public String token;
}

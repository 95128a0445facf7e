/*
 * Holds an access token and its expiresIn value as public fields.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.liexiong.bean;

public class AccessTokenbean {

    public int expiresIn;
    public String accessToken;
}

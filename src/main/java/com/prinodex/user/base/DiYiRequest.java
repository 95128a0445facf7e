package com.prinodex.user.base;

import org.xutils.http.RequestParams;

/** Request parameters for the app's server, sent with x.http(). */
public class DiYiRequest extends RequestParams {
    public DiYiRequest(String url) {
        super(url);
    }
}

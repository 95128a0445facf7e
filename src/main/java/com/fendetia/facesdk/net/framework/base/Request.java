package com.fendetia.facesdk.net.framework.base;

/** Request settings shared by the face SDK's calls. */
public class Request {

    public enum HttpMethod {
        GET, POST
    }
}

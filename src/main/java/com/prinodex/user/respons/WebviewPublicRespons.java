/*
 * Webview message with a code, class names and an empty data object.
 */
package com.prinodex.user.respons;

public class WebviewPublicRespons {

    public String code;
    public String iosClassName;
    public String androidClassName;
     public Data data;

    public class Data {

    }
}

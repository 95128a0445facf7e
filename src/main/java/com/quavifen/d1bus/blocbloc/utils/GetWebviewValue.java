package com.quavifen.d1bus.blocbloc.utils;

/**
 * Reads one query parameter of a url; "" when the url or the parameter is missing.
 */
public class GetWebviewValue {
    public static String getValueByName(String url, String name) {
        if (url == null || url.indexOf('?') < 0) return "";
        for (String pair : url.substring(url.indexOf('?') + 1).split("[&#]")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) return pair.substring(eq + 1);
        }
        return "";
    }
}

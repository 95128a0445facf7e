package com.brilafen.encrypt;

import android.util.Base64;

/** Standard Base64 without line breaks. */
public class BASE64Custom {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }
}

package com.quavifen.d1bus.blocbloc.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with a 16-byte key and iv; the result is Base64 text.
 */
public class AESUtils {
    public static String sKey = "YOUR_AES_KEY_16B";
    public static String ivParameter = "YOUR_AES_IV_16B_";
    private static final AESUtils instance = new AESUtils();

    public static AESUtils getInstance() {
        return instance;
    }

    public String encrypt(String src, String encoding, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(encoding), "AES"), new IvParameterSpec(iv.getBytes(encoding)));
        return Base64.encodeToString(cipher.doFinal(src.getBytes(encoding)), Base64.NO_WRAP);
    }
}

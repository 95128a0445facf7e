package com.brilafen.utils;

import com.brilafen.encrypt.MD5;

import java.math.BigInteger;

/** A member's numeric code for a shift: 12 digits made from the MD5 of member id, code, version and a salt. */
public class MemberCodeSalt {
    private static final String SALT = "SALT_PLACEHOLDER";

    public static String getBeanCodeSolidNumber(String memberId, String code, String versionCode) {
        String md5 = MD5.Md5(memberId + "|" + code + "|" + versionCode + "|" + SALT);
        return String.format("%012d", new BigInteger(md5, 16).mod(BigInteger.TEN.pow(12)));
    }
}

package com.fendetia.facesdk;

/** The face SDK's settings: whether the app signs in as a business ("1") or not ("0"). */
public class SuperID {

    private static final SuperID INSTANCE = new SuperID();
    private String isbusiness = "0";

    public static SuperID getInstance() {
        return INSTANCE;
    }

    public String getIsbusiness() {
        return isbusiness;
    }
}

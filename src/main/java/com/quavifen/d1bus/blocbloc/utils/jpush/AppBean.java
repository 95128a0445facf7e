package com.quavifen.d1bus.blocbloc.utils.jpush;

/**
 * One function entry of the notice screen: icon, name and column id.
 */
public class AppBean {
    private final int icon;
    private final String funcName;
    private final long id;

    public AppBean(int icon, String funcName, long id) {
        this.icon = icon;
        this.funcName = funcName;
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public String getFuncName() {
        return funcName;
    }

    public long getId() {
        return id;
    }
}

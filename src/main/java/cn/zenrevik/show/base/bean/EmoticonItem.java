package cn.zenrevik.show.base.bean;

public class EmoticonItem {
    public final String name;
    public final int resId;

    public EmoticonItem(String name, int resId) { this.name = name; this.resId = resId; }
}

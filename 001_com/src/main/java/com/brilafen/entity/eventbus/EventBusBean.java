package com.brilafen.entity.eventbus;

/**
 * An app-wide event: {@code type} names it ("findticke", "findride", "findfound", "findme" switch the
 * home tab, with {@code position} as the page inside it when {@code hasPosition}; StaticValues keys
 * such as MESSAGENUM carry a count in {@code num}).
 */
public class EventBusBean {

    public String type;
    public boolean hasPosition;
    public int position;
    public int num;
    public int extra;

    public EventBusBean(String type) {
        this.type = type;
    }

    public EventBusBean(String type, boolean hasPosition, int position) {
        this.type = type;
        this.hasPosition = hasPosition;
        this.position = position;
    }

    public EventBusBean(String type, int num, int extra) {
        this.type = type;
        this.num = num;
        this.extra = extra;
    }
}

package com.brilafen.entity.eventbus;

/** An EventBus message: key names the event; the other fields are its values. */
public class EventBusBean {
    public String key;
    public String string;
    public boolean isTrue;
    /** A position or a count, per event. */
    public int position;
    public int type;

    public EventBusBean(String key) {
        this.key = key;
    }

    public EventBusBean(String key, boolean isTrue, int position) {
        this.key = key;
        this.isTrue = isTrue;
        this.position = position;
    }

    public EventBusBean(String key, int position, int type) {
        this.key = key;
        this.position = position;
        this.type = type;
    }

    public void setString(String string) {
        this.string = string;
    }
}

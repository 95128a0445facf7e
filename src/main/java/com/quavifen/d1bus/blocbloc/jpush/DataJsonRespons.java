/*
 * Holds one public string field, DataJson, and has no behaviour.
 */
package com.quavifen.d1bus.blocbloc.jpush;

/**
 * 极光推送实体
 */

public class DataJsonRespons {
    public String DataJson;
}

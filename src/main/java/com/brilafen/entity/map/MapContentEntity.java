/*
 * Holds a map marker's title, content text and position; it is built empty or through the
 * four-argument constructor.
 */
package com.brilafen.entity.map;

public class MapContentEntity {

    /**
     * title : 标题
     * content : 内容
     * latitude : 纬度
     * longitude : 经度
     */
    public String title;
    public String content;
    public double Latitude;
    public double Longitude;

    public MapContentEntity() {
    }

    public MapContentEntity(String title, String content, double latitude, double longitude) {
        this.title = title;
        this.content = content;
        // The fields are capitalized while the parameters are lowercase, so these assignments need
        // no this prefix.
        Latitude = latitude;
        Longitude = longitude;
    }
}

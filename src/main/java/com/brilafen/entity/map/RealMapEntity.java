/*
 * Holds map data for one named point: text fields, a position, an int picture flag and a url. Only
 * the ten-argument constructor is public, so code outside the class must supply every field at
 * once.
 */
package com.brilafen.entity.map;

/**
 * 用来承载实时地图数据的实体
 */
public class RealMapEntity {

    public String name; //名称
    public String StationTimeLocal; //站点时间
    public String Rim; // 精确半径
    public String Describea; //描述
    public double latitude;//纬度
    public double longitude;//经度
    public int isshowpic;
    public String mapText;
    public String listText;
    public String url;

    /**
     * Private, like the next constructor, so only code inside RealMapEntity can create an instance
     * that has only some fields set.
     */
    private RealMapEntity(String name, String url) {
        this.name = name;
        this.url = url;
    }

    private RealMapEntity(String name, String url, String stationTimeLocal) {
        this.name = name;
        this.url = url;
        StationTimeLocal = stationTimeLocal;
    }

    /**
     * The parameter order (name, url, stationTimeLocal, ...) differs from the field declaration
     * order, so callers must follow this list.
     */
    public RealMapEntity(String name, String url, String stationTimeLocal, String rim, String describea, double latitude, double longitude, int isshowpic, String mapText, String listText) {
        this.name = name;
        this.url = url;
        StationTimeLocal = stationTimeLocal;
        Rim = rim;
        Describea = describea;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isshowpic = isshowpic;
        this.mapText = mapText;
        this.listText = listText;
    }
}

package com.brilafen.entity;

/** A business area around a point: its name and centre, sent as JSON. */
public class BusinessAreasEntity {
    public String name;
    public String lat;
    public String lng;

    public BusinessAreasEntity(String name, String lat, String lng) {
        this.name = name;
        this.lat = lat;
        this.lng = lng;
    }
}

package com.quavifen.d1bus.blocbloc.db;

import org.litepal.crud.DataSupport;

/**
 * A place the user searched for (LitePal table): name and position.
 */
public class SearchHistoryName extends DataSupport {
    private String name;
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}

/*
 * Holds a server reply made of a status envelope, one image's fields and a nested list of further
 * ImageBean entries.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice.bean;

import java.util.List;

public class ImageBean {

    public String result;
    public int status;
    public String image;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    public String is_show_forum;
    public String is_show_new_year;

    public List<ImageBean> imageArr;
}

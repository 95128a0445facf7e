/*
 * Plain response holder whose screenAdList carries a list of strings.
 */
package com.brilafen.entity.tail;

import java.util.List;

public class TailRespons {

    public String resource;
    public int status;
    public String d1_social_bus_uuid_api;
    public String result;
    public List<String> screenAdList;

}

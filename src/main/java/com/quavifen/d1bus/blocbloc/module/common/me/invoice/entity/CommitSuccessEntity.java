/*
 * Plain data holder with public fields for a reply's status, result text and member email; it has
 * no behaviour.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice.entity;

public class CommitSuccessEntity {

    public int status;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    public String is_show_forum;
    public String is_show_new_year;
    public String resource;
    public String result;
    public String memberEmail;
}

/*
 * Carries only the shared response fields, an int status and one free-text str, with no result
 * field.
 */
package com.brilafen.entity;

public class OpenIntegralEntity {
	public String resource;
	public String d1_social_bus_uuid_api;
	public String serverLocTime;
	public String is_show_forum;
	public String is_show_new_year;
	public int status;
	public String str;
}

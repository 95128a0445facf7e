/*
 * Message list request fields: page size and device id, each preset to its own name.
 */
package com.prinodex.user.request;

/**
 * 描述：我的消息
 **/
public class MeMyMessageRequest {
    public String pagesize = "pagesize";
    public String deviceID = "deviceID";
}

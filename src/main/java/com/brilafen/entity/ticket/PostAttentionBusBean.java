/*
 * Pairs BusInfoID and Type strings that the constructor sets; toString prints them quoted, for
 * example PostAttentionBusBean{BusInfoID='12', Type='1'}, and a null shows as 'null'.
 */
package com.brilafen.entity.ticket;

public class PostAttentionBusBean {
    public String BusInfoID;
    public String Type;

    public PostAttentionBusBean(String busInfoID, String type) {
        BusInfoID = busInfoID;
        Type = type;
    }

    @Override
    public String toString() {
        return "PostAttentionBusBean{" +
                "BusInfoID='" + BusInfoID + '\'' +
                ", Type='" + Type + '\'' +
                '}';
    }
}

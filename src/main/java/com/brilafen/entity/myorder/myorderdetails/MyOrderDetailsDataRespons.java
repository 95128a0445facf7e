/*
 * Wraps one Date string, required by the only constructor and printed by toString as
 * {Date='value'}.
 */
package com.brilafen.entity.myorder.myorderdetails;

public class MyOrderDetailsDataRespons {
    public String Date;

    @Override
    public String toString() {
        return "{" +
                "Date='" + Date + '\'' +
                '}';
    }

    public MyOrderDetailsDataRespons(String date) {
        Date = date;
    }
}

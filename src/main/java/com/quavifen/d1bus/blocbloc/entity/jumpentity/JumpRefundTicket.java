/*
 * Holds a jump payload whose DataBean names a bus line and a line time by int ids. TicketDate is a
 * string that may be empty, as it is in the sample.
 */
package com.quavifen.d1bus.blocbloc.entity.jumpentity;

public class JumpRefundTicket {

    /**
     * code : 10
     * data : {"BusLineID":54,"BusLineTimeID":54,"TicketDate":""}
     * iosClassName : InfomationDetail
     * androidClassName : WebViewActivity
     * position : 2
     */

    public String code;
    public DataBean data;
    public String iosClassName;
    public String androidClassName;
    public String position;

    public static class DataBean {
        /**
         * BusLineID : 54
         * BusLineTimeID : 54
         * TicketDate :
         */

        public int BusLineID;
        public int BusLineTimeID;
        public String TicketDate;
    }
}

/*
 * Holds a jump payload whose DataBean gives start and stop addresses as strings and the
 * coordinates of each end as doubles.
 */
package com.quavifen.d1bus.blocbloc.entity.jumpentity;

public class JumpTicketSearch {

    /**
     * code : 1
     * data : {"startAddress":"1123","stopAddress":"123","startLatitude":333.333,"stopLatitude":44444.666,"startLongitude":111.234,"stopLongitude":222.123}
     * iosClassName : BusListController
     * androidClassName : TicketBusMapActivity
     * position : 12
     */

    public String code;
    public DataBean data;
    public String iosClassName;
    public String androidClassName;
    public String position;

    public static class DataBean {
        /**
         * startAddress : 1123
         * stopAddress : 123
         * startLatitude : 333.333
         * stopLatitude : 44444.666
         * startLongitude : 111.234
         * stopLongitude : 222.123
         */

        public String startAddress;
        public String stopAddress;
        /**
         * Each end has its own latitude and longitude fields; startLatitude pairs with
         * startLongitude, and stopLatitude pairs with stopLongitude.
         */
        public double startLatitude;
        public double stopLatitude;
        public double startLongitude;
        public double stopLongitude;
    }
}

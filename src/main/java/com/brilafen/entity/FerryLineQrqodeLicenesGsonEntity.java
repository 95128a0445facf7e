/*
 * Models styled license text: title and info blocks, each a TITLE with text, size and color
 * strings, plus a picture string and a LICENSE block. The LICENSE block holds a url, styled info,
 * pre and tail parts, and a default-check flag.
 */
package com.brilafen.entity;

public class FerryLineQrqodeLicenesGsonEntity {

    /**
     * title : {"info":"收费标准","size":"26","color":"#000000"}
     * pic :
     * info : {"size":"16","color":"#000000","content":"乘车人对线路等基本信息进行查询，核实确认后输入乘车\n人的身份信息，确认信息完整无误后，进行付款。"}
     * license : {"url":"...","info":{"size":"28","color":"#FF01A4E7"},"pre":{"size":"24","color":"#939393"},"tail":{"size":"36","color":"#636363"},"defcheck":"0"}
     */

    public TITLE title;
    public String pic;
    public TITLE info;
    public LICENSE license;

    /**
     * Reused for every styled text piece, not only titles; size and color stay strings such as
     * "26" and "#000000".
     */
    public static class TITLE {
        /**
         * info : 收费标准
         * size : 26
         * color : #000000
         */

        public String info;
        public String size;
        public String color;
    }

    /**
     * defcheck is a string flag, "0" in the sample.
     */
    public static class LICENSE {
        /**
         * info : {"size":"28","color":"#FF01A4E7"}
         * pre : {"size":"24","color":"#939393"}
         * tail : {"size":"36","color":"#636363"}
         * defcheck : 0
         */

        public String url;
        public TITLE info;
        public TITLE pre;
        public TITLE tail;
        public String defcheck;
    }
}

/*
 * Holds a jump payload whose DataBean gives an app id, a program type, a path with query text and
 * a user name, all as strings. miniprogramType is a String even though the sample shows the number
 * 0, so it must be parsed before numeric use.
 */
package com.quavifen.d1bus.blocbloc.entity.jumpentity;

public class JumpSkipApplets {


    /**
     * code : 3
     * data : {"appId":"YOUR_WX_APP_ID","miniprogramType":0,"path":"KE_PAGES/PAGES/MARKET/MARKET?SHARECODE=123?MEMBERID=456","userName":"YOUR_MINIPROGRAM_ID"}
     * position : c1
     */

    public String code;
    public DataBean data;
    public String position;
    public String androidClassName;

    public static class DataBean {
        /**
         * appId : YOUR_WX_APP_ID
         * miniprogramType : 0
         * path : KE_PAGES/PAGES/MARKET/MARKET?SHARECODE=123?MEMBERID=456
         * userName : YOUR_MINIPROGRAM_ID
         */

        public String appId;
        public String miniprogramType;
        public String path;
        public String userName;
    }
}

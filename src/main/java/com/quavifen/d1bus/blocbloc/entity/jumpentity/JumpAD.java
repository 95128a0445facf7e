/*
 * Describes a jump target with code, position, an Android class name and a DataBean of ad URLs.
 * Both classes implement Serializable, so the object can travel in an Intent or Bundle.
 */
package com.quavifen.d1bus.blocbloc.entity.jumpentity;

import java.io.Serializable;

public class JumpAD implements Serializable{

    /**
     * code : 1
     * data : {"ad_click_url":"","ad_close_url":"","deeplink_url":"","ad_exposure_url":"","interaction_type":"","link_url":""}
     * androidClassName : WebViewActivity
     * position : 2
     */

    public String code;
    public DataBean data;
    public String androidClassName;
    public String position;

    /**
     * As a non-static inner class, DataBean keeps a reference to its JumpAD, which is serialized
     * along with it; this works because JumpAD is Serializable too.
     */
    public class DataBean implements Serializable {
        /**
         * ad_click_url :
         * ad_close_url :
         * deeplink_url :
         * ad_exposure_url :
         * interaction_type :
         * link_url :
         */

        public String ad_click_url;
        public String ad_close_url;
        public String deeplink_url;
        public String ad_exposure_url;
        public String interaction_type;
        public String link_url;
    }
}

package com.quavifen.d1bus.blocbloc.fragment.found.bean;

import java.util.List;

/**
 * A card page's entries; chick marks the one selected in the left list.
 */
public class ThemeMainReq {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String showName;
        private boolean chick;

        public String getShowName() {
            return showName;
        }

        public boolean isChick() {
            return chick;
        }

        public void setChick(boolean chick) {
            this.chick = chick;
        }
    }
}

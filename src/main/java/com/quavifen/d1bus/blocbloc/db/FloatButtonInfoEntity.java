/*
 * Holds one float button's icon, status, isshowdef, title and url, all as strings. Extending
 * LitePal's DataSupport lets it be saved as a table row, and toString prints every field for
 * logging.
 */
package com.quavifen.d1bus.blocbloc.db;

import org.litepal.crud.DataSupport;

public class FloatButtonInfoEntity extends DataSupport {

    public String icon;
    public String status;
    public String isshowdef;
    public String title;
    public String url;

    @Override
    public String toString() {
        return "FloatButtonInfoEntity{" +
                "icon='" + icon + '\'' +
                ", status='" + status + '\'' +
                ", isshowdef='" + isshowdef + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}

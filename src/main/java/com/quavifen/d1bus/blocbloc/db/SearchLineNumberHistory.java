package com.quavifen.d1bus.blocbloc.db;

import org.litepal.crud.DataSupport;

/**
 * A line number the user searched for (LitePal table).
 */
public class SearchLineNumberHistory extends DataSupport {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

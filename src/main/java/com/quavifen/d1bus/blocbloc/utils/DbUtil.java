package com.quavifen.d1bus.blocbloc.utils;

import android.content.ContentValues;

import org.litepal.crud.DataSupport;

/**
 * Sets one column of every stored row of a LitePal table.
 */
public class DbUtil {
    public static int updateAll(Class<?> c, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        return DataSupport.updateAll(c, values);
    }
}

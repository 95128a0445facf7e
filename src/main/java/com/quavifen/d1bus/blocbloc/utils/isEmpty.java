package com.quavifen.d1bus.blocbloc.utils;

import java.util.Collection;

/**
 * True for null, blank text and empty collections; numbers and other objects are empty only when null.
 */
public class isEmpty {
    public static boolean isEmpty(Object o) {
        if (o == null) return true;
        if (o instanceof CharSequence) return o.toString().trim().isEmpty();
        return o instanceof Collection && ((Collection<?>) o).isEmpty();
    }
}

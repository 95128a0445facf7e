package com.brilafen.utils.onclick;

import android.util.SparseArray;

/** Drops repeated clicks: check(id) is true when the same id was clicked less than a second ago. */
public class AntiShake {
    private static final long INTERVAL = 1000;
    private final SparseArray<Long> lastClick = new SparseArray<>();

    public boolean check(int id) {
        long now = System.currentTimeMillis();
        Long last = lastClick.get(id);
        lastClick.put(id, now);
        return last != null && now - last < INTERVAL;
    }
}

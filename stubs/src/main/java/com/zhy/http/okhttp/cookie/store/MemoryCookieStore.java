// Stands in for okhttputils' MemoryCookieStore: cookies per host in memory; a newer cookie replaces one of the same name, expired ones are dropped.
package com.zhy.http.okhttp.cookie.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class MemoryCookieStore implements CookieStore {
    private final Map<String, List<Cookie>> byHost = new HashMap<>();

    @Override
    public synchronized void add(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> list = byHost.get(url.host());
        if (list == null) byHost.put(url.host(), list = new ArrayList<>());
        for (Cookie c : cookies) {
            for (Iterator<Cookie> it = list.iterator(); it.hasNext(); )
                if (it.next().name().equals(c.name())) it.remove();
            list.add(c);
        }
    }

    @Override
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        List<Cookie> list = byHost.get(url.host());
        if (list == null) return out;
        for (Iterator<Cookie> it = list.iterator(); it.hasNext(); ) {
            Cookie c = it.next();
            if (c.expiresAt() < System.currentTimeMillis()) it.remove();
            else out.add(c);
        }
        return out;
    }
}

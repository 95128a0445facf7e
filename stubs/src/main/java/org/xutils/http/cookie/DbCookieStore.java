// Stands in for xUtils3's DbCookieStore: the cookies the xUtils http client received (kept for the process).
package org.xutils.http.cookie;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

public enum DbCookieStore {
    INSTANCE;

    private final CookieStore store = new CookieManager().getCookieStore();

    public void add(URI uri, HttpCookie cookie) {
        store.add(uri, cookie);
    }

    public List<HttpCookie> get(URI uri) {
        return store.get(uri);
    }

    public List<HttpCookie> getCookies() {
        return store.getCookies();
    }
}

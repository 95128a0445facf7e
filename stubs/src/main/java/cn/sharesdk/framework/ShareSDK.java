// Stands in for Mob ShareSDK's ShareSDK: hands out one Platform per name; with no share/sign-in service here, platforms answer with an error unless a test sets a result.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();
    static HashMap<String, Object> result;
    static boolean initialized;

    public static void initSDK(Context context) {
        initialized = true;
    }

    public static void stopSDK(Context context) {
        initialized = false;
    }

    public static synchronized Platform getPlatform(String name) {
        Platform p = platforms.get(name);
        if (p == null) platforms.put(name, p = new Platform(name));
        return p;
    }

    public static Platform getPlatform(Context context, String name) {
        return getPlatform(name);
    }

    /** For tests: later share/authorize/showUser calls complete with this result (user fields: userId, userName, userIcon, userGender); null makes them fail again. */
    public static void setResult(HashMap<String, Object> res) {
        result = res;
    }
}

// Stands in for JPush's JPushInterface: keeps the alias and tags asked for; with no push service here it answers 6012 (service stopped) unless a test sets another code.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    public static String alias;
    public static Set<String> tags;
    private static int resultCode = 6012;

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        if (alias != null) JPushInterface.alias = alias;
        if (tags != null) JPushInterface.tags = tags;
        final int code = resultCode;
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(code, alias, tags));
    }

    /** For tests: the code later setAliasAndTags calls answer with (0 = success). */
    public static void setResultCode(int code) {
        resultCode = code;
    }
}

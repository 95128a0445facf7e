package cn.zenrevik.show;

import android.content.Context;

/** The live part's application context, set when its activity starts. */
public class ShowApp {
    private static Context context;
    public static boolean rankUnchanged = true;

    public static void init(Context c) { context = c.getApplicationContext(); }

    public static Context getContext() { return context; }
}

// Stands in for AgentWeb 1.x's AgentWebConfig: where web caches and databases live.
package com.just.library;

import android.content.Context;

import java.io.File;

public class AgentWebConfig {
    public static String getCachePath(Context context) {
        File dir = new File(context.getCacheDir(), "agentweb-cache");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}

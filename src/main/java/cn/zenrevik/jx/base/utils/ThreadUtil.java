package cn.zenrevik.jx.base.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void runInBackground(Runnable task) { POOL.execute(task); }
}

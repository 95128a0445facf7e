package com.brilafen.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Stack of the running activities, kept by the Application's lifecycle callbacks. */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStackManager instance = new ActivityStackManager();
    private final List<Activity> stack = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return instance;
    }

    /** Finishes every activity of the class. */
    public void finishActivity(Class<?> cls) {
        for (Activity a : new ArrayList<>(stack)) {
            if (a.getClass().equals(cls)) {
                stack.remove(a);
                a.finish();
            }
        }
    }

    /** The newest activity of the class, or null. */
    public Activity getActivity(Class<?> cls) {
        int i = findActivity(cls);
        return i == -1 ? null : stack.get(i);
    }

    /** Index of the newest activity of the class in the stack, -1 if none. */
    public int findActivity(Class<?> cls) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass().equals(cls)) return i;
        }
        return -1;
    }

    /** Finishes every activity above the newest one of the class, returning to it. */
    public void returnLocalActivity(Class<?> cls) {
        int i = findActivity(cls);
        if (i == -1) return;
        while (stack.size() > i + 1) stack.remove(stack.size() - 1).finish();
    }

    /** Finishes all activities. */
    public void AppExit() {
        for (Activity a : new ArrayList<>(stack)) a.finish();
        stack.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        stack.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        stack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

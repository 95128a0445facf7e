// Stands in for xUtils3's ViewInjector: sets the @ContentView layout, fills @ViewInject fields and wires @Event click methods by reflection.
package org.xutils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ViewInjector {

    public void inject(Activity activity) {
        ContentView cv = contentView(activity.getClass());
        if (cv != null) activity.setContentView(cv.value());
        injectMembers(activity, activity.getWindow().getDecorView());
    }

    public View inject(Object fragment, LayoutInflater inflater, ViewGroup container) {
        ContentView cv = contentView(fragment.getClass());
        if (cv == null) return null;
        View root = inflater.inflate(cv.value(), container, false);
        injectMembers(fragment, root);
        return root;
    }

    private static boolean own(Class<?> c) {
        String n = c == null ? "java." : c.getName();
        return !(n.startsWith("java.") || n.startsWith("android.") || n.startsWith("androidx."));
    }

    private static ContentView contentView(Class<?> c) {
        for (; own(c); c = c.getSuperclass())
            if (c.getAnnotation(ContentView.class) != null) return c.getAnnotation(ContentView.class);
        return null;
    }

    private static void injectMembers(final Object target, View root) {
        try {
            for (Class<?> c = target.getClass(); own(c); c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    ViewInject vi = f.getAnnotation(ViewInject.class);
                    if (vi == null) continue;
                    f.setAccessible(true);
                    f.set(target, root.findViewById(vi.value()));
                }
                for (final Method m : c.getDeclaredMethods()) {
                    Event ev = m.getAnnotation(Event.class);
                    if (ev == null) continue;
                    m.setAccessible(true);
                    for (int id : ev.value()) {
                        View v = root.findViewById(id);
                        if (v != null) v.setOnClickListener(view -> {
                            try {
                                if (m.getParameterTypes().length == 0) m.invoke(target);
                                else m.invoke(target, view);
                            } catch (IllegalAccessException e) {
                                throw new RuntimeException(e);
                            } catch (InvocationTargetException e) {
                                throw new RuntimeException(e.getCause());
                            }
                        });
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}

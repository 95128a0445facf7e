package com.quavifen.d1bus.blocbloc.utils.map;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves a point along straight segments in steps of about 16 ms and reports each position with
 * the heading of its segment. The first target only sets the start.
 */
public class MoveUtils {
    private static final long STEP = 16;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCallBack callBack;
    private LatLng current;
    private List<LatLng> path = new ArrayList<>();
    private int segment, step, steps;

    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    /** Moves from the last position to target in time ms. */
    public void startMove(LatLng target, int time, boolean isMoveCamera) {
        List<LatLng> l = new ArrayList<>();
        if (current != null) l.add(current);
        l.add(target);
        startMove(l, time, isMoveCamera);
    }

    /** Moves along the whole path in time ms. */
    public void startMove(List<LatLng> points, int time, boolean isMoveCamera) {
        stop();
        path = new ArrayList<>(points);
        if (path.isEmpty()) return;
        if (path.size() == 1) {
            current = path.get(0);
            if (callBack != null) callBack.onSetLatLng(current, 0);
            return;
        }
        segment = 0;
        step = 0;
        steps = Math.max(1, (int) (time / STEP / (path.size() - 1)));
        handler.post(tick);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            LatLng a = path.get(segment), b = path.get(segment + 1);
            step++;
            double f = (double) step / steps;
            current = new LatLng(a.latitude + (b.latitude - a.latitude) * f, a.longitude + (b.longitude - a.longitude) * f);
            float angle = (float) Math.toDegrees(Math.atan2(b.longitude - a.longitude, b.latitude - a.latitude));
            if (callBack != null) callBack.onSetLatLng(current, angle);
            if (step >= steps) {
                step = 0;
                segment++;
            }
            if (segment < path.size() - 1) handler.postDelayed(this, STEP);
        }
    };

    public void stop() {
        handler.removeCallbacks(tick);
    }

    public void destory() {
        stop();
        callBack = null;
    }

    public interface OnCallBack {
        void onSetLatLng(LatLng latLng, float rotateAngle);
    }
}

/*
 * Gives a fragment swipe-back behaviour by building a SwipeBackHelper for itself once its view
 * exists and attaching it. The gesture toggle and scroll-to-finish are both routed through the
 * layout the helper returns. Before onViewCreated the helper is null, so getSwipeBackLayout
 * returns null and those two calls do nothing. onSwipeBackFinished is an empty hook.
 */
package cn.zenrevik.show.ui.view.swipebacklayout.app;

import android.os.Bundle;
import android.view.View;

import cn.zenrevik.show.ui.fragment.EmptyViewBaseFragment;
import cn.zenrevik.show.ui.view.swipebacklayout.SwipeBackLayout;

/**
 * <p>描述：Fragment 侧滑退出基类</p>
 */
public class SwipeBackFragment extends EmptyViewBaseFragment implements SwipeBackHost {

    private SwipeBackHelper swipeBackHelper;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A new helper is built and attached each time the view is created, replacing any earlier
        // one.
        swipeBackHelper = new SwipeBackHelper(this);
        swipeBackHelper.attach();
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        if (swipeBackHelper == null) {
            return null;
        }
        return swipeBackHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeGestureEnabled(boolean enabled) {
        if (null != getSwipeBackLayout()) {
            getSwipeBackLayout().setEnableGesture(enabled);
        }
    }

    @Override
    public void scrollToFinishActivity() {
        if (null != getSwipeBackLayout()) {
            getSwipeBackLayout().scrollToFinishActivity();
        }
    }

    @Override
    public void onSwipeBackFinished() {

    }
}

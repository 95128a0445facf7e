package cn.zenrevik.show.ui.view.swipebacklayout.app;

import cn.zenrevik.show.ui.view.swipebacklayout.SwipeBackLayout;

public interface SwipeBackHost {
    SwipeBackLayout getSwipeBackLayout();

    void setSwipeGestureEnabled(boolean enabled);

    void scrollToFinishActivity();

    void onSwipeBackFinished();
}

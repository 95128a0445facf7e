package cn.zenrevik.show.ui.view.swipebacklayout.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.zenrevik.show.ui.fragment.FragmentNavigator;
import cn.zenrevik.show.ui.view.swipebacklayout.SwipeBackLayout;

/** Puts a fragment page's content into a SwipeBackLayout; a finished swipe closes the page. */
public class SwipeBackHelper {
    private final SwipeBackHost host;
    private SwipeBackLayout layout;

    public SwipeBackHelper(SwipeBackHost host) { this.host = host; }

    public void attach() {
        final Fragment fragment = (Fragment) host;
        View root = fragment.getView();
        if (!(root instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) root;
        layout = new SwipeBackLayout(root.getContext(), new SwipeBackLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                host.onSwipeBackFinished();
                FragmentNavigator.getInstance().closeFragment(fragment.getClass().getName());
            }
        });
        while (group.getChildCount() > 0) {
            View child = group.getChildAt(0);
            group.removeViewAt(0);
            layout.addView(child);
        }
        group.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SwipeBackLayout getSwipeBackLayout() { return layout; }
}

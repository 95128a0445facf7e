package cn.zenrevik.show.ui.fragment;

import android.view.View;

/** A page that can swap its content for an empty view (e.g. a tip) and back. */
public class EmptyViewBaseFragment extends BaseFragment {
    private View contentView;

    public void showEmptyView(View emptyView) {
        if (contentView == null && getView() != null) contentView = ((android.view.ViewGroup) getView()).getChildAt(0);
        setContentView(emptyView);
    }

    public void hideEmptyView() { if (contentView != null) setContentView(contentView); }
}

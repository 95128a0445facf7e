package cn.zenrevik.show.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.List;

import cn.zenrevik.show.base.utils.PermissionUtil;

/**
 * Base of the live pages: the page's content goes into a frame through setContentView/setMainView from
 * one of the init hooks; the show/resume hooks run on resume, the pause hook on pause.
 */
public class BaseFragment extends Fragment {
    protected boolean isLiveRoomPage;
    private FrameLayout frame;
    /** Set by pages that build their own content view and keep it in contentView. */
    protected boolean useCustomView;
    protected View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        frame = new FrameLayout(inflater.getContext());
        frame.setClickable(true);
        Bundle args = getArguments();
        initContentView(args);
        initContent(args);
        onInitData(args);
        setupContent(args);
        onCreateContent(args);
        initView(args);
        if (useCustomView && contentView != null && frame.getChildCount() == 0) setContentView(contentView);
        return frame;
    }

    public void setContentView(View view) {
        if (frame == null || view == null) return;
        frame.removeAllViews();
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMainView(View view) { setContentView(view); }

    protected View createContentView(LayoutInflater inflater, Object data, List list) { return null; }
    protected View createView(LayoutInflater inflater, Object data, List list) { return null; }
    protected View onCreateContentView(LayoutInflater inflater, Object data, List list) { return null; }
    protected void initContentView(Bundle args) {}
    protected void initContent(Bundle args) {}
    protected void onInitData(Bundle args) {}
    protected void setupContent(Bundle args) {}
    protected void onCreateContent(Bundle args) {}
    protected void initView(Bundle args) {}
    public void onFragmentShow() {}
    public void onFragmentResume() {}
    public void onPageShow() {}
    public void onShowFragment() {}
    public void onFragmentPause() {}

    @Override
    public void onResume() {
        super.onResume();
        onFragmentShow();
        onFragmentResume();
        onPageShow();
        onShowFragment();
    }

    @Override
    public void onPause() {
        onFragmentPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtil.requestFinished();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public boolean isLiveRoomPage() { return isLiveRoomPage; }

    /** Closes this page. */
    public void close() { FragmentNavigator.getInstance().closeFragment(getClass().getName()); }

    public boolean onKeyDown(int keyCode, KeyEvent event) { return false; }
}

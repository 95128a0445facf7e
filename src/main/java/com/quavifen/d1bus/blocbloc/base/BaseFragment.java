package com.quavifen.d1bus.blocbloc.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates and binds the layout, then calls finishCreateView and
 * finishActivityCreated. loadData runs once, the first time the fragment is shown (after the first
 * layout, so pages of a pager inside it exist); onVisible runs each time it becomes visible.
 */
public abstract class BaseFragment extends Fragment {

    public String TAG = getClass().getSimpleName();
    protected AppCompatActivity activity;
    protected Context mContext;
    protected boolean isPrepared;
    private boolean isLoaded;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) context;
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        finishCreateView(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        finishActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden() && getView() != null) {
            getView().post(() -> {
                if (isAdded()) onVisible();
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /** Called each time the fragment becomes visible; loads the data the first time. */
    protected void onVisible() {
        if (!isLoaded) {
            isLoaded = true;
            loadData();
        }
    }

    public void loadData() {
    }

    /** Told by a parent fragment when it is hidden or shown. */
    public void onMyHiddenChanged(boolean hidden) {
    }

    public AppCompatActivity getSupportActivity() {
        return activity;
    }

    public Context getApplicationContext() {
        return activity.getApplicationContext();
    }

    public abstract int getLayoutResId();

    public abstract void finishCreateView(Bundle state);

    public abstract void finishActivityCreated(Bundle state);
}

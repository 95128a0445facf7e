package com.quavifen.d1bus.blocbloc.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout, binds the views and runs the hooks in order
 * (initVariables, initToolBar, initView, loadData).
 */
public abstract class BaseActivity extends AppCompatActivity {

    public String TAG = getClass().getSimpleName();
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeContentView();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initVariables();
        initToolBar();
        initView(savedInstanceState);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /** Runs before the layout is set, e.g. for window flags. */
    public void beforeContentView() {
    }

    protected abstract int getLayoutId();

    protected abstract void initVariables();

    protected abstract void initView(Bundle savedInstanceState);

    public abstract void initToolBar();

    protected abstract void loadData();

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}

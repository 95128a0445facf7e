/*
 * Connects RideFragment's four view fields to views found by ID in the given root view, and
 * disconnects them in unbind. Each lookup throws an exception naming the field if the view is
 * missing or has another type.
 */
package com.quavifen.d1bus.blocbloc.fragment.ride;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.google.android.material.appbar.AppBarLayout;

public class RideFragment_ViewBinding implements Unbinder {
	private RideFragment target;

	@UiThread
	public RideFragment_ViewBinding(RideFragment target, View source) {
		this.target = target;

		target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.myHead_title, "field 'myHeadTitle'", TextView.class);
		target.flRide = Utils.findRequiredViewAsType(source, R.id.fl_ride, "field 'flRide'", FrameLayout.class);
		target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
		target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RideFragment target = this.target;
		// A second unbind throws because target was cleared by the first; the fields are nulled so
		// the fragment keeps no views once its own view is gone.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.myHeadTitle = null;
		target.flRide = null;
		target.toolbarHead = null;
		target.appbar = null;
	}
}

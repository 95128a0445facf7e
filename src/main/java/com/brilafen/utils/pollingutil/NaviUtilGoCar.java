/*
 * Checks which of the packages in paks are installed and lets the user pick one from a list
 * dialog, then launches it through its launcher intent. Instances come from with(), which binds an
 * Activity; navi() then calls getMapApps, which asks getAppInfoByPak once per package. The branch
 * taken in navi() decides the dialog rows, and its click listener maps the chosen row to
 * setopenApp. The dialog is kept in a field so the click handler can dismiss it.
 */
package com.brilafen.utils.pollingutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AdapterView;

import com.brilafen.R;
import com.brilafen.utils.animation.ZoomEnter.ZoomInEnter;
import com.brilafen.utils.animation.ZoomExit.ZoomOutExit;
import com.brilafen.utils.dialog.listener.OnOperItemClickL;
import com.brilafen.utils.dialog.widget.NormalListDialog;

import java.util.LinkedList;
import java.util.List;

public class NaviUtilGoCar {

	/**
	 * Private, so instances are made only through with().
	 */
	private NaviUtilGoCar(Activity activity) {
		this.activity = activity;
	}

	Activity activity;
	/**
	 * Package names are checked in this order, and getMapApps keeps that order. navi() tests index
	 * 0 and index 1 separately.
	 */
	private static String[] paks = { "com.autonavi.minimap",
			"com.sdu.didi.psnger" };
	/**
	 * Shared between navi() and its click listeners, so a handler dismisses whichever dialog the
	 * latest navi() call built.
	 */
	private NormalListDialog mNormalListDialog;
	private static volatile NaviUtilGoCar instance;

	/**
	 * Each call builds a new instance and overwrites the stored one, so instance holds the
	 * Activity of the last call.
	 */
	public static NaviUtilGoCar with(Activity activity) {
		instance = new NaviUtilGoCar(activity);
		return instance;
	}

	public void navi() {
		// Branches go from both packages installed to only one. Row positions follow the strings
		// array of the branch taken, so position 0 means a different package in each single-app
		// case.
		final List<String> mapApps = getMapApps(activity);
		if (mapApps == null || mapApps.isEmpty()) {

		} else if (mapApps.contains(paks[0]) && mapApps.contains(paks[1])) {
			// Labels follow the order of paks, so row 0 launches paks[0] and row 1 launches
			// paks[1].
			String[] strings = { "高德地图", "滴滴出行" };

			mNormalListDialog = new NormalListDialog(activity, strings);
			mNormalListDialog.title(activity.getString(R.string.please_choose))
					.titleBgColor(
							activity.getResources().getColor(R.color.colorPrimary))
					.titleTextSize_SP(20f)
					.itemTextColor(
							activity.getResources().getColor(R.color.myitem))
					.itemTextSize(18f)
					.dividerColor(
							activity.getResources().getColor(R.color.account))
					.showAnim(new ZoomInEnter())
					.dismissAnim(new ZoomOutExit())
			;

			mNormalListDialog.show();
			mNormalListDialog
					.setOnOperItemClickL(new OnOperItemClickL() {
						@Override
						public void onOperItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							switch (position) {
							case 0:
								NaviUtilGoCar.this
										.setopenApp("com.autonavi.minimap");
								break;
							case 1:
								NaviUtilGoCar.this
										.setopenApp("com.sdu.didi.psnger");
								break;
							}
							// Dismissed after the launch attempt, and only while still showing.
							if (mNormalListDialog != null
									&& mNormalListDialog.isShowing()) {
								mNormalListDialog.dismiss();
							}
						}
					});

		} else if (mapApps.contains(paks[0])) {
			// Only paks[0] is installed, so the dialog has one row at position 0.
			String[] strings = { "高德地图" };

			mNormalListDialog = new NormalListDialog(activity, strings);
			mNormalListDialog.title(activity.getString(R.string.please_choose))
					.titleBgColor(
							activity.getResources().getColor(R.color.colorPrimary))
					.titleTextSize_SP(20f)
					.itemTextColor(
							activity.getResources().getColor(R.color.myitem))
					.itemTextSize(18f)
					.dividerColor(
							activity.getResources().getColor(R.color.account))
					.showAnim(new ZoomInEnter())
					.dismissAnim(new ZoomOutExit())
			;
			mNormalListDialog.show();

			mNormalListDialog
					.setOnOperItemClickL(new OnOperItemClickL() {
						@Override
						public void onOperItemClick(AdapterView<?> parent,
								View view, int position, long id) {

							switch (position) {
							case 0:
								NaviUtilGoCar.this
										.setopenApp("com.autonavi.minimap");
								break;
							}

							if (mNormalListDialog != null
									&& mNormalListDialog.isShowing()) {
								mNormalListDialog.dismiss();
							}
						}
					});
		} else if (mapApps.contains(paks[1])) {
			// Only paks[1] is installed, so here position 0 launches paks[1], not paks[0].
			String[] strings = { "滴滴出行" };

			mNormalListDialog = new NormalListDialog(activity, strings);
			mNormalListDialog.title(activity.getString(R.string.please_choose))
					.titleBgColor(
							activity.getResources().getColor(R.color.colorPrimary))
					.titleTextSize_SP(20f)
					.itemTextColor(
							activity.getResources().getColor(R.color.myitem))
					.itemTextSize(18f)
					.dividerColor(
							activity.getResources().getColor(R.color.account))
					.showAnim(new ZoomInEnter())
					.dismissAnim(new ZoomOutExit())
			;
			mNormalListDialog.show();

			mNormalListDialog
					.setOnOperItemClickL(new OnOperItemClickL() {
						@Override
						public void onOperItemClick(AdapterView<?> parent,
								View view, int position, long id) {

							switch (position) {
							case 0:
								NaviUtilGoCar.this
										.setopenApp("com.sdu.didi.psnger");
								break;
							}

							if (mNormalListDialog != null
									&& mNormalListDialog.isShowing()) {
								mNormalListDialog.dismiss();
							}
						}
					});
		}

	}

	/**
	 * Asks PackageManager for the package's launcher Intent and starts it from the bound activity.
	 */
	private void setopenApp(String pagName) {
		PackageManager packageManager = activity.getPackageManager();
		Intent i = packageManager.getLaunchIntentForPackage(pagName);
		activity.startActivity(i);
	}

	// 返回已安装的地图/出行应用的包名
	private static List<String> getMapApps(Context context) {
		// Matches are kept in paks order. For example, if only paks[1] is installed the result is
		// [paks[1]], and it is empty when neither is installed.
		List<String> names = new LinkedList<>();
		for (String pk : paks) {
			String name = getAppInfoByPak(context, pk);
			if (name != null) {
				names.add(name);
			}
		}
		return names;
	}

	/**
	 * Returns pk itself when an installed package has exactly that name, else null. It fetches the
	 * whole installed list on every call, so getMapApps scans it once per entry in paks.
	 */
	private static String getAppInfoByPak(Context context, String pk) {
		PackageManager pm = context.getPackageManager();
		// Flag 0 asks for basic PackageInfo only, which is enough to read packageName.
		List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
		for (PackageInfo info : installedPackages) {
			if (pk.equals(info.packageName))
				return pk;
		}
		return null;
	}
}

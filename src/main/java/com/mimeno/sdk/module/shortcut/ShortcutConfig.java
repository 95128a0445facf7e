package com.mimeno.sdk.module.shortcut;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShortcutConfig {
	public String apkPath;
	public String shortcutName;

	public static ShortcutConfig fromJson(String json) {
		try {
			if (!TextUtils.isEmpty(json)) {
				ShortcutConfig shortcutConfig = new ShortcutConfig();
				JSONObject jSONObject = new JSONObject(json);
				if (jSONObject.has("apkPath")) {
					shortcutConfig.apkPath = jSONObject.getString("apkPath");
				}
				if (jSONObject.has("shortcutName")) {
					shortcutConfig.shortcutName = jSONObject.getString("shortcutName");
				}
				return shortcutConfig;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String toJson(ShortcutConfig shortcutConfig) {
		JSONObject jSONObject = new JSONObject();
		try {
			jSONObject.put("apkPath", shortcutConfig.apkPath);
			jSONObject.put("shortcutName", shortcutConfig.shortcutName);
			return jSONObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			return "";
		}
	}

	public static boolean isInvalid(ShortcutConfig shortcutConfig) {
		return shortcutConfig == null || TextUtils.isEmpty(shortcutConfig.apkPath) || TextUtils.isEmpty(shortcutConfig.shortcutName);
	}
}

package com.mimeno.sdk.module.shortcut;

public final class FlagUtil {
	public static boolean isFlagSet(int i) {
		return (i & 1) == 1;
	}
}

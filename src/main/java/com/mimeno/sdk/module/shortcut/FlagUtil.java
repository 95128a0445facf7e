package com.mimeno.sdk.module.shortcut;

public final class FlagUtil {
	public static boolean isFlagSet(int flags) {
		return (flags & 1) == 1;
	}
}

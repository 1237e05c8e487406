/*
 * Asks the package manager for the package's info with no flags; a NameNotFoundException means not
 * installed, and any other return means installed.
 */
package com.lorrono.aesadsnetwork.appcheck;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether an app is installed on this device.
 */
public class AppChecker {

	public static boolean isInstalled(String packageName, Context context) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}

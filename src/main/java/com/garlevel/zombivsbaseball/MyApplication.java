/*
 * Application class extending MultiDexApplication, with no startup work added.
 */
package com.garlevel.zombivsbaseball;

import androidx.multidex.MultiDexApplication;

public class MyApplication extends MultiDexApplication {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}

/*
 * Routes each start by the first_launch preference, which defaults to true: true opens
 * FirstLaunchActivity and false opens MainActivity, and finish() then removes this screen so back
 * does not return to it.
 */
package com.garlatec.easyshare;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import b.b.c.l;

public class SplashActivity extends l {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		boolean isFirstLaunch = PreferenceManager.getDefaultSharedPreferences(this)
				.getBoolean("first_launch", true);
		Intent intent = isFirstLaunch ? new Intent(this, FirstLaunchActivity.class) : new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}
}

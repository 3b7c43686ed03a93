/*
 * Shows the first-launch layout and attaches a FirstLaunchContinueListener, which is given this
 * activity, to the continue button, so any next step starts from that listener.
 */
package com.garlatec.easyshare;

import android.os.Bundle;
import android.widget.Button;

import app.ui.listeners.FirstLaunchContinueListener;

import b.b.c.l;

public class FirstLaunchActivity extends l{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first_launch);

		Button continueButton = findViewById(R.id.continue_btn);
		continueButton.setOnClickListener(new FirstLaunchContinueListener(this));
	}
}

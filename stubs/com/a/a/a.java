package com.a.a;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for the status-bar tint library (obfuscated name): tints the activity's status bar
 * through its window.
 */
public class a {
	private final Window window;
	private boolean enabled;

	public a(Activity activity) {
		window = activity.getWindow();
	}

	/** Enables the tint. */
	public void a(boolean enabled) {
		this.enabled = enabled;
		if (enabled) {
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		}
	}

	/** Sets the tint colour, once enabled. */
	public void a(int color) {
		if (enabled) {
			window.setStatusBarColor(color);
		}
	}
}

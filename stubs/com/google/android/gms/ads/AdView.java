package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner view: it fetches and shows no ad, and keeps the request it
 * was given and whether it is paused or destroyed.
 */
public class AdView extends View {
	public AdRequest request;
	public boolean paused;
	public boolean destroyed;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Loads an ad for the request. */
	public void loadAd(AdRequest request) {
		this.request = request;
	}

	/** Pauses. */
	public void pause() {
		paused = true;
	}

	/** Resumes. */
	public void resume() {
		paused = false;
	}

	/** Destroys. */
	public void destroy() {
		destroyed = true;
	}
}

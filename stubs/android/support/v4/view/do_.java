package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the support library's view-animation listener (obfuscated name).
 */
public class do_ {

	/** The animation of the view has ended. */
	public void b(View view) {
	}
}

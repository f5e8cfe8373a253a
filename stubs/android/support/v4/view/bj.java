package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the support library's view helpers (obfuscated name), handing on to View.
 */
public final class bj {
	private bj() {
	}

	/** Sets the view's vertical translation. */
	public static void b(View view, float translationY) {
		view.setTranslationY(translationY);
	}

	/** Asks for the window insets to be applied to the view again. */
	public static void l(View view) {
		view.requestApplyInsets();
	}
}

package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's fragment-hosting activity (obfuscated name): an Activity
 * whose fragments the framework's fragment manager keeps.
 */
public class o extends Activity {

	/** The activity's fragment manager. */
	public t f() {
		return new t(getFragmentManager());
	}
}

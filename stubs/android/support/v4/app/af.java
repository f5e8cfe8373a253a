package android.support.v4.app;

import android.app.FragmentTransaction;

/**
 * Stand-in for the support library's fragment transaction (obfuscated name), over the framework's.
 */
public class af {
	public final FragmentTransaction transaction;

	af(FragmentTransaction transaction) {
		this.transaction = transaction;
	}
}

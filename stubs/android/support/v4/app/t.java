package android.support.v4.app;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's fragment manager (obfuscated name), over the framework's.
 */
public class t {
	private final FragmentManager manager;

	t(FragmentManager manager) {
		this.manager = manager;
	}

	/** Begins a transaction. */
	public af a() {
		return new af(manager.beginTransaction());
	}
}

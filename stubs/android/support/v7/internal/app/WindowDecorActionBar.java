package android.support.v7.internal.app;

import android.animation.Animator;
import android.support.v7.widget.ActionBarContainer;
import android.view.View;

/**
 * Stand-in for the support library's window action bar, which the served support library no
 * longer has in this package: the parts of it that its HideListener resets.
 */
public class WindowDecorActionBar {
	/** Whether the content moves with the bar while it hides. */
	boolean contentAnimations;
	/** The content view. */
	View contentView;
	/** The bar's container: while it moves, its children take no focus. */
	ActionBarContainer containerView;
	/** The split bar, hidden with the bar in mode 1. */
	View splitView;
	int contextDisplayMode;
	/** The running show or hide animation. */
	Animator currentShowAnim;
	/** The layout that holds bar and content. */
	View overlayLayout;

	/** Called when a hide has ended; nothing is left to finish in this stand-in. */
	void completeDeferredDestroyActionMode() {
	}
}

package android.support.v7.internal.app;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's action bar (obfuscated name): the parts of it that its
 * hide-animation listener c resets.
 */
public class b {
	/** Whether the content moves with the bar while it hides. */
	boolean B;
	/** The content view. */
	View r;
	/** The bar's container. */
	Container n;
	/** The split bar, hidden with the bar in mode 1. */
	View q;
	int y;
	/** The running show or hide animation. */
	Animator G;
	/** The layout that holds bar and content. */
	View m;

	/** Called when a hide has ended; nothing is left to finish in this stand-in. */
	void e() {
	}

	/** The bar's container: while it moves, its children take no focus. */
	public static class Container extends FrameLayout {
		public Container(Context context) {
			super(context);
		}

		public void setTransitioning(boolean transitioning) {
			setDescendantFocusability(transitioning ? FOCUS_BLOCK_DESCENDANTS : FOCUS_AFTER_DESCENDANTS);
		}
	}
}

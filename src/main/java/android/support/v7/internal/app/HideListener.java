/*
 * Finishes hiding a WindowDecorActionBar when its hide animation ends: it undoes the content and
 * container translation, hides the container (and the split view in display mode 1), ends the
 * container's transition, clears the running animation, calls completeDeferredDestroyActionMode
 * and requests fresh insets for the overlay layout.
 */
package android.support.v7.internal.app;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

class HideListener extends ViewPropertyAnimatorListenerAdapter {

	final WindowDecorActionBar actionBar;

	HideListener(WindowDecorActionBar owner) {
		this.actionBar = owner;
	}

	@Override
	public void onAnimationEnd(View view) {
		// Both views are reset to zero translation only when contentAnimations is set and
		// contentView exists.
		if (this.actionBar.contentAnimations && this.actionBar.contentView != null) {
			ViewCompat.setTranslationY(this.actionBar.contentView, 0.0f);
			ViewCompat.setTranslationY(this.actionBar.containerView, 0.0f);
		}
		if (this.actionBar.splitView != null && this.actionBar.contextDisplayMode == 1) {
			this.actionBar.splitView.setVisibility(View.GONE);
		}
		this.actionBar.containerView.setVisibility(View.GONE);
		this.actionBar.containerView.setTransitioning(false);
		// Clearing this tells the bar that no show or hide animation is running any more.
		this.actionBar.currentShowAnim = null;
		this.actionBar.completeDeferredDestroyActionMode();
		if (this.actionBar.overlayLayout != null) {
			ViewCompat.requestApplyInsets(this.actionBar.overlayLayout);
		}
	}
}

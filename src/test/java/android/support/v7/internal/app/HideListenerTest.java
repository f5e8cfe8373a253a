/*
 * Checks HideListener's end-of-hide reset against a WindowDecorActionBar whose views all exist and
 * start mid-transition: once with content animations on and display mode 1, once with both off.
 */
package android.support.v7.internal.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.animation.ValueAnimator;
import android.support.v7.widget.ActionBarContainer;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HideListenerTest {
	WindowDecorActionBar bar;

	/**
	 * Each test starts from a bar shifted up 40 pixels, transitioning, and with an animation set,
	 * so every part of the reset can be seen.
	 */
	@Before
	public void hiding() {
		bar = new WindowDecorActionBar();
		bar.contentView = new View(RuntimeEnvironment.getApplication());
		bar.containerView = new ActionBarContainer(RuntimeEnvironment.getApplication());
		bar.splitView = new View(RuntimeEnvironment.getApplication());
		bar.overlayLayout = new View(RuntimeEnvironment.getApplication());
		bar.contentView.setTranslationY(-40f);
		bar.containerView.setTranslationY(-40f);
		bar.containerView.setTransitioning(true);
		bar.currentShowAnim = ValueAnimator.ofFloat(0f, 1f);
	}

	@Test
	public void theEndOfTheHideResetsTheBar() {
		bar.contentAnimations = true;
		bar.contextDisplayMode = 1;

		// onAnimationEnd does not read its view argument; the container is passed only to fill it.
		new HideListener(bar).onAnimationEnd(bar.containerView);

		assertEquals(0f, bar.contentView.getTranslationY(), 0f);
		assertEquals(0f, bar.containerView.getTranslationY(), 0f);
		assertEquals(View.GONE, bar.splitView.getVisibility());
		assertEquals(View.GONE, bar.containerView.getVisibility());
		// The end of the container's transition is seen through its descendant focusability, which
		// the test expects back at FOCUS_AFTER_DESCENDANTS.
		assertEquals(ViewGroup.FOCUS_AFTER_DESCENDANTS, bar.containerView.getDescendantFocusability());
		assertNull(bar.currentShowAnim);
	}

	@Test
	public void withoutContentAnimationsTheTranslationsStayAndOutsideMode1TheSplitBarShows() {
		// contentAnimations keeps its default false, so the -40 translations must survive the
		// reset.
		bar.contextDisplayMode = 0;

		new HideListener(bar).onAnimationEnd(bar.containerView);

		assertEquals(-40f, bar.contentView.getTranslationY(), 0f);
		assertEquals(-40f, bar.containerView.getTranslationY(), 0f);
		assertEquals(View.VISIBLE, bar.splitView.getVisibility());
		assertEquals(View.GONE, bar.containerView.getVisibility());
	}
}

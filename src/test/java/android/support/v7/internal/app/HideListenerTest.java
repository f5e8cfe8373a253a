package android.support.v7.internal.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HideListenerTest {
	b bar;

	@Before
	public void hiding() {
		bar = new b();
		bar.r = new View(RuntimeEnvironment.getApplication());
		bar.n = new b.Container(RuntimeEnvironment.getApplication());
		bar.q = new View(RuntimeEnvironment.getApplication());
		bar.m = new View(RuntimeEnvironment.getApplication());
		bar.r.setTranslationY(-40f);
		bar.n.setTranslationY(-40f);
		bar.n.setTransitioning(true);
		bar.G = ValueAnimator.ofFloat(0f, 1f);
	}

	@Test
	public void theEndOfTheHideResetsTheBar() {
		bar.B = true;
		bar.y = 1;

		new c(bar).b(bar.n);

		assertEquals(0f, bar.r.getTranslationY(), 0f);
		assertEquals(0f, bar.n.getTranslationY(), 0f);
		assertEquals(View.GONE, bar.q.getVisibility());
		assertEquals(View.GONE, bar.n.getVisibility());
		assertEquals(ViewGroup.FOCUS_AFTER_DESCENDANTS, bar.n.getDescendantFocusability());
		assertNull(bar.G);
	}

	@Test
	public void withoutBTheTranslationsStayAndOutsideMode1TheSplitBarShows() {
		bar.y = 0;

		new c(bar).b(bar.n);

		assertEquals(-40f, bar.r.getTranslationY(), 0f);
		assertEquals(-40f, bar.n.getTranslationY(), 0f);
		assertEquals(View.VISIBLE, bar.q.getVisibility());
		assertEquals(View.GONE, bar.n.getVisibility());
	}
}

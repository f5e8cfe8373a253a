/*
 * Launches the app the way the launcher does, without the dictionary pre-copied as App.start does,
 * and checks the status-bar tint, both search fragments, the English page's menu items, the
 * banner, the pager's place and tab titles, and that the dictionary copy finishes and can be
 * searched.
 */
package com.ixlarex.bn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerTabStrip;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlarex.bn.dictionary.Dictionary;
import com.ixlarex.bn.fragment.BanglaSearchFragment;
import com.ixlarex.bn.fragment.EnglishSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartShowsBothTabsAndTheBannerAndCopiesTheDictionary() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The launch intent the package manager resolves must name MainActivity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		// Idling runs what the start posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();

		// The tint is a view of that colour over the status bar, the last one in the window.
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View tint = decor.getChildAt(decor.getChildCount() - 1);
		assertEquals(View.VISIBLE, tint.getVisibility());
		assertEquals(Color.parseColor("#324B77"), ((ColorDrawable) tint.getBackground()).getColor());
		boolean english = false, bangla = false;
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			// The flags accumulate over every fragment, so both types must be present, in any
			// order.
			english |= f instanceof EnglishSearchFragment;
			bangla |= f instanceof BanglaSearchFragment;
		}
		assertTrue(english && bangla);
		// Only the shown page, the English one, adds its items to the menu.
		Menu menu = shadowOf(activity).getOptionsMenu();
		assertNotNull(menu.findItem(R.id.action_clear_en));
		assertNull(menu.findItem(R.id.action_clear_bn));
		assertNotNull(activity.findViewById(R.id.adView));
		// The pager begins below the action bar, and its strip shows the shown title and the next.
		View bar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar_container);
		int[] barAt = new int[2], pagerAt = new int[2];
		bar.getLocationInWindow(barAt);
		MainActivity.viewPager.getLocationInWindow(pagerAt);
		// The window y of the pager's top must not be above the bar's bottom edge.
		assertTrue(pagerAt[1] >= barAt[1] + bar.getHeight());
		PagerTabStrip strip = (PagerTabStrip) MainActivity.viewPager.getChildAt(0);
		assertEquals("English to Bangla", ((TextView) strip.getChildAt(1)).getText().toString());
		assertEquals("Bangla to English", ((TextView) strip.getChildAt(2)).getText().toString());

		// The copy runs on its own thread, so the test polls every 100 ms for up to 20 seconds,
		// idling the main looper each time so work posted from the copy can run.
		long end = System.currentTimeMillis() + 20000;
		while (!"Copying done".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Checked again after the loop, since the loop may have ended on the timeout.
		assertEquals("Copying done", ShadowToast.getTextOfLatestToast());
		// A fresh Dictionary over the copied database finds the two words starting with bo.
		assertEquals(Arrays.asList("book", "boy"), new Dictionary(activity, null, null, null).autocomplete("bo"));
	}
}

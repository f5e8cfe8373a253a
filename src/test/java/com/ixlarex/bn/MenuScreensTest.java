/*
 * Covers the screens and effects reached from the options menu of a started activity: the about
 * screen, the theme chooser and the link colour each theme gives through the clickspanColor
 * attribute, the history screen with its rows, check boxes and clear button, and the ad banner's
 * request and lifecycle.
 */
package com.ixlarex.bn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.ixlarex.bn.fragment.AboutActivity;
import com.ixlarex.bn.fragment.EnglishSearchFragment;
import com.ixlarex.bn.fragment.HistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
	MainActivity activity;

	@Before
	public void start() throws Exception {
		activity = App.start();
	}

	@Test
	public void aboutShowsItsText() {
		shadowOf(activity).clickMenuItem(R.id.action_about);
		// The menu item only starts an intent; the about screen is then built from that intent by
		// hand.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());

		Activity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
		assertEquals(activity.getString(R.string.about_text), ((TextView) about.findViewById(R.id.textViewAbout)).getText().toString());
	}

	@Test
	public void aChosenThemeIsSavedAndTheRestartedScreensRunInIt() {
		shadowOf(activity).clickMenuItem(R.id.action_theme_choose);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListAdapter names = dialog.getListView().getAdapter();
		// Position 3 is clicked below, so the test first pins that it is Purple among the seven
		// names.
		assertEquals(7, names.getCount());
		assertEquals("Purple", names.getItem(3));

		shadowOf(dialog).clickOnItem(3);

		assertEquals("Purple", prefs().getString("active_theme", null));
		// Choosing a theme saves its name, finishes this activity and starts MainActivity again so
		// the theme takes effect.
		assertTrue(activity.isFinishing());
		Intent restart = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
		assertEquals(Color.parseColor("#6A1B9A"), linkColour(Robolectric.buildActivity(MainActivity.class, restart).setup().get()));
		// A screen started later reads the same saved theme, so the history screen gets the same
		// link colour.
		assertEquals(Color.parseColor("#6A1B9A"), linkColour(Robolectric.setupActivity(HistoryActivity.class)));
	}

	@Test
	public void eachThemeHasItsOwnLinkColour() {
		String[] names = {"Indigo", "Notepad", "Dark", "Purple", "Wasabi Green", "Light Red", "Dark Red"};
		java.util.Set<Integer> colours = new java.util.HashSet<Integer>();
		for (String name : names) {
			prefs().edit().putString("active_theme", name).commit();
			colours.add(linkColour(Robolectric.setupActivity(MainActivity.class)));
		}
		// Seven distinct colours from seven themes means no two themes share a link colour.
		assertEquals(7, colours.size());
	}

	@Test
	public void withNoSavedThemeMainIsIndigoAndHistoryDark() {
		assertEquals(Color.parseColor("#303F9F"), linkColour(activity));
		// With nothing saved the two screens differ, so each falls back to its own default theme.
		assertEquals(Color.parseColor("#80CBC4"), linkColour(Robolectric.setupActivity(HistoryActivity.class)));
	}

	@Test
	public void historyListsTheLookedUpWordsNewestFirstAndClears() {
		AutoCompleteTextView box = activity.findViewById(R.id.autoCompleteSearchEnglish);
		App.choose(box, "book");
		App.choose(box, "water");
		// bird is shown through the listener rather than chosen, and it is absent from the history
		// rows below.
		EnglishSearchFragment.activeSearchListener.showWord("bird");
		App.choose(box, "go");
		// History after these picks is water, go, book, since book moved to the end; the screen
		// lists it newest first.
		App.choose(box, "book");

		shadowOf(activity).clickMenuItem(R.id.action_history);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(HistoryActivity.class.getName(), started.getComponent().getClassName());
		ActivityController<HistoryActivity> history = Robolectric.buildActivity(HistoryActivity.class, started).setup();
		ListView list = history.get().findViewById(R.id.listViewHistoryActivity);
		ListAdapter rows = list.getAdapter();
		assertEquals(3, rows.getCount());
		String[][] expected = {{"book", "বই"}, {"go", "যাওয়া"}, {"water", "জল"}};
		for (int i = 0; i < expected.length; i++) {
			View row = rows.getView(i, null, list);
			assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.tvWord)).getText().toString());
			assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.tvMeaning)).getText().toString());
		}

		View row = rows.getView(1, null, list);
		CheckBox check = row.findViewById(R.id.checkBoxHistoryItem);
		check.performClick();
		// Clicking a row's check box sets the enabled flag of that row's item.
		assertTrue(((com.ixlarex.bn.data.TextItem) rows.getItem(1)).enabled);

		history.get().findViewById(R.id.buttonClearHistory).performClick();
		App.idle();
		// The list is found again after the clear, and idling lets the clear take effect.
		list = history.get().findViewById(R.id.listViewHistoryActivity);
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void withNoHistoryTheListIsEmpty() {
		ListView list = Robolectric.setupActivity(HistoryActivity.class).findViewById(R.id.listViewHistoryActivity);
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void theBannerGetsATestRequestAndFollowsItsActivity() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		AdView ad = controller.get().findViewById(R.id.adView);
		// The banner's request names the emulator as a test device.
		assertTrue(ad.request.testDevices.contains(AdRequest.DEVICE_ID_EMULATOR));

		controller.pause();
		assertTrue(ad.paused);
		controller.resume();
		assertFalse(ad.paused);
		assertFalse(ad.destroyed);
		// The banner is paused and resumed with its activity, and destroyed only at the end.
		controller.pause().stop().destroy();
		assertTrue(ad.destroyed);
	}

	private android.content.SharedPreferences prefs() {
		return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
	}

	private static int linkColour(Activity screen) {
		TypedValue value = new TypedValue();
		// Resolves the theme's clickspanColor with references followed, so value.data is the final
		// colour.
		screen.getTheme().resolveAttribute(R.attr.clickspanColor, value, true);
		return value.data;
	}
}

/*
 * Drives the Bangla-to-English tab of a started activity: prefix suggestions, the toast and
 * skipped search for non-Bangla input, meanings shown as links, links that jump to the English
 * tab, and the clear menu item.
 */
package com.ixlarex.bn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.ixlarex.bn.dictionary.DictionaryQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BanglaTabTest {
	MainActivity activity;
	AutoCompleteTextView box;
	TextView details;

	@Before
	public void start() throws Exception {
		activity = App.start();
		// Page 1 is the Bangla tab; idling lets the pager create its views before they are looked
		// up.
		MainActivity.viewPager.setCurrentItem(1);
		App.idle();
		box = activity.findViewById(R.id.autoCompleteTvBangla);
		details = activity.findViewById(R.id.textViewBanglaDetails);
	}

	@Test
	public void typingBanglaListsTheWordsThatStartWithItSorted() {
		App.type(box, "ব");
		assertEquals(Arrays.asList("বই", "বালক", "বুক করা"), App.suggestions(box));
	}

	@Test
	public void typingALatinLetterAsksForBanglaAndSearchesNothing() {
		App.type(box, "ভ");
		// The Latin letter leaves in place the suggestions from the previous text, the two words
		// starting with ভ.
		App.type(box, "ভb");
		assertEquals("\u09ac\u09be\u0982\u09b2\u09be\u09df \u09b2\u09bf\u0996\u09c1\u09a8", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("ভাল", "ভালভাবে"), App.suggestions(box));
	}

	@Test
	public void onlyTheBengaliBlockCountsAsBangla() {
		// U+0980 and U+09FF are the first and last code points of the Unicode Bengali block;
		// U+097F and U+0A00 lie just outside it on either side, and each draws a toast.
		App.type(box, "\u0980\u09ff");
		assertNull(ShadowToast.getLatestToast());
		App.type(box, "\u097f");
		assertNotNull(ShadowToast.getLatestToast());
		// Without the reset, the earlier toast would satisfy the next check.
		ShadowToast.reset();
		App.type(box, "\u0a00");
		assertNotNull(ShadowToast.getLatestToast());
	}

	@Test
	public void choosingASuggestionShowsItsEnglishMeaningsAsLinks() {
		App.choose(box, "বালক");
		assertEquals("boy, child ", details.getText().toString());
		assertNotNull(App.link(details, "boy"));
		assertNotNull(App.link(details, "child"));
	}

	@Test
	public void aWordWithNoRowHasAnEmptyMeaning() {
		// The query needs no view here, and a word absent from the table yields an empty text
		// rather than null.
		assertEquals("", new DictionaryQuery(activity, null).lookupMeaning("নেই").toString());
	}

	@Test
	public void aLinkTurnsToTheEnglishTabAndShowsThatWordThere() {
		App.choose(box, "হাঁটা");

		App.link(details, "go").onClick(details);
		App.idle();

		assertEquals(0, MainActivity.viewPager.getCurrentItem());
		assertEquals("go", ((TextView) activity.findViewById(R.id.autoCompleteSearchEnglish)).getText().toString());
		assertEquals("যাওয়া", ((TextView) activity.findViewById(R.id.tvBnMeaning)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tts_speak).getVisibility());
	}

	@Test
	public void clearEmptiesTheBoxAndTheMeanings() {
		App.choose(box, "জল");

		// This item exists only while the Bangla page is shown, which start arranged.
		shadowOf(activity).clickMenuItem(R.id.action_clear_bn);
		App.idle();

		assertEquals("", box.getText().toString());
		assertEquals("", details.getText().toString());
		assertEquals(Collections.emptyList(), App.suggestions(box));
	}
}

/*
 * Exercises the English-to-Bangla tab of a started activity: suggestions as the box is typed, the
 * expanded entry a chosen word shows, links inside meanings, speech of the box's word, clearing,
 * the floating hint's animation, and the look-up history kept in shared preferences as comma-ended
 * word ids. Helper methods read group names and child views back from the list's adapter and
 * record what the hint draws.
 */
package com.ixlarex.bn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixlarex.bn.dictionary.Dictionary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class EnglishTabTest {
	MainActivity activity;
	AutoCompleteTextView box;
	TextView headword;
	ExpandableListView list;
	View speak;

	@Before
	public void start() throws Exception {
		activity = App.start();
		box = activity.findViewById(R.id.autoCompleteSearchEnglish);
		headword = activity.findViewById(R.id.tvBnMeaning);
		list = activity.findViewById(R.id.expandableListView);
		speak = activity.findViewById(R.id.tts_speak);
	}

	@Test
	public void typingListsTheWordsThatStartWithItAndAnEmptyBoxNone() {
		// An upper-case W still lists lower-case words, so the matching ignores case.
		App.type(box, "W");
		assertEquals(Arrays.asList("walk", "water", "well"), App.suggestions(box));
		App.type(box, "");
		assertEquals(0, box.getAdapter().getCount());
	}

	@Test
	public void choosingASuggestionShowsTheEntryExpandedAndKeepsItInTheHistory() {
		App.choose(box, "book");

		assertEquals("বই", headword.getText().toString());
		// Compared as sets, because the order of the groups is not what is checked.
		assertEquals(new HashSet<String>(Arrays.asList("Noun", "Verb")), new HashSet<String>(groups()));
		for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
			assertTrue(list.isGroupExpanded(g));
		}
		View verb = child("Verb", 0);
		assertEquals("বুক করা", ((TextView) verb.findViewById(R.id.exp_listview_item_textview_bn)).getText().toString());
		assertNotNull(App.link(verb.findViewById(R.id.exp_listview_item_textview_meaning), "book"));
		assertEquals(View.VISIBLE, speak.getVisibility());
		// History holds each word's id followed by a comma; book has id 1.
		assertEquals("1,", history());
	}

	@Test
	public void tappingALinkLooksThatWordUpInPlace() {
		App.choose(box, "good");
		TextView meaning = child("Adjective", 0).findViewById(R.id.exp_listview_item_textview_meaning);

		// The link updates the box, headword and groups at once, without a suggestion being
		// chosen.
		App.link(meaning, "well").onClick(meaning);

		assertEquals("well", box.getText().toString());
		assertEquals("ভালভাবে", headword.getText().toString());
		assertEquals(new HashSet<String>(Arrays.asList("Adverb", "Noun")), new HashSet<String>(groups()));
	}

	@Test
	public void theSpeakButtonSpeaksTheWordInTheBox() {
		// The engine is made ready by hand: US English is marked available and onInit is called
		// with SUCCESS.
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
		shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		App.choose(box, "water");

		speak.performClick();

		assertEquals("water", shadowOf(engine).getLastSpokenText());
	}

	@Test
	public void clearEmptiesBoxHeadwordAndListAndHidesTheSpeakButton() {
		App.choose(box, "run");

		shadowOf(activity).clickMenuItem(R.id.action_clear_en);
		App.idle();

		assertEquals("", box.getText().toString());
		assertEquals("", headword.getText().toString());
		assertEquals(0, list.getExpandableListAdapter().getGroupCount());
		assertEquals(View.INVISIBLE, speak.getVisibility());
	}

	@Test
	public void theHintShrinksAboveTheTextOverFifteenRedrawsAndGrowsBack() {
		FloatingHintAutocompleteTextView field = (FloatingHintAutocompleteTextView) box;
		float textSize = field.getTextSize();
		// The floating hint is drawn at 60% of the text size; with a 20 px text that is 12 px.
		float hintSize = textSize * 0.6f;

		field.setText("g");
		// Sixteen redraws: the first draws the hint at full size, the fifteenth has reached the
		// small size and moved up, and the sixteenth stays there.
		List<float[]> shrink = drawHint(field, 16);
		assertEquals(textSize, shrink.get(0)[0], 0.01f);
		assertEquals(hintSize, shrink.get(14)[0], 0.01f);
		assertEquals(hintSize, shrink.get(15)[0], 0.01f);
		assertTrue(shrink.get(14)[1] < shrink.get(0)[1]);

		int hintColor = field.getCurrentHintTextColor();
		// Emptying the box makes the hint colour transparent while the drawn hint grows back over
		// 15 redraws; afterwards the colour is restored and a redraw draws no hint text.
		field.setText("");
		assertEquals(Color.TRANSPARENT, field.getCurrentHintTextColor());
		List<float[]> grow = drawHint(field, 15);
		assertEquals(hintSize, grow.get(0)[0], 0.01f);
		assertEquals(textSize, grow.get(14)[0], 0.01f);
		assertEquals(hintColor, field.getCurrentHintTextColor());
		assertTrue(drawHint(field, 1).isEmpty());
	}

	@Test
	public void detailsOfSeveralCategoriesGiveOneGroupEachWithItsOwnWords() {
		App.choose(box, "fine");

		assertEquals(new HashSet<String>(Arrays.asList("Adjective", "Noun")), new HashSet<String>(groups()));
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		int adjective = groups().indexOf("Adjective");
		// Adjective has two meanings and Noun one, each in its own group.
		assertEquals(2, adapter.getChildrenCount(adjective));
		assertEquals(1, adapter.getChildrenCount(groups().indexOf("Noun")));
		assertEquals("জরিমানা", ((TextView) child("Noun", 0).findViewById(R.id.exp_listview_item_textview_bn)).getText().toString());
	}

	@Test
	public void aMeaningBecomesLowerCaseCommaSeparatedLinks() {
		App.choose(box, "good");
		TextView meaning = child("Adjective", 0).findViewById(R.id.exp_listview_item_textview_meaning);

		// The meaning words are joined by a comma and a space, and the text ends with a space.
		assertEquals("good, fine, well ", meaning.getText().toString());
		for (String word : new String[] {"good", "fine", "well"}) {
			assertNotNull(word, App.link(meaning, word));
		}
	}

	@Test
	public void aWordLookedUpAgainMovesToTheEndOfTheHistory() {
		App.choose(box, "book");
		App.choose(box, "boy");
		App.choose(box, "book");
		// book, boy, book gives 2,1: the repeated id is removed from its old place and appended.
		assertEquals("2,1,", history());
	}

	@Test
	public void pastFiftyWordsTheOldestLeavesTheHistory() {
		StringBuilder fifty = new StringBuilder();
		// Ids 100 through 150 make 51 entries; choosing book appends 1 and drops 100 from the
		// front, so 51 remain, starting at 101.
		for (int id = 100; id <= 150; id++) {
			fifty.append(id).append(',');
		}
		prefs().edit().putString("history", fifty.toString()).commit();

		App.choose(box, "book");

		String[] ids = history().split(",");
		assertEquals(51, ids.length);
		assertEquals("101", ids[0]);
		assertEquals("1", ids[50]);
	}

	@Test
	public void aWordNotInTheDictionaryHasNoHeadwordNorCategories() {
		Dictionary dictionary = new Dictionary(activity, list, headword, box);
		// Built straight over the tab's views, the dictionary is asked for a word it lacks.
		assertNull(dictionary.lookup("zebra").getHeadword());
		assertTrue(dictionary.lookup("zebra").getCategories().isEmpty());
	}

	private List<String> groups() {
		List<String> names = new ArrayList<String>();
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			names.add((String) adapter.getGroup(g));
		}
		return names;
	}

	private View child(String group, int index) {
		// Builds a fresh child view at that index of the named group, with no view to reuse.
		return list.getExpandableListAdapter().getChildView(groups().indexOf(group), index, false, null, list);
	}

	private android.content.SharedPreferences prefs() {
		return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
	}

	private String history() {
		// Returns a single space when no history was ever saved.
		return prefs().getString("history", " ");
	}

	/** The size and height of the floating hint in each of that many redraws. */
	private static List<float[]> drawHint(final FloatingHintAutocompleteTextView field, int redraws) {
		final List<float[]> drawn = new ArrayList<float[]>();
		// A Canvas that keeps only the text size and baseline y of each hint it is asked to draw,
		// ignoring all other text.
		Canvas canvas = new Canvas() {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				if (text.equals(field.getHint().toString())) {
					drawn.add(new float[] {paint.getTextSize(), y});
				}
			}
		};
		for (int i = 0; i < redraws; i++) {
			// Each onDraw call is one step of the hint animation.
			field.onDraw(canvas);
		}
		return drawn;
	}
}

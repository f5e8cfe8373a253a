package com.ixlarex.bn;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ixlarex.bn.data.StreamUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Runs the app as a user does, on a later start: the dictionary is already copied. */
public final class App {
	private App() {
	}

	public static MainActivity start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File database = context.getDatabasePath("dictionary.db");
		database.getParentFile().mkdirs();
		StreamUtils.copy(context.getAssets().open("dictionary.db"), new FileOutputStream(database));
		// Suggestion tasks run at once; their results still come through the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		idle();
		return activity;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void type(AutoCompleteTextView box, String text) {
		box.setText(text);
		idle();
	}

	public static List<String> suggestions(AutoCompleteTextView box) {
		List<String> words = new ArrayList<String>();
		ListAdapter adapter = box.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			words.add((String) adapter.getItem(i));
		}
		return words;
	}

	/** Types the word and chooses it from the suggestions, as a tap on its row does. */
	public static void choose(AutoCompleteTextView box, String word) {
		type(box, word);
		int position = suggestions(box).indexOf(word);
		View row = box.getAdapter().getView(position, null, null);
		box.getOnItemClickListener().onItemClick(null, row, position, position);
		idle();
	}

	/** The link on the word in the text. */
	public static ClickableSpan link(TextView view, String word) {
		Spanned text = (Spanned) view.getText();
		int start = text.toString().indexOf(word);
		ClickableSpan[] spans = text.getSpans(start, start + word.length(), ClickableSpan.class);
		return spans.length == 1 && text.getSpanStart(spans[0]) == start
				&& text.getSpanEnd(spans[0]) == start + word.length() ? spans[0] : null;
	}
}

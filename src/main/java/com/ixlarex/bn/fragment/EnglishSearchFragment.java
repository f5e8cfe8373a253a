/*
 * Runs the English-to-Bangla search screen: a completing text field, a headword view, an
 * expandable list of meanings grouped by category, and a speak button backed by the platform
 * text-to-speech engine. One Dictionary built in onCreateView is shared with the
 * EnglishInputWatcher on the field. A dropdown pick (onItemClick) and a call through the static
 * activeSearchListener (showWord) both look the word up, fill the list with every group expanded,
 * hide the keyboard and reveal the speak button. The engine is created in onCreate, set to US
 * English when onInit reports success, and shut down in onDestroy.
 */
package com.ixlarex.bn.fragment;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixlarex.bn.R;
import com.ixlarex.bn.WordSearchListener;
import com.ixlarex.bn.adapter.EmptyAdapter;
import com.ixlarex.bn.adapter.ExpandableDictionaryAdapter;
import com.ixlarex.bn.data.EnglishInputWatcher;
import com.ixlarex.bn.dictionary.Dictionary;
import com.ixlarex.bn.dictionary.WordResult;

import java.util.Locale;

public class EnglishSearchFragment extends Fragment implements
		TextToSpeech.OnInitListener, AdapterView.OnItemClickListener, WordSearchListener {

	AutoCompleteTextView englishInput;
	TextView meaningView;
	ExpandableListView resultsList;
	Dictionary dictionary;
	InputMethodManager inputMethodManager;
	ImageButton speakButton;
	TextToSpeech textToSpeech;
	/**
	 * Holds the instance whose view was created most recently; each onCreateView replaces it, and
	 * its own onDestroy() clears it.
	 */
	public static WordSearchListener activeSearchListener;
	
	/**
	 * Speaks the field's current text and drops anything still queued (QUEUE_FLUSH); it needs both
	 * onCreate and onCreateView to have run, since it uses textToSpeech and englishInput.
	 */
	final void speakWord() {
		String word = englishInput.getText().toString();
		textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.en2bn_fragment, container,
				false);
		// From here on, code that reads activeSearchListener reaches this instance, even if
		// another instance was registered before.
		activeSearchListener = this;
		englishInput = rootView
				.findViewById(R.id.autoCompleteSearchEnglish);
		resultsList = rootView
				.findViewById(R.id.expandableListView);
		meaningView = rootView.findViewById(R.id.tvBnMeaning);
		speakButton = rootView.findViewById(R.id.tts_speak);
		speakButton.setOnClickListener(new SpeakClickListener(this));
		// Stays hidden until a lookup has filled the results; the clear menu item hides it again.
		speakButton.setVisibility(View.INVISIBLE);

		// The same Dictionary is handed to the input watcher, so typing and picking work on one
		// object.
		dictionary = new Dictionary(getActivity(), resultsList, meaningView, englishInput);
		englishInput.addTextChangedListener(new EnglishInputWatcher(getActivity(),
				englishInput, dictionary));

		englishInput.setOnItemClickListener(this);
		englishInput.setThreshold(1);
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);

		return rootView;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.action_bar_english_fragment_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_clear_en) {
			// An EmptyAdapter leaves the list with no groups to show.
			resultsList.setAdapter(new EmptyAdapter());
			englishInput.setText("");
			meaningView.setText("");
			speakButton.setVisibility(View.INVISIBLE);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		
		// onInit arrives later; the engine is shut down in onDestroy().
		textToSpeech = new TextToSpeech(getActivity(), this);
	}

	@Override
	public void onDestroy() {
		// textToSpeech is assigned only in onCreate, so it may still be null here.
		if (textToSpeech != null) {
			textToSpeech.shutdown();
		}
		// A screen restarted for a new theme may already hold its own instance here.
		if (activeSearchListener == this) {
			activeSearchListener = null;
		}
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			// setLanguage reports a status; missing data or an unsupported language only logs and
			// leaves the button as it is.
			int result = textToSpeech.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "This Language is not supported");
			} else {
				// On success the button is enabled and the field's current text is spoken once.
				speakButton.setEnabled(true);
				speakWord();
			}
		} else {
			Log.e("TTS", "Initilization Failed!");
		}
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		TextView item = view.findViewById(R.id.tvAutoCompleteItem);
		String termString = item.getText().toString();

		WordResult result = dictionary.lookup(termString);
		meaningView.setText(result.getHeadword());
		ExpandableDictionaryAdapter exListAdp = new ExpandableDictionaryAdapter(
				getActivity(), result.getCategories());
		resultsList.setAdapter(exListAdp);
		// Expands every group so all categories show without taps; a result with three categories
		// expands groups 0, 1 and 2.
		for (int i = 0; i < exListAdp.getGroupCount(); i++) {
			resultsList.expandGroup(i);
		}
		inputMethodManager.hideSoftInputFromWindow(
				englishInput.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		speakButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows a word given by a caller rather than a dropdown pick: it writes the word into the
	 * field, then runs the same lookup and display steps as onItemClick.
	 */
	@Override
	public void showWord(String word) {
		englishInput.setThreshold(100);     // dismiss dropdown !!! TEMPORARILY..
		// Setting the text fires the EnglishInputWatcher; with the threshold at 100, a word
		// shorter than 100 characters does not open the dropdown.
		englishInput.setText(word);
		englishInput.setThreshold(1);       // set back to normal
		WordResult result = dictionary.lookup(word);
		meaningView.setText(result.getHeadword());
		ExpandableDictionaryAdapter exListAdp = new ExpandableDictionaryAdapter(
				getActivity(), result.getCategories());
		resultsList.setAdapter(exListAdp);
		for (int i = 0; i < exListAdp.getGroupCount(); i++) {
			resultsList.expandGroup(i);
		}
		inputMethodManager.hideSoftInputFromWindow(
				englishInput.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		speakButton.setVisibility(View.VISIBLE);
	}
}

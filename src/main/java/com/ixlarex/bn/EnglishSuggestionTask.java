/*
 * Looks up dictionary autocomplete suggestions off the UI thread with AsyncTask. doInBackground
 * passes the string parameters to the dictionary, and onPostExecute, which runs on the UI thread,
 * gives the returned list to the adapter.
 */
package com.ixlarex.bn;

import android.os.AsyncTask;

import com.ixlarex.bn.adapter.NullSafeAutoCompleteAdapter;
import com.ixlarex.bn.dictionary.Dictionary;

import java.util.ArrayList;

public class EnglishSuggestionTask extends AsyncTask {
	private Dictionary dictionary;
	private NullSafeAutoCompleteAdapter adapter;

	public EnglishSuggestionTask(Dictionary dictionary, NullSafeAutoCompleteAdapter adapter) {
		this.dictionary = dictionary;
		this.adapter = adapter;
	}

	protected ArrayList search(String... params) {
		// Only the first parameter is used, so execute needs at least one string.
		return dictionary.autocomplete(params[0]);
	}

	protected void deliverResults(ArrayList result) {
		adapter.setItems(result);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return search((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResults((ArrayList) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}

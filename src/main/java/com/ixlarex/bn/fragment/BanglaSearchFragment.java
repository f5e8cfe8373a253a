/*
 * Runs the Bangla-to-English search screen: the user types into a completing text field and picks
 * a term, and the term's meaning appears as text with tappable links. onCreateView builds the
 * DictionaryQuery and attaches a BanglaInputWatcher to the field. onItemClick reads the picked
 * row, asks the query object for the meaning, then hides the keyboard. A menu item clears both the
 * field and the meaning. The fragment is retained across configuration changes, so onCreate runs
 * once while onCreateView reassigns the view fields each time the view is rebuilt.
 */
package com.ixlarex.bn.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.ixlarex.bn.R;
import com.ixlarex.bn.data.BanglaInputWatcher;
import com.ixlarex.bn.dictionary.DictionaryQuery;

public class BanglaSearchFragment extends Fragment implements
		AdapterView.OnItemClickListener {

	AutoCompleteTextView banglaInput;
	TextView banglaDetails;
	DictionaryQuery dictionary;
	InputMethodManager inputMethodManager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.bn2en_fragment, container,
				false);

		banglaInput = rootView
				.findViewById(R.id.autoCompleteTvBangla);
		banglaDetails = rootView
				.findViewById(R.id.textViewBanglaDetails);
		// The same transaction is passed to both the query and the input watcher.
		FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
		dictionary = new DictionaryQuery(getActivity(), fragmentTransaction);

		banglaInput.addTextChangedListener(new BanglaInputWatcher(getActivity(),
				banglaInput, fragmentTransaction));

		banglaInput.setOnItemClickListener(this);
		// A threshold of 1 lets the dropdown open after a single typed character.
		banglaInput.setThreshold(1);
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		return rootView;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.action_bar_bangla_fragment_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the clear item is handled here; every item still goes on to super.
		if (item.getItemId() == R.id.action_clear_bn) {
			banglaInput.setText("");
			banglaDetails.setText("");
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
		// invoked.
		setHasOptionsMenu(true);
		setRetainInstance(true);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The term is read from the clicked row's own TextView, not fetched from the adapter by
		// position, so every dropdown row layout must contain tvAutoCompleteItem.
		TextView item = view.findViewById(R.id.tvAutoCompleteItem);
		String termString = item.getText().toString();

		banglaDetails.setText(dictionary.lookupMeaning(termString));
		// Links in the returned text only respond to taps once a LinkMovementMethod is set.
		banglaDetails.setMovementMethod(LinkMovementMethod.getInstance());
		// HIDE_NOT_ALWAYS hides the keyboard unless the user opened it explicitly.
		inputMethodManager.hideSoftInputFromWindow(
				banglaInput.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
}

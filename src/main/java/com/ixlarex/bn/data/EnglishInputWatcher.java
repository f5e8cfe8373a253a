/*
 * Feeds English word suggestions into a search box. The constructor attaches a
 * NullSafeAutoCompleteAdapter, created with null items, to the box. Every text change starts an
 * EnglishSuggestionTask with the whole current text, the shared Dictionary and that same adapter.
 * Unlike the Bangla watcher, the input is not filtered.
 */
package com.ixlarex.bn.data;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import com.ixlarex.bn.EnglishSuggestionTask;
import com.ixlarex.bn.adapter.NullSafeAutoCompleteAdapter;
import com.ixlarex.bn.dictionary.Dictionary;

/**
 * Setting related things for a AutoCompleteTextView for a lookup to a dictionary. It suggests English words for searching. 
 */
public class EnglishInputWatcher implements TextWatcher {
    
    AutoCompleteTextView inputBox;
    Dictionary dictionary;
    NullSafeAutoCompleteAdapter adapter;
    
    public EnglishInputWatcher(Context context, AutoCompleteTextView inputbox, Dictionary dictionary) {
        inputBox = inputbox;
        this.dictionary = dictionary;
        adapter = new NullSafeAutoCompleteAdapter(context, null);
        inputbox.setAdapter(adapter);
    }
    
    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, so clearing the box also starts a task, with "".
        new EnglishSuggestionTask(dictionary, adapter).execute(new String[] {s.toString()});
    
    }
    
}

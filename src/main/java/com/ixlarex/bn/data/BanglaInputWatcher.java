/*
 * Checks that the search box holds only Bangla text and, if so, fetches suggestions for it. The
 * constructor attaches an empty AutoCompleteAdapter to the box and builds a DictionaryQuery and a
 * toast, all kept in fields. On each text change, every character is tested against the Unicode
 * Bengali block. The first character outside it shows the toast and ends the check; otherwise a
 * SearchTask is started, which fills that same adapter from the background.
 */
package com.ixlarex.bn.data;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import java.util.ArrayList;

import com.ixlarex.bn.adapter.AutoCompleteAdapter;
import com.ixlarex.bn.dictionary.DictionaryQuery;

/**
 * Setting related things for a AutoCompleteTextView for a Search task. It accepts Bangla input only and suggests words for searching. 
 */
public class BanglaInputWatcher implements TextWatcher {
    
    AutoCompleteTextView inputBox;
    DictionaryQuery dictionary;
    AutoCompleteAdapter adapter;
    
    Toast toast;
    
    /**
     * Setting all required attributes for an AutoCompleteTextView
     * @param context
     * @param inputbox
     * @param fragmentTransaction
     */
    public BanglaInputWatcher(Context context, AutoCompleteTextView inputbox, FragmentTransaction fragmentTransaction) {
        inputBox = inputbox;
        dictionary = new DictionaryQuery(context, fragmentTransaction);
        // The adapter starts with no items. Every SearchTask is given this same instance and
        // replaces its items.
        adapter = new AutoCompleteAdapter(context, new ArrayList<>());
        inputbox.setAdapter(adapter);

        // Built once and reused, so repeated invalid input shows the same toast.
        toast = Toast.makeText(context, "\u09ac\u09be\u0982\u09b2\u09be\u09df \u09b2\u09bf\u0996\u09c1\u09a8", Toast.LENGTH_SHORT);
    }
    
    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.length();
        for(int i=0; i<length; i++){
            char ch = s.charAt(i);
            // 0x0980 to 0x09FF is the Bengali block, so a single 'a' (0x61) or a space (0x20)
            // rejects the whole text. Empty text skips the loop and still starts a search with "".
            if( ch < 0x0980 || ch > 0x09FF ) {
                toast.show();
                return;
            }
        }
        // Each accepted change starts its own task with the full current text, not just the
        // changed range.
        new SearchTask(this, dictionary, adapter).execute(new String[] {s.toString()});
    }
}

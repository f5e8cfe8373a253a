/*
 * Runs one Bangla suggestion lookup off the UI thread. doInBackground passes the first parameter
 * to DictionaryQuery.findSuggestions. onPostExecute, which runs on the UI thread, hands the
 * resulting list to the adapter shared with BanglaInputWatcher. The AsyncTask is raw, so
 * parameters and results are cast by hand.
 */
package com.ixlarex.bn.data;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import com.ixlarex.bn.adapter.AutoCompleteAdapter;
import com.ixlarex.bn.dictionary.DictionaryQuery;

/**
 * AsynchTask that gets search suggestion from a dictionary in background 
 */
class SearchTask extends AsyncTask {

    final BanglaInputWatcher owner;
    DictionaryQuery dictionary;
    AutoCompleteAdapter adapter;

    public SearchTask( BanglaInputWatcher owner, DictionaryQuery dictionary, AutoCompleteAdapter adapter){
        this.owner=owner;
        this.dictionary = dictionary;
        this.adapter = adapter;
    }
    
    protected ArrayList search(String... params) {
        // Only the first parameter is used, so at least one string must be passed to execute.
        return dictionary.findSuggestions(params[0]);
    }
    
    protected void showResults(ArrayList wordBean) {
        // A null result is only logged; it is still passed on to setItems.
        if(wordBean==null) Log.d("Bangla Dictionary", "Wordbean NULLLLLLLLLLLLLL");
        adapter.setItems(wordBean);
    }
    
    @Override
    protected Object doInBackground(Object[] params) {
        // The cast succeeds because the caller passes a String[] as the varargs array itself.
        return search((String[])params);
    }
    
    @Override
    protected void onPostExecute(Object result) {
        showResults((ArrayList)result);
    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}

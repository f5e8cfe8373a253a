/*
 * Passes every suggestion through unchanged: performFiltering ignores the typed prefix and reports
 * the whole list it was given, and publishResults only asks the owning adapter to redraw.
 */
package com.ixlarex.bn.adapter;

import android.widget.Filter;

import java.util.ArrayList;

class AutoCompleteFilter extends Filter {
    ArrayList items;
    final AutoCompleteAdapter adapter;

    public AutoCompleteFilter(AutoCompleteAdapter adapter, ArrayList items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    protected FilterResults performFiltering(CharSequence prefix) {
    	// We don't do any kind of filter operations here
        FilterResults results = new FilterResults();
        // A null list leaves the results with no values and a count of zero.
        if (items != null) {
            results.values = items;
            results.count = items.size();
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The results are not read; the adapter keeps displaying its own list.
        adapter.notifyDataSetChanged();
    }

}

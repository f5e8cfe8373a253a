/*
 * Passes the suggestion list through without filtering: the prefix is ignored, and a null list
 * gives empty results with a count of zero. Publishing only asks the adapter to redraw, so the
 * rows shown come from the adapter's own list.
 */
package com.ixlarex.bn.adapter;

import android.widget.Filter;

import java.util.ArrayList;

class NullSafeAutoCompleteFilter extends Filter {
    ArrayList items;
    final NullSafeAutoCompleteAdapter adapter;

    public NullSafeAutoCompleteFilter(NullSafeAutoCompleteAdapter adapter, ArrayList items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    protected FilterResults performFiltering(CharSequence prefix) {
    	// We don't do any kind of filter operations here
        FilterResults results = new FilterResults();
        if (items != null) {
            results.values = items;
            results.count = items.size();
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.notifyDataSetChanged();
    }

}

/*
 * Works like the plain auto-complete adapter but accepts a null suggestion list: with no list the
 * count is zero and getItem returns null. The caller swaps lists through setItems, which triggers
 * a redraw. The filter from getFilter ignores the typed text and also only triggers a redraw of
 * whatever list the adapter then holds.
 */
package com.ixlarex.bn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.ixlarex.bn.R;

import java.util.ArrayList;

public class NullSafeAutoCompleteAdapter extends BaseAdapter implements Filterable {
    
	private LayoutInflater inflater;
    NullSafeAutoCompleteFilter filter;
    Context context;
    ArrayList items;
    
    public NullSafeAutoCompleteAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    /**
     * Replaces old terms with new ones
     * @param items the terms to set
     */
    public void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        // Reporting zero for a null list means getView, which indexes items directly, is asked for
        // no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            // The filter is built once, with the list held at that moment, possibly null; later
            // calls return the same instance.
            filter = new NullSafeAutoCompleteFilter(this, items);
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null)
            convertView = inflater.inflate(R.layout.autocomplete_dropdown_item, null);
        TextView tv = convertView.findViewById(R.id.tvAutoCompleteItem);
        // The list view only calls this for positions below getCount, so items is non-null here.
        tv.setText((CharSequence) items.get(position));
        return convertView;
    }

}

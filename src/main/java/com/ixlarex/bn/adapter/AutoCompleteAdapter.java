/*
 * Feeds a drop-down of suggestion strings to an auto-complete view and shows every item in its
 * list, without narrowing the list by the typed text. The caller replaces the list through
 * setItems, which triggers a redraw. The filter from getFilter only asks for a redraw of whatever
 * list the adapter holds at that time. Each row is one text view filled from the entry at its
 * position.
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

public class AutoCompleteAdapter extends BaseAdapter implements Filterable {
    
	private LayoutInflater inflater;
    AutoCompleteFilter filter;
    Context context;
    ArrayList items;
    
    public AutoCompleteAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    /**
     * Replaces old terms with new ones
     * @param items the terms to set
     */
    public void setItems(ArrayList items) {
        // Notifying after the swap makes the view call getCount and getView again against the new
        // list.
        this.items = items;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            // The filter is built once, with the list held at that moment; later calls return the
            // same instance.
            filter = new AutoCompleteFilter(this, items);
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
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
        // Entries are cast to CharSequence, so the list must hold strings or other char sequences.
        tv.setText((CharSequence) items.get(position));
        return convertView;
    }

}

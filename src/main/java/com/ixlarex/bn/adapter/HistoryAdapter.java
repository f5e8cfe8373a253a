/*
 * Renders history entries as rows with a word, its meaning and a check box, keeping a view holder
 * in each row's tag so recycled rows skip the view lookups. The check box's tag is pointed at the
 * current entry on every bind, so the one click listener attached when the row is inflated writes
 * the checked state into whichever entry the row shows now.
 */
package com.ixlarex.bn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ixlarex.bn.R;
import com.ixlarex.bn.data.TextItem;

import java.util.List;

public class HistoryAdapter  extends ArrayAdapter {

	/**
	 * The same list given to the superclass; rows read entries from it by position and cast them
	 * to TextItem.
	 */
	List items;
    LayoutInflater inflater;

	public HistoryAdapter(Context context, int textViewResourceId, List objects) {
		super(context, textViewResourceId, objects);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		items = objects;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        HistoryViewHolder holder;
        
        // Inflate needed
        if(v == null) {
        	v = inflater.inflate(R.layout.history_item, null);
        	holder = new HistoryViewHolder(this);
        	holder.wordView = v.findViewById(R.id.tvWord);
        	holder.meaningView = v.findViewById(R.id.tvMeaning);
            holder.checkBox = v.findViewById(R.id.checkBoxHistoryItem);
        	v.setTag(holder);
            // The listener finds its entry through the check box tag rather than a fixed position,
            // so it stays correct after the row is recycled.
            holder.checkBox.setOnClickListener(new HistoryCheckListener(this));
        } else {
        	holder = (HistoryViewHolder) v.getTag();
		}
        TextItem textItem = (TextItem) items.get(position);
        holder.wordView.setText(textItem.label);
        holder.meaningView.setText(textItem.value);
        // Make sure checkbox checked value is same as textItem
        holder.checkBox.setChecked(textItem.enabled);
        holder.checkBox.setTag(textItem);
        return v;
    }

}

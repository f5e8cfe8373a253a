/*
 * Shows dictionary results as an expandable list in which each key of the given map becomes a
 * group header and the list stored under that key supplies the group's child rows. Group order
 * follows the map's key iteration order and is captured once in the constructor, so later changes
 * to the map's keys are not reflected in the groups. A child lookup goes from group position to
 * key string, through the map to the child list, and then to the child entry, which is itself a
 * two-item list of a word and its meaning.
 */
package com.ixlarex.bn.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ixlarex.bn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableDictionaryAdapter  extends BaseExpandableListAdapter {

	Context context;
	LayoutInflater inflater;

	/**
	 * Maps each group key to a List of child entries; the constructor keeps the caller's map
	 * itself, not a copy.
	 */
	HashMap childrenMap;

	/**
	 * Group keys as strings, in the order the map's key set returned them; group positions index
	 * this list.
	 */
	List groups;

	/**
	 * @param data
	 *            Map to set which contains the child data
	 */
	public ExpandableDictionaryAdapter(Context context, HashMap data) {
		this.context = context;
		groups = toKeyList(data);
		childrenMap = data;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * The map lookups in getChild and getChildrenCount use these strings, so they only find
	 * children when the map's keys are strings.
	 */
	private ArrayList toKeyList(HashMap data) {
		ArrayList<String> keys = new ArrayList<String>();
		for (Object obj : data.keySet().toArray()) {
			keys.add(obj.toString());
		}
		return keys;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ExpandableListAdapter#getChild(int, int)
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Two-step lookup: position to key through groups, then key to child list through the map.
		return ((List) childrenMap.get(groups.get(groupPosition))).get(childPosition);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ExpandableListAdapter#getChildId(int, int)
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are just positions within a group, so they repeat across groups, which matches
		// hasStableIds returning false.
		return childPosition;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ExpandableListAdapter#getChildView(int, int, boolean,
	 * android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// A recycled row is reused as is; both text views are overwritten below, so none of its
		// old content survives.
		if (convertView == null)
			convertView = inflater
					.inflate(R.layout.exp_listview_item, null);

		// Item 0 of each child entry is the word text and item 1 is the meaning as a
		// SpannableStringBuilder; other types fail the casts below.
		List child = (List) getChild(groupPosition, childPosition);

		// Create view from layout file and set its properties
		TextView tvBn = convertView.findViewById(R.id.exp_listview_item_textview_bn);
		TextView tvEn = convertView.findViewById(R.id.exp_listview_item_textview_meaning);

		tvBn.setText((CharSequence) child.get(0));
		// The clickable spans inside the meaning only respond to taps because of the movement
		// method set next.
		tvEn.setText((SpannableStringBuilder) child.get(1));
		// Activate hyper links if any
		tvEn.setMovementMethod(LinkMovementMethod.getInstance()); 
							

		return convertView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ExpandableListAdapter#getChildrenCount(int)
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		return ((List) childrenMap.get(groups.get(groupPosition))).size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ExpandableListAdapter#getGroup(int)
	 */
	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ExpandableListAdapter#getGroupCount()
	 */
	@Override
	public int getGroupCount() {
		return groups.size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ExpandableListAdapter#getGroupId(int)
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ExpandableListAdapter#getGroupView(int, boolean,
	 * android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		if (convertView == null)
			convertView = inflater
					.inflate(R.layout.exp_listview_groupheader, null);

		TextView tv = convertView.findViewById(R.id.exp_listview_group_header_textview);
		// The header text is the key string itself.
		tv.setText(getGroup(groupPosition).toString());

		return convertView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ExpandableListAdapter#hasStableIds()
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ExpandableListAdapter#isChildSelectable(int, int)
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}

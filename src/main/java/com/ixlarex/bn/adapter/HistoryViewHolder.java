/*
 * Holds one history row's word, meaning and check box views so getView can reuse them from the
 * row's tag.
 */
package com.ixlarex.bn.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class HistoryViewHolder {
   TextView wordView;
   TextView meaningView;
   CheckBox checkBox;
    final HistoryAdapter adapter;

    HistoryViewHolder(HistoryAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Copies a clicked check box's new state into the TextItem stored in its tag, so the entry keeps
 * the selection after its row is recycled.
 */
package com.ixlarex.bn.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.ixlarex.bn.data.TextItem;

class HistoryCheckListener implements View.OnClickListener {
    final HistoryAdapter adapter;

    HistoryCheckListener(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        CheckBox checkbox = (CheckBox) view;
        TextItem textItem = (TextItem) checkbox.getTag();
        textItem.enabled = checkbox.isChecked();
    }
}

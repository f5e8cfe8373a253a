/*
 * Lists earlier lookups as English words paired with their Bangla meanings, styled with the theme
 * name saved in shared preferences. The history is a comma-separated string of numeric IDs under
 * the "history" key. loadHistory turns that string into an SQL IN list, reads English words from
 * EN_IDS and Bangla words from EN_INFO, joins them by ID into TextItem objects, then orders them
 * as stored and reverses them. The clear button empties the stored string and recreates the
 * activity, which then finds no history.
 */
package com.ixlarex.bn.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.ixlarex.bn.R;
import com.ixlarex.bn.adapter.HistoryAdapter;
import com.ixlarex.bn.data.TextItem;
import com.ixlarex.bn.data.ThemeUtils;
import com.ixlarex.bn.dictionary.DatabaseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class HistoryActivity extends AppCompatActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Falls back to "Dark" when nothing is stored; a name matching none of the branches below
		// applies no theme.
		String active_theme = this.getSharedPreferences(this.getPackageName() , Context.MODE_PRIVATE).getString("active_theme", "Dark");
		
		if(active_theme.equals("Indigo"))
			ThemeUtils.applyTheme(this, R.style.SOTheme);
		else if(active_theme.equals("Notepad"))
			ThemeUtils.applyTheme(this, R.style.NotepadTheme);
		else if(active_theme.equals("Dark"))
			ThemeUtils.applyTheme(this, R.style.DarkTheme);
		else if(active_theme.equals("Purple"))
			ThemeUtils.applyTheme(this, R.style.PurpleTheme);
		else if(active_theme.equals("Wasabi Green"))
			ThemeUtils.applyTheme(this, R.style.WasabiTheme);
		else if(active_theme.equals("Light Red"))
			ThemeUtils.applyTheme(this, R.style.LightRedTheme);
		else if(active_theme.equals("Dark Red"))
			ThemeUtils.applyTheme(this, R.style.DarkRedTheme);
		
		setContentView(R.layout.history_activity);
		ListView historyView = findViewById(R.id.listViewHistoryActivity);
		adapter = new HistoryAdapter(this, R.layout.history_item, loadHistory());
		historyView.setAdapter(adapter);
	}
	
	HistoryAdapter adapter;
	
	private List loadHistory() {
		List<TextItem> items = new ArrayList<TextItem>();
		String TAG = "HistoryActivity";
		HashMap<Integer, String> hashEnglish = new HashMap<Integer, String>();
		
		SharedPreferences prefs = this.getSharedPreferences(
	            this.getPackageName(), Context.MODE_PRIVATE);
		// A missing key yields a single space, which the check below treats as no history.
		String historyString = prefs.getString("history", " ");

		// For example "12,7," splits into "12" and "7", since split drops trailing empty pieces,
		// while "" gives one empty piece.
		String[] history = historyString.split(",");
		Log.d(TAG, "\"" + historyString + "\"");

		// Only the first piece is checked; both the default " " and the "" written by the clear
		// button end here.
		if (history[0].equals("") || history[0].equals(" ")) { // history not available
			return new ArrayList<TextItem>();
		}

		SQLiteDatabase db = new DatabaseHelper(this).getReadableDatabase();
		StringBuilder ids = new StringBuilder();
		
		// Builds the tail of the IN clause from the raw string: "12,7," becomes "12,7,);" and
		// removing the last comma gives "12,7);".
		ids.append(historyString);
		ids.append(");");
		
		if (ids.toString().contains(",")) {
			ids.deleteCharAt(ids.lastIndexOf(","));
		}
		Log.d("History SQL", ids.toString());
		
		// Maps each ID to its English word; rows come back in database order, not history order.
		Cursor cursor = db.rawQuery("SELECT ID, EN_WORD FROM EN_IDS WHERE ID" +
				" IN(" + ids.toString(), null);

		while(cursor.moveToNext()) { // reading available
			hashEnglish.put(cursor.getInt(0), cursor.getString(1));
		}
		cursor.close();
		// Reads the Bangla word for the same IDs and pairs it with the English word from the map;
		// an ID missing from EN_IDS gets a null label.
		cursor = db.rawQuery("SELECT ID, BN_WORD FROM EN_INFO WHERE ID IN( "
				+ ids.toString(), null);
		
		HashMap<Integer, TextItem> hashItems = new HashMap<Integer, TextItem>();
		
		while (cursor.moveToNext()) {
			TextItem item = new TextItem();
			item.label = hashEnglish.get(cursor.getInt(0));
			item.value = cursor.getString(1);
			hashItems.put(cursor.getInt(0), item);
		}
		cursor.close();
		db.close();
		
		// Rebuilds the list in stored order. A repeated ID adds the same TextItem object again. An
		// ID with no entry, such as the 0 stored for a word that was not found, has no row.
		for (int i = 0; i < history.length; i++) {
			TextItem item = hashItems.get(Integer.parseInt(history[i]));
			if (item != null) {
				items.add(item);
			}
		}
		
		// The last stored ID ends up first: stored "3,8," lists 8 and then 3.
		Collections.reverse(items);
		return items;
	}
	
	public void onClickClearButton(View v) {
		// Clear history
		SharedPreferences prefs = this.getSharedPreferences(
	            this.getPackageName(), Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = prefs.edit();
		editor.putString("history", "");
		// commit writes synchronously, so the recreated activity already reads the empty history.
		editor.commit();
		
		// recreate activity
		recreate();
	}
}

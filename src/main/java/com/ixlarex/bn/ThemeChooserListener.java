/*
 * Handles a click in the theme dialog. It saves the picked name under the same active_theme key
 * that MainActivity reads, then restarts the activity with the matching style. Names are compared
 * against the same list MainActivity checks at start-up.
 */
package com.ixlarex.bn;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.ixlarex.bn.data.ThemeUtils;

class ThemeChooserListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	final SharedPreferences.Editor editor;
	final String[] themes;
	ThemeChooserListener(MainActivity activity, SharedPreferences.Editor editor, String[] themes) {
		this.activity = activity;
		this.editor = editor;
		this.themes = themes;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {
		String mainThemePrefKey = "active_theme";
		// item is the clicked position and indexes the array the dialog displays.
		editor.putString(mainThemePrefKey, themes[item].toString());
		// commit writes synchronously, so the new name is stored before the restart below.
		editor.commit();
		if (themes[item].toString().equals("Indigo")) {
			ThemeUtils.restartWithTheme(activity, R.style.SOTheme, dialog);
		}else if (themes[item].toString().equals("Notepad")) {
			ThemeUtils.restartWithTheme(activity, R.style.NotepadTheme, dialog);
		}else if (themes[item].toString().equals("Dark")) {
			ThemeUtils.restartWithTheme(activity, R.style.DarkTheme, dialog);
		}else if (themes[item].toString().equals("Purple")) {
			ThemeUtils.restartWithTheme(activity, R.style.PurpleTheme, dialog);
		}else if (themes[item].toString().equals("Wasabi Green")) {
			ThemeUtils.restartWithTheme(activity, R.style.WasabiTheme, dialog);
		}else if (themes[item].toString().equals("Light Red")) {
			ThemeUtils.restartWithTheme(activity, R.style.LightRedTheme, dialog);
		}else if (themes[item].toString().equals("Dark Red")) {
			ThemeUtils.restartWithTheme(activity, R.style.DarkRedTheme, dialog);
		}
	}
}

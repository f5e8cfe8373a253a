/*
 * Sets an Activity's theme from a style resource ID, or restarts an Activity to change theme.
 * applyTheme accepts six named styles and falls back to DarkTheme for any other ID. Because this
 * calls setTheme, it has to run before the Activity's views are inflated.
 */
package com.ixlarex.bn.data;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.ixlarex.bn.R;

public class ThemeUtils{
    
    private static int selectedTheme;
    
    public static void applyTheme(Activity act, int resID){
        switch(resID){
        case R.style.NotepadTheme: 
            act.setTheme(R.style.NotepadTheme);
            break;
        case R.style.SOTheme:
            act.setTheme(R.style.SOTheme); 
            break;
        case R.style.PurpleTheme:
            act.setTheme(R.style.PurpleTheme); 
            break;
        case R.style.DarkRedTheme:
            act.setTheme(R.style.DarkRedTheme); 
            break;
        case R.style.LightRedTheme:
            act.setTheme(R.style.LightRedTheme); 
            break;
        case R.style.WasabiTheme:
            act.setTheme(R.style.WasabiTheme); 
            break;
        // Any unmatched ID, including 0, gives DarkTheme.
        default: 
            act.setTheme(R.style.DarkTheme);
        }
    }
    
    public static void restartWithTheme(Activity act, int resID, DialogInterface dialog){
        selectedTheme = resID;
        act.finish();
        // Finishes the current Activity and starts a new instance of the same class with no
        // extras.
        act.startActivity(new Intent(act,act.getClass()));
        act.setTheme(resID);
        dialog.dismiss();
    }
}

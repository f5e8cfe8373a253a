package android.support.v7.app;

import android.support.v4.app.o;

/**
 * Stand-in for the support library's action-bar activity (obfuscated name): the app's activity
 * base, whose action bar is the framework's, from the theme.
 */
public class e extends o {
}

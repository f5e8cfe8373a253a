/*
 * Main screen. Before inflating its layout, it reads the saved theme name from private preferences
 * and applies the matching style. It then tints the status bar and initializes the dictionary
 * database. The options menu opens the about or history screen, or a theme dialog whose choice
 * ThemeChooserListener stores and applies. A nested fragment sets up the tab ViewPager, exposed
 * through a static field, and a fragment nested inside it loads a banner ad and passes lifecycle
 * calls on to it.
 */
package com.ixlarex.bn;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixlarex.bn.data.ThemeUtils;
import com.ixlarex.bn.dictionary.DatabaseHelper;
import com.ixlarex.bn.fragment.AboutActivity;
import com.ixlarex.bn.fragment.HistoryActivity;
import com.ixlarex.bn.fragment.TabPagerAdapter;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class MainActivity extends AppCompatActivity {
	/**
	 * Set in PlaceholderFragment.onCreateView, so it is null until that view exists and is
	 * replaced each time the view is recreated.
	 */
	public static ViewPager viewPager;
	AlertDialog.Builder themeDialogBuilder;
	SharedPreferences prefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String mainThemePref = "active_theme";
		final String mainThemeDef = "Indigo";
		prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		// Indigo is used when no theme is saved. A name matching no branch below applies no theme
		// at all.
		String currTheme = prefs.getString(mainThemePref, mainThemeDef);
		Log.d("MainActivity", currTheme);
		// The style is chosen before setContentView, so the layout is inflated with it.
		if (currTheme.equals("Indigo")) {
			ThemeUtils.applyTheme(this, R.style.SOTheme);
		}else if (currTheme.equals("Notepad")) {
			ThemeUtils.applyTheme(this, R.style.NotepadTheme);
		}else if (currTheme.equals("Dark")) {
			ThemeUtils.applyTheme(this, R.style.DarkTheme);
		}else if (currTheme.equals("Purple")) {
			ThemeUtils.applyTheme(this, R.style.PurpleTheme);
		}else if (currTheme.equals("Wasabi Green")) {
			ThemeUtils.applyTheme(this, R.style.WasabiTheme);
		}else if (currTheme.equals("Light Red")) {
			ThemeUtils.applyTheme(this, R.style.LightRedTheme);
		}else if (currTheme.equals("Dark Red")) {
			ThemeUtils.applyTheme(this, R.style.DarkRedTheme);
		}
		setContentView(R.layout.main);
		SystemBarTintManager tintManager = new SystemBarTintManager(this);

		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintColor(Color.parseColor("#324B77"));
		DatabaseHelper dbh = new DatabaseHelper(this);
		dbh.initialize(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.action_bar_menus, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_about) {
			startActivity(new Intent(this, AboutActivity.class));
		}else if (item.getItemId() == R.id.action_theme_choose) {
			// These names must match the strings tested in onCreate and in ThemeChooserListener,
			// because the picked one is stored and compared on later starts.
			String[] themeNames = {"Indigo", "Notepad", "Dark", "Purple", "Wasabi Green", "Light Red", "Dark Red"};
			SharedPreferences.Editor editor = getSharedPreferences(getPackageName(), MODE_PRIVATE).edit();
			themeDialogBuilder = new AlertDialog.Builder(this);
			themeDialogBuilder.setTitle("Choose your theme");
			ThemeChooserListener themeClickListener;
			final ListAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, themeNames);
			// The listener gets the same array as the adapter, so a clicked position maps back to
			// the name shown.
			themeClickListener = new ThemeChooserListener(this, editor, themeNames);
			themeDialogBuilder.setAdapter(adapter, themeClickListener);
			themeDialogBuilder.show();
		}else if (item.getItemId() == R.id.action_history) {
			startActivity(new Intent(this, HistoryActivity.class));
		}
		// The superclass result is returned for every item, whether it was handled here or not.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	// PlaceholderFragment class
	public static class PlaceholderFragment extends Fragment {

		/**
		 * Set in onAttach and used in onCreateView to reach the support FragmentManager.
		 */
		private FragmentActivity host;

		@Override
		public void onAttach(Activity activity) {
			super.onAttach(activity);
			// The hosting activity must be a FragmentActivity, or this cast throws.
			host = (FragmentActivity) activity;
		}

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.main_fragment_layout, container, false);
			viewPager = rootView.findViewById(R.id.viewpager);
			FragmentManager fm = host.getSupportFragmentManager();
			// The pager uses the activity's fragment manager rather than this fragment's child
			// manager.
			TabPagerAdapter mtabpageradapter = new TabPagerAdapter(fm);
			viewPager.setAdapter(mtabpageradapter);
			return rootView;
		}
		// AdFragment class
		public static class AdFragment extends Fragment {
			/**
			 * Null until onActivityCreated, which is why each lifecycle method checks it before
			 * forwarding.
			 */
			private AdView adView;

			public AdFragment() {
			}

			@Override
			public View onCreateView(LayoutInflater inflater, ViewGroup
					container, Bundle savedInstanceState) {
				return inflater.inflate(R.layout.fragment_ad, container,
						false);
			}

			@Override
			public void onActivityCreated(Bundle savedInstanceState) {
				super.onActivityCreated(savedInstanceState);
				adView = getView().findViewById(R.id.adView);
				// The emulator is registered as a test device, so it receives test ads.
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.build();
				adView.loadAd(adRequest);
			}

			@Override
			public void onResume() {
				super.onResume();

				if (adView != null) {
					adView.resume();
				}
			}

			@Override
			public void onPause() {
				// The ad is paused before the fragment's own pause, and destroyed before its
				// destroy.
				if (adView != null) {
					adView.pause();
				}
				super.onPause();
			}

			@Override
			public void onDestroy() {
				if (adView != null) {
					adView.destroy();
				}
				super.onDestroy();
			}
		}
	}
}

package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment under its obfuscated names. It is an
 * android.app.Fragment and hands each lifecycle call of the framework on to the name the app
 * overrides.
 */
public class Fragment extends android.app.Fragment {

	/** Attached to its activity. */
	public void a(Activity activity) {
	}

	/** Creates the fragment's view. */
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	/** Created. */
	public void c(Bundle savedInstanceState) {
	}

	/** Its activity is created, and the fragment's view exists. */
	public void d(Bundle savedInstanceState) {
	}

	/** Resumed. */
	public void j() {
	}

	/** Paused. */
	public void k() {
	}

	/** Destroyed. */
	public void n() {
	}

	/** An options item was chosen; true when it is handled. */
	public boolean a(MenuItem item) {
		return false;
	}

	/** The hosting activity. */
	public final o b() {
		return (o) getActivity();
	}

	/** The fragment's view. */
	public final View h() {
		return getView();
	}

	/** Whether the fragment adds items to the options menu. */
	public final void c(boolean hasMenu) {
		setHasOptionsMenu(hasMenu);
	}

	/** Whether the fragment is kept across a recreation of its activity. */
	public final void b(boolean retain) {
		setRetainInstance(retain);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		a(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container, savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		c(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		d(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		j();
	}

	@Override
	public void onPause() {
		super.onPause();
		k();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		n();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return a(item);
	}
}

/*
 * Supplies a fixed count of two pager pages. Index 0 is the English search fragment titled
 * "English to Bangla". Any other index gives the Bangla search fragment, titled "Bangla to
 * English".
 */
package com.ixlarex.bn.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabPagerAdapter extends FragmentPagerAdapter {
	public TabPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
		case 0:
			return new EnglishSearchFragment();
		default:
			return new BanglaSearchFragment();
		}
	}

	@Override
	public int getCount() {
		return 2; // one for English and second for Bangla
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return position == 0 ? "English to Bangla" : "Bangla to English";
	}
}

/*
 * Forwards each click to its owning EnglishSearchFragment's speakWord method.
 */
package com.ixlarex.bn.fragment;

import android.view.View;

class SpeakClickListener implements View.OnClickListener {
	final EnglishSearchFragment owner;
	
	SpeakClickListener(EnglishSearchFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.speakWord();
	}
}

/*
 * Callback for a component that is asked to display a word.
 */
package com.ixlarex.bn;

public interface WordSearchListener {
	void showWord(String word);
}

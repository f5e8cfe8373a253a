/*
 * States of the floating hint animation: idle, shrinking, or growing.
 */
package com.ixlarex.bn;

enum HintState {
	NONE,
	SHRINK,
	GROW
}

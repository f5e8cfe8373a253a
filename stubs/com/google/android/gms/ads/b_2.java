package com.google.android.gms.ads;

import java.util.Set;

/**
 * Stand-in for the ad service's ad request (obfuscated name): the test devices it names.
 */
public class b_2 {
	/** The emulator, as a test device. */
	public static final String a = "emulator";

	public final Set<String> testDevices;

	b_2(Set<String> testDevices) {
		this.testDevices = testDevices;
	}
}

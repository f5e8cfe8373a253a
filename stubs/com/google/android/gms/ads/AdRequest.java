package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad service's ad request: the test devices it names.
 */
public class AdRequest {
	/** The emulator, as a test device. */
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public final Set<String> testDevices;

	AdRequest(Set<String> testDevices) {
		this.testDevices = testDevices;
	}

	/** Stand-in for the ad request's builder. */
	public static class Builder {
		private final Set<String> testDevices = new HashSet<String>();

		/** Adds a test device. */
		public Builder addTestDevice(String device) {
			testDevices.add(device);
			return this;
		}

		/** Builds the request. */
		public AdRequest build() {
			return new AdRequest(testDevices);
		}
	}
}

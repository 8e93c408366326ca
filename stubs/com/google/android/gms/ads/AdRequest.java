package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which cannot be had here.
 * A request for an ad; the stand-in's ads need no targeting, so it carries nothing.
 */
public class AdRequest {

	public static class Builder {

		public Builder() {
		}

		/**
		 * Carries nothing, unlike the SDK's request, which holds keywords and extras.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}

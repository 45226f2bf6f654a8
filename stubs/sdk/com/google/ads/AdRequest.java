package com.google.ads;

/** Stand-in for the ad SDK's request type; only its error codes are named. */
public class AdRequest {
	public enum ErrorCode {
		INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
	}
}

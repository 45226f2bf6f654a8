package com.google.ads;

/** Stand-in for the ad SDK's types that MainActivity names; no ad is served. */
public interface Ad {
}

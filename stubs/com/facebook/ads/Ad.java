package com.facebook.ads;

/**
 * Plain stand-in for Facebook Audience Network's Ad.
 */
public interface Ad {
}

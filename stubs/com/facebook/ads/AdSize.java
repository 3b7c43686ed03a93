package com.facebook.ads;

/**
 * Plain stand-in for Facebook Audience Network's AdSize.
 */
public enum AdSize {
    BANNER_HEIGHT_50
}

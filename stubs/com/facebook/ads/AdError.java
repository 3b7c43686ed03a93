package com.facebook.ads;

/**
 * Plain stand-in for Facebook Audience Network's AdError; the app reads nothing from it.
 */
public class AdError {
}

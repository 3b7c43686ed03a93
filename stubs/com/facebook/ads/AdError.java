package com.facebook.ads;

/**
 * Plain stand-in for Facebook Audience Network's AdError.
 */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

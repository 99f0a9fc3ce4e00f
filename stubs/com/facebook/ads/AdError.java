// Stand-in for the Facebook Audience Network SDK, which can't be had here: why a request failed.
package com.facebook.ads;

/**
 * It holds no error code, unlike the SDK's AdError.
 */
public final class AdError {

    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}

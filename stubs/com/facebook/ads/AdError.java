// Stand-in for the Facebook Audience Network SDK's AdError: what a failed load reports.
package com.facebook.ads;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}

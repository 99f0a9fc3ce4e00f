// Stand-in for the Facebook Audience Network SDK, which can't be had here: what a native ad request answers.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
}

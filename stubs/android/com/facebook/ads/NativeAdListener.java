// Stand-in for Facebook Audience Network's NativeAdListener (an ad service, not rebuilt here).
package com.facebook.ads;

public interface NativeAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}

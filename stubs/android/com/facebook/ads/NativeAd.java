// Stand-in for Facebook Audience Network's NativeAd (an ad service, not rebuilt here).
// A load never fills: loadAd() posts the listener's onError on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(NativeAd.this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
                }
            }
        });
    }
}

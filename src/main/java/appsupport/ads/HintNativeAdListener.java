package appsupport.ads;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

/**
 * Shows the hint dialog's native ad slot when the ad loads and hides it when the load fails.
 * The answer can come after the home screen was destroyed and let the holder go.
 */
public class HintNativeAdListener implements NativeAdListener {
    public final NativeAd nativeAd;

    public HintNativeAdListener(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (NativeAdHolder.layout != null) {
            NativeAdHolder.layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (NativeAdHolder.layout != null) {
            NativeAdHolder.layout.setVisibility(View.GONE);
        }
    }
}

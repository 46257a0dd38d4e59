package app.caller.info.history.name.number.details.lookup.core.common;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the bottom banner's container when its ad loads and hides it when the load fails.
 */
public class BannerAdListener extends AdListener {
    @Override
    public void onAdLoaded() {
        BannerAdHolder.container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        BannerAdHolder.container.setVisibility(View.GONE);
    }
}

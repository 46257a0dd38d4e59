package app.caller.info.history.name.number.details.lookup.core.common;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the top banner's container when its ad loads and hides it when the load fails.
 */
public class TopBannerAdListener extends AdListener {
    @Override
    public void onAdLoaded() {
        TopBannerAdHolder.container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        TopBannerAdHolder.container.setVisibility(View.GONE);
    }
}

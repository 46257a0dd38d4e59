package app.caller.info.history.name.number.details.lookup.core.common;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the top banner's container when its ad loads and hides it when the load fails. An older
 * screen's banner can still answer after the screen in the holder was destroyed and let it go.
 */
public class TopBannerAdListener extends AdListener {
    @Override
    public void onAdLoaded() {
        if (TopBannerAdHolder.container != null) {
            TopBannerAdHolder.container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (TopBannerAdHolder.container != null) {
            TopBannerAdHolder.container.setVisibility(View.GONE);
        }
    }
}

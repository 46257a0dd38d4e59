/*
 * Receives Facebook Audience Network interstitial callbacks for a
 * Call_and_Other_historyActivity.InterstitialAdHelper and writes the results into it. A load sets
 * adReady and isFacebookLoaded, while display and dismissal release the loading dialog, and
 * display also records adShown. An error destroys the Facebook ad, and unless an ad was already
 * displayed, it creates an AdMob interstitial with the google_intrestial ad unit. That
 * interstitial is wired to a CallHistoryAdListener on the same helper, so its outcome lands in the
 * same flags.
 */
package app.ads;

import app.util.AdUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.ixbeto.truecaller.R;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.Call_and_Other_historyActivity;

public class CallHistoryInterstitialListener implements InterstitialAdListener {
    public final Call_and_Other_historyActivity.InterstitialAdHelper state;

    public CallHistoryInterstitialListener(Call_and_Other_historyActivity.InterstitialAdHelper state) {
        this.state = state;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        if (!state.callAndOtherHistoryActivity.loadingDialog.equals("")) {
            state.callAndOtherHistoryActivity.loadingDialog.dismiss();
            state.callAndOtherHistoryActivity.loadingDialog.setCancelable(true);
        }
        // Once set, this stops any later error from starting the AdMob fallback.
        state.adShown = true;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        state.adReady = true;
        state.isFacebookLoaded = true;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (!state.callAndOtherHistoryActivity.loadingDialog.equals("")) {
            state.callAndOtherHistoryActivity.loadingDialog.dismiss();
            state.callAndOtherHistoryActivity.loadingDialog.setCancelable(true);
        }
        // This remains false during the fallback load, and only CallHistoryAdListener.onAdLoaded
        // sets it to true again, together with isAdMobLoaded.
        state.adReady = false;
        if(state.facebookInterstitial!=null)
            state.facebookInterstitial.destroy();
        // Fall back to an AdMob interstitial if none has been shown yet
        if (!state.adShown) {
            // A fresh AdMob interstitial replaces the helper's previous one each time this branch
            // runs.
            state.adMobInterstitial = new InterstitialAd(state.context);
            state.adMobInterstitial.setAdUnitId(state.context.getString(R.string.google_intrestial));
            state.adMobInterstitial.setAdListener(new CallHistoryAdListener(state));
            AdUtils.loadAd(state.adMobInterstitial);
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (!state.callAndOtherHistoryActivity.loadingDialog.equals("")) {
            state.callAndOtherHistoryActivity.loadingDialog.dismiss();
            state.callAndOtherHistoryActivity.loadingDialog.setCancelable(true);
        }
        // The Facebook ad is destroyed after it is closed so that its resources are freed.
        if(state.facebookInterstitial!=null)
            state.facebookInterstitial.destroy();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

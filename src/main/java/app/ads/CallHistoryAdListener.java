/*
 * Records AdMob interstitial load results in a Call_and_Other_historyActivity.InterstitialAdHelper
 * that it shares with CallHistoryInterstitialListener, which creates this listener as a fallback.
 * On success it sets adReady and isAdMobLoaded, and on failure it dismisses the loading dialog,
 * makes it cancelable and clears both flags.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.Call_and_Other_historyActivity;

public class CallHistoryAdListener extends AdListener {
    public final Call_and_Other_historyActivity.InterstitialAdHelper state;

    public CallHistoryAdListener(Call_and_Other_historyActivity.InterstitialAdHelper state) {
        this.state = state;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        state.adReady = true;
        state.isAdMobLoaded = true;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (!state.callAndOtherHistoryActivity.loadingDialog.equals("")) {
            state.callAndOtherHistoryActivity.loadingDialog.dismiss();
            state.callAndOtherHistoryActivity.loadingDialog.setCancelable(true);
        }
        // With both flags cleared, nothing else is loaded, so this helper has no ad source left.
        state.isAdMobLoaded = false;
        state.adReady = false;
    }

}

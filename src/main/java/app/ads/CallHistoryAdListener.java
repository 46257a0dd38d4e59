package app.ads;

import com.google.android.gms.ads.AdListener;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.Call_and_Other_historyActivity;

/**
 * AdMob callbacks for the call history screen's fallback interstitial. Nothing is tried after
 * AdMob.
 */
public class CallHistoryAdListener extends AdListener {
    public final Call_and_Other_historyActivity.InterstitialAdHelper state;

    public CallHistoryAdListener(Call_and_Other_historyActivity.InterstitialAdHelper state) {
        this.state = state;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // isFacebookAd is set here too, so it says that an ad is ready rather than which network
        // supplied it.
        state.isFacebookAd = true;
        state.isAdMobLoaded = true;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        if (!state.callAndOtherHistoryActivity.loadingDialog.equals("")) {
            state.callAndOtherHistoryActivity.loadingDialog.dismiss();
            state.callAndOtherHistoryActivity.loadingDialog.setCancelable(true);
        }
        state.isAdMobLoaded = false;
        state.isFacebookAd = false;
    }

}

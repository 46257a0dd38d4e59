/*
 * Records AdMob interstitial load results in a BalanceAct.BalanceInterstitial that it shares with
 * the Facebook listener that created it. A successful load sets showAds and useAdmob, and a
 * failure first releases the loading dialog and then clears both flags.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.BalanceAct;

public class BalanceAdListener extends AdListener {
    public final BalanceAct.BalanceInterstitial state;

    public BalanceAdListener(BalanceAct.BalanceInterstitial state) {
        this.state = state;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        state.showAds = true;
        state.useAdmob = true;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (!state.balanceAct.loadingDialog.equals("")) {
            state.balanceAct.loadingDialog.dismiss();
            state.balanceAct.loadingDialog.setCancelable(true);
        }
        // Nothing here starts another load, so once both flags are false this state has no
        // interstitial left to use.
        state.useAdmob = false;
        state.showAds = false;
    }

}

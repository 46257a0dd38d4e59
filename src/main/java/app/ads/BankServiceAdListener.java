/*
 * Receives AdMob interstitial load results for a BankService_Activity.BankServiceAdState that it
 * shares with the Facebook listener that starts this fallback. Success sets showAds and useAdmob,
 * and failure releases the activity's loading dialog before clearing both flags.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.BankService_Activity;

public class BankServiceAdListener extends AdListener {
    public final BankService_Activity.BankServiceAdState state;

    public BankServiceAdListener(BankService_Activity.BankServiceAdState state) {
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
        if (!state.bankServiceActivity.loadingDialog.equals("")) {
            state.bankServiceActivity.loadingDialog.dismiss();
            state.bankServiceActivity.loadingDialog.setCancelable(true);
        }
        // No further fallback follows a failure, so both flags stay false for this state.
        state.useAdmob = false;
        state.showAds = false;
    }

}

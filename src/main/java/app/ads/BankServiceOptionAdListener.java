/*
 * Writes AdMob interstitial load outcomes into a
 * Bank_Service_OptionActivity.BankServiceOptionAdState that it shares with
 * BankServiceOptionInterstitialListener, which creates this listener when Facebook fails. On
 * success it sets showAds and useAdmob, and on failure it dismisses the loading dialog, makes it
 * cancelable and clears both flags.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.Bank_Service_OptionActivity;

public class BankServiceOptionAdListener extends AdListener {
    public final Bank_Service_OptionActivity.BankServiceOptionAdState state;

    public BankServiceOptionAdListener(Bank_Service_OptionActivity.BankServiceOptionAdState state) {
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
        if (!state.bankServiceOptionActivity.loadingDialog.equals("")) {
            state.bankServiceOptionActivity.loadingDialog.dismiss();
            state.bankServiceOptionActivity.loadingDialog.setCancelable(true);
        }
        // This is the end of the chain, because no other ad source is tried after an AdMob
        // failure.
        state.useAdmob = false;
        state.showAds = false;
    }

}

/*
 * Tracks AdMob interstitial load results for a Bank_SMSDial_DetailActivity.BankSmsDialAdState
 * shared with the Facebook listener that starts it. A load sets showAds and useAdmob, and a
 * failure releases the loading dialog and then clears both flags.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.Bank_SMSDial_DetailActivity;

public class BankSmsDialAdListener extends AdListener {
    public final Bank_SMSDial_DetailActivity.BankSmsDialAdState state;

    public BankSmsDialAdListener(Bank_SMSDial_DetailActivity.BankSmsDialAdState state) {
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
        if (!state.bankSmsDialActivity.loadingDialog.equals("")) {
            state.bankSmsDialActivity.loadingDialog.dismiss();
            state.bankSmsDialActivity.loadingDialog.setCancelable(true);
        }
        // A failure here is final, because nothing starts another load for this state.
        state.useAdmob = false;
        state.showAds = false;
    }

}

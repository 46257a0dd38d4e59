/*
 * Receives AdMob interstitial load results for an
 * Email_verificationActivity.EmailVerificationAdState that it shares with
 * EmailVerificationInterstitialListener, which starts this load when Facebook fails. A load sets
 * showAds and useAdmob, and a failure dismisses the loading dialog, leaves it cancelable and
 * clears both flags.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.Email_verificationActivity;

public class EmailVerificationAdListener extends AdListener {
    public final Email_verificationActivity.EmailVerificationAdState state;

    public EmailVerificationAdListener(Email_verificationActivity.EmailVerificationAdState state) {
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
        if (!state.emailVerificationActivity.loadingDialog.equals("")) {
            state.emailVerificationActivity.loadingDialog.dismiss();
            state.emailVerificationActivity.loadingDialog.setCancelable(true);
        }
        // This is the last ad source tried, so a failure leaves the state with no interstitial.
        state.useAdmob = false;
        state.showAds = false;
    }

}

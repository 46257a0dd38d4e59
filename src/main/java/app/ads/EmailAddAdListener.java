/*
 * Handles AdMob interstitial load results for an EmailAddress_AddActivity.EmailAddAdState shared
 * with the Facebook listener that creates this one. A load sets showAds and useAdmob, and a
 * failure releases the loading dialog before clearing both flags.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.EmailAddress_AddActivity;

public class EmailAddAdListener extends AdListener {
    public final EmailAddress_AddActivity.EmailAddAdState state;

    public EmailAddAdListener(EmailAddress_AddActivity.EmailAddAdState state) {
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
        if (!state.emailAddActivity.loadingDialog.equals("")) {
            state.emailAddActivity.loadingDialog.dismiss();
            state.emailAddActivity.loadingDialog.setCancelable(true);
        }
        // No other source is tried after this, so both flags remain false.
        state.useAdmob = false;
        state.showAds = false;
    }

}

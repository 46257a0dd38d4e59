/*
 * Records the result of a Google interstitial load in a shared SMSActivity.InterstitialHelper:
 * success raises adLoaded and googleAdLoaded, while failure clears both and dismisses the
 * activity's messageEdit, making it cancelable.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.SMSActivity;

/**
 * Listener for SMS Activity Google Ads
 */
public class SmsAdListener extends AdListener {

    public final SMSActivity.InterstitialHelper holder;
    public SmsAdListener(SMSActivity.InterstitialHelper holder) {
        this.holder = holder;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (!holder.activity.messageEdit.equals("")) {
            holder.activity.messageEdit.dismiss();
            holder.activity.messageEdit.setCancelable(true);
        }
        // The failure code is ignored, so every failed load leaves both flags false.
        holder.googleAdLoaded = false;
        holder.adLoaded = false;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        holder.adLoaded = true;
        holder.googleAdLoaded = true;
    }

}

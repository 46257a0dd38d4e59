/*
 * Records the result of a Google interstitial load in a shared SetupAct.SetupAdState: success
 * raises adLoaded and googleAdLoaded, while failure clears both and dismisses the activity's
 * loading dialog, making it cancelable.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.SetupAct;

/**
 * Listener for Setup Activity Google Ads
 */
public class SetupAdListener extends AdListener {

    public final SetupAct.SetupAdState holder;
    public SetupAdListener(SetupAct.SetupAdState holder) {
        this.holder = holder;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (!holder.activity.loadingDialog.equals("")) {
            holder.activity.loadingDialog.dismiss();
            holder.activity.loadingDialog.setCancelable(true);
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

/*
 * Records the result of a Google interstitial load in a shared
 * Sim_Information_Activity.InterstitialAdHelper: a successful load raises adLoaded and
 * googleAdLoaded, while a failed one clears both and dismisses the activity's loading dialog,
 * making it cancelable.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.Sim_Information_Activity;

/**
 * Listener for SIM Activity Google Ads
 */
public class SimAdListener extends AdListener {

    public final Sim_Information_Activity.InterstitialAdHelper holder;
    public SimAdListener(Sim_Information_Activity.InterstitialAdHelper holder) {
        this.holder = holder;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (!holder.activity.loadingDialog.equals("")) {
            holder.activity.loadingDialog.dismiss();
            holder.activity.loadingDialog.setCancelable(true);
        }
        // Every error code ends here the same way, with both flags false.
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

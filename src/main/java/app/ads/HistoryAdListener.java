/*
 * Records the result of a Google interstitial load in a shared
 * History_Number_OptionActivity.HistoryAdState: a successful load raises adLoaded and
 * googleAdLoaded, while a failed one clears both and dismisses the activity's loading dialog,
 * making it cancelable.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.History_Number_OptionActivity;

/**
 * Listener for History Activity Google Ads
 */
public class HistoryAdListener extends AdListener {

    public final History_Number_OptionActivity.HistoryAdState holder;
    public HistoryAdListener(History_Number_OptionActivity.HistoryAdState holder) {
        this.holder = holder;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (!holder.activity.loadingDialog.equals("")) {
            holder.activity.loadingDialog.dismiss();
            holder.activity.loadingDialog.setCancelable(true);
        }
        // Both flags go false together, so neither one reports a failed load; errorCode is never
        // inspected, so every failure code takes this same path.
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

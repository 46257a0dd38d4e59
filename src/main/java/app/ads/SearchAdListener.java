/*
 * Records the result of a Google interstitial load in a shared
 * Search_User_NetworkActivity.SearchAdState, and dismisses the activity's loading dialog and makes
 * it cancelable when the load fails.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.Search_User_NetworkActivity;

/**
 * Listener for Search Activity Google Ads
 */
public class SearchAdListener extends AdListener {

    public final Search_User_NetworkActivity.SearchAdState holder;
    public SearchAdListener(Search_User_NetworkActivity.SearchAdState holder) {
        this.holder = holder;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (!holder.activity.loadingDialog.equals("")) {
            holder.activity.loadingDialog.dismiss();
            holder.activity.loadingDialog.setCancelable(true);
        }
        // Only googleAdLoaded is cleared here, and adLoaded keeps its value. After
        // SearchInterstitialListener.onError, for example, adLoaded is already false.
        holder.googleAdLoaded = false;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Only adLoaded is raised here; this listener never sets googleAdLoaded to true.
        holder.adLoaded = true;
    }

}

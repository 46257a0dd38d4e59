/*
 * Handles Facebook interstitial events for the search screen through a shared SearchAdState, and
 * falls back to a Google interstitial when the Facebook ad errors. A successful load sets adLoaded
 * and facebookAdLoaded, and a display sets adShown, which keeps a later error from starting the
 * fallback. On error the Facebook ad is destroyed, and a Google InterstitialAd is created from
 * holder.context, wired to a SearchAdListener over this same holder and passed to AdUtils.loadAd.
 * Errors, displays and dismissals each dismiss the activity's loading dialog and make it
 * cancelable.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.ixbeto.truecaller.R;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.Search_User_NetworkActivity;
import app.util.AdUtils;

/**
 * Listener for Search Activity Facebook Ads
 */
public class SearchInterstitialListener implements InterstitialAdListener {

    public final Search_User_NetworkActivity.SearchAdState holder;

    public SearchInterstitialListener(Search_User_NetworkActivity.SearchAdState holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        holder.adLoaded = true;
        holder.facebookAdLoaded = true;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        if (!holder.activity.loadingDialog.equals("")) {
            holder.activity.loadingDialog.dismiss();
            holder.activity.loadingDialog.setCancelable(true);
        }
        // This is cleared before the fallback starts. SearchAdListener.onAdLoaded raises it again,
        // while that listener's failure path leaves it false.
        holder.adLoaded = false;
        if (holder.facebookInterstitial != null) {
            holder.facebookInterstitial.destroy();
        }
        // Fall back to a Google interstitial unless an ad was already shown
        if (!holder.adShown) {
            holder.googleInterstitial = new InterstitialAd(holder.context);
            holder.googleInterstitial.setAdUnitId(holder.context.getString(R.string.google_intrestial));
            holder.googleInterstitial.setAdListener(new SearchAdListener(holder));
            AdUtils.loadAd(holder.googleInterstitial);
        }
    }

    /**
     * Impressions and clicks need no handling on this screen.
     */
    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        if (!holder.activity.loadingDialog.equals("")) {
            holder.activity.loadingDialog.dismiss();
            holder.activity.loadingDialog.setCancelable(true);
        }
        holder.adShown = true;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (!holder.activity.loadingDialog.equals("")) {
            holder.activity.loadingDialog.dismiss();
            holder.activity.loadingDialog.setCancelable(true);
        }
        if (holder.facebookInterstitial != null) {
            holder.facebookInterstitial.destroy();
        }
    }

}

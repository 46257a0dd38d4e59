/*
 * Handles Facebook interstitial events for the history screen by writing flags into a shared
 * HistoryAdState, and switches to a Google interstitial when the Facebook ad errors. A successful
 * load sets adLoaded and facebookAdLoaded. A display sets adShown, which then stops onError from
 * starting the fallback. On error the failed Facebook ad is destroyed, and a new Google
 * InterstitialAd is built from holder.context, given a HistoryAdListener over the same holder and
 * passed to AdUtils.loadAd, so both listeners write to one state object. Errors, displays and
 * dismissals each dismiss the activity's loading dialog and make it cancelable.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.ixbeto.truecaller.R;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.History_Number_OptionActivity;
import app.util.AdUtils;

/**
 * Listener for History Activity Facebook Ads
 */
public class HistoryInterstitialListener implements InterstitialAdListener {

    public final History_Number_OptionActivity.HistoryAdState holder;

    public HistoryInterstitialListener(History_Number_OptionActivity.HistoryAdState holder) {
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
        // This is cleared before any fallback starts, so it stays false until
        // HistoryAdListener.onAdLoaded reports the Google ad.
        holder.adLoaded = false;
        if (holder.facebookInterstitial != null) {
            holder.facebookInterstitial.destroy();
        }
        // Fall back to a Google interstitial unless an ad was already shown
        if (!holder.adShown) {
            holder.googleInterstitial = new InterstitialAd(holder.context);
            holder.googleInterstitial.setAdUnitId(holder.context.getString(R.string.google_intrestial));
            holder.googleInterstitial.setAdListener(new HistoryAdListener(holder));
            AdUtils.loadAd(holder.googleInterstitial);
        }
    }

    /**
     * Impressions and clicks are not tracked, but the interface still requires both methods.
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

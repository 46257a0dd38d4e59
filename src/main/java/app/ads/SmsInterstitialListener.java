/*
 * Handles Facebook interstitial events for the SMS screen through a shared InterstitialHelper, and
 * falls back to a Google interstitial on error. A successful load sets adLoaded and
 * facebookAdLoaded, and a display sets adShown, which keeps a later error from starting the
 * fallback. On error the Facebook ad is destroyed, and a Google InterstitialAd is created from
 * holder.context, wired to an SmsAdListener over this same helper and passed to AdUtils.loadAd.
 * Errors, displays and dismissals each dismiss the activity's messageEdit and set it cancelable.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.ixbeto.truecaller.R;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass.SMSActivity;
import app.util.AdUtils;

/**
 * Listener for SMS Activity Facebook Ads
 */
public class SmsInterstitialListener implements InterstitialAdListener {

    public final SMSActivity.InterstitialHelper holder;
    public SmsInterstitialListener(SMSActivity.InterstitialHelper holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        holder.adLoaded = true;
        holder.facebookAdLoaded = true;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        if (!holder.activity.messageEdit.equals("")) {
            holder.activity.messageEdit.dismiss();
            holder.activity.messageEdit.setCancelable(true);
        }
        // This is cleared before the fallback starts, and SmsAdListener.onAdLoaded raises it
        // again.
        holder.adLoaded = false;
        if (holder.facebookInterstitial != null) {
            holder.facebookInterstitial.destroy();
        }
        // Fall back to a Google interstitial unless an ad was already shown
        if (!holder.adShown) {
            holder.googleInterstitial = new InterstitialAd(holder.context);
            holder.googleInterstitial.setAdUnitId(holder.context.getString(R.string.google_intrestial));
            holder.googleInterstitial.setAdListener(new SmsAdListener(holder));
            AdUtils.loadAd(holder.googleInterstitial);
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (!holder.activity.messageEdit.equals("")) {
            holder.activity.messageEdit.dismiss();
            holder.activity.messageEdit.setCancelable(true);
        }
        // Destroying the ad here as well as in onError releases the Facebook ad whichever way it
        // ends.
        if (holder.facebookInterstitial != null) {
            holder.facebookInterstitial.destroy();
        }

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        if (!holder.activity.messageEdit.equals("")) {
            holder.activity.messageEdit.dismiss();
            holder.activity.messageEdit.setCancelable(true);
        }
        holder.adShown = true;
    }

    /**
     * Impressions and clicks need no handling here.
     */
    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

}

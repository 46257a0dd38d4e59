package appsupport.listeners;

import app.util.AdUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.ixbeto.truecaller.R;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.activity.CallerIDMenuActivity;

/**
 * Facebook interstitial callbacks for the caller-ID menu's helper. On a Facebook error it falls back
 * to an AdMob interstitial, unless an interstitial has already been displayed.
 */
public class CallerInterstitialAdListener implements InterstitialAdListener {
    public final CallerIDMenuActivity.InterstitialHelper helper;

    public CallerInterstitialAdListener(CallerIDMenuActivity.InterstitialHelper helper) {
        this.helper = helper;
    }

    private void releaseLoadingDialog() {
        CallerIDMenuActivity activity = (CallerIDMenuActivity) helper.context;
        activity.loadingDialog.dismiss();
        activity.loadingDialog.setCancelable(true);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        helper.useFacebook = true;
        helper.facebookLoaded = true;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        releaseLoadingDialog();
        // Once set, a later error no longer starts the AdMob fallback.
        helper.isReady = true;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        releaseLoadingDialog();
        helper.useFacebook = false;
        if (helper.facebookInterstitialAd != null) {
            helper.facebookInterstitialAd.destroy();
        }
        if (!helper.isReady) {
            helper.googleInterstitialAd = new InterstitialAd(helper.context);
            helper.googleInterstitialAd.setAdUnitId(helper.context.getString(R.string.google_intrestial));
            helper.googleInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    helper.useGoogle = true;
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    releaseLoadingDialog();
                    helper.useGoogle = false;
                }
            });
            AdUtils.loadAd(helper.googleInterstitialAd);
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        releaseLoadingDialog();
        if (helper.facebookInterstitialAd != null) {
            helper.facebookInterstitialAd.destroy();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

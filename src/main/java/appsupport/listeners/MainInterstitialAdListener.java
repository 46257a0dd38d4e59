package appsupport.listeners;

import app.util.AdUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.ixbeto.truecaller.R;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.activity.MainActivity;

/**
 * Facebook interstitial callbacks for the home screen's helper. On a Facebook error it falls back
 * to an AdMob interstitial, unless an interstitial has already been displayed.
 */
public class MainInterstitialAdListener implements InterstitialAdListener {
    public final MainActivity.InterstitialHelper helper;

    public MainInterstitialAdListener(MainActivity.InterstitialHelper helper) {
        this.helper = helper;
    }

    private void releaseLoadingDialog() {
        MainActivity activity = (MainActivity) helper.context;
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

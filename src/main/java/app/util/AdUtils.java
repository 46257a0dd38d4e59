package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import app.caller.info.history.name.number.details.lookup.core.common.BannerAdHolder;
import app.caller.info.history.name.number.details.lookup.core.common.TopBannerAdHolder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Small helpers the screens share for sizing banners and loading ads.
 */
public class AdUtils {

    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Sets the banner's size on the view and returns a request naming the test device.
     */
    public static AdRequest buildAdRequest(AdView adView, AdSize adSize, String testDeviceId) {
        adView.setAdSize(adSize);
        return new AdRequest.Builder().addTestDevice(testDeviceId).build();
    }

    public static void loadAd(InterstitialAd interstitialAd) {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the chosen interstitial, Facebook before AdMob, with the screen's loading dialog over it
     * until the ad's listeners release it. With neither network chosen nothing shows.
     */
    public static void showInterstitial(boolean useFacebook, boolean facebookReady,
                                        com.facebook.ads.InterstitialAd facebookInterstitial, boolean useAdmob,
                                        InterstitialAd admobInterstitial, Dialog loadingDialog) {
        if (useFacebook) {
            if (facebookReady) {
                if (facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                }
                loadingDialog.show();
                loadingDialog.setCancelable(false);
            }
        } else if (useAdmob) {
            if (admobInterstitial.isLoaded()) {
                admobInterstitial.show();
            }
            loadingDialog.show();
            loadingDialog.setCancelable(false);
        }
    }

    /**
     * Called as a screen is destroyed: destroys the banners in its views and lets the holders go
     * of it. Holders that a newer screen has filled are left as they are.
     */
    public static void releaseBanners(Activity activity) {
        destroyBanners(activity.getWindow().getDecorView());
        if (BannerAdHolder.activity == activity) {
            BannerAdHolder.activity = null;
            BannerAdHolder.container = null;
            BannerAdHolder.adView = null;
        }
        if (TopBannerAdHolder.activity == activity) {
            TopBannerAdHolder.activity = null;
            TopBannerAdHolder.container = null;
            TopBannerAdHolder.adView = null;
        }
    }

    private static void destroyBanners(View view) {
        if (view instanceof AdView) {
            ((AdView) view).destroy();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                destroyBanners(group.getChildAt(i));
            }
        }
    }
}

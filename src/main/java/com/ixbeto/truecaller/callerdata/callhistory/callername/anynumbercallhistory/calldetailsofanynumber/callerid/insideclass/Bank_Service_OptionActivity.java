/*
 * Offers four services for the bank held in the static BalanceHolder.selectedBank: a balance
 * lookup, USSD setup, the SMS list for that bank and its net banking web page. onCreate repeats
 * the banner setup used by the SMS detail screen and wires each button to start its target and
 * then call showAd on the interstitial state. showAd tries Facebook first and AdMob second, and
 * shows the loading dialog when actionCode is 11. onResume swaps in a fresh interstitial state
 * each time the screen returns, and onDestroy destroys the current one and releases the banners.
 */
package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ads.BankServiceOptionInterstitialListener;
import app.caller.info.history.name.number.details.lookup.core.common.BalanceHolder;
import app.caller.info.history.name.number.details.lookup.core.common.BannerAdHolder;
import app.caller.info.history.name.number.details.lookup.core.common.BannerAdListener;
import app.caller.info.history.name.number.details.lookup.core.common.TopBannerAdHolder;
import app.caller.info.history.name.number.details.lookup.core.common.TopBannerAdListener;
import app.util.AdUtils;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ixbeto.truecaller.R;

public class Bank_Service_OptionActivity extends AppCompatActivity {
    /**
     * Stays 0 until a button handler sets it to 11. showAd shows the loading dialog only at 11, so
     * a system back press before any tap shows no dialog.
     */
    public int actionCode;
    public ImageView balanceButton;
    /**
     * Replaced on every onResume, so the handlers read this field at click time and always use the
     * latest state.
     */
    public BankServiceOptionAdState interstitial;
    public Dialog loadingDialog;
    public RelativeLayout mainLayout;
    public ImageView netBankingButton;
    public ImageView smsBankingButton;
    public ImageView ussdBankingButton;

    /**
     * Uses the same flags as the SMS detail screen's state and adds showAd, which the button
     * handlers and onBackPressed share.
     */
    public class BankServiceOptionAdState {
        public InterstitialAd admobInterstitial;
        // set once an interstitial has been displayed, so an error no longer falls back to AdMob
        public boolean adShown = false;
        public Bank_Service_OptionActivity bankServiceOptionActivity = Bank_Service_OptionActivity.this;
        public Context context;
        public com.facebook.ads.InterstitialAd facebookInterstitial;
        // set once the Facebook interstitial may be shown
        public boolean showAds = false;
        public String placementId;
        // AdMob interstitial is used instead of Facebook
        public boolean useAdmob = false;
        // Facebook interstitial is the chosen network
        public boolean useFacebook = false;

        public BankServiceOptionAdState(Context context, String placementId) {
            this.context = context;
            this.placementId = placementId;
            this.facebookInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
            this.facebookInterstitial.setAdListener(new BankServiceOptionInterstitialListener(this));
            this.facebookInterstitial.loadAd();
        }

        /**
         * On the Facebook path, useFacebook and showAds are both required. The ad shows only if it
         * is loaded, yet the loading dialog still appears at actionCode 11 when it is not. The
         * AdMob path runs only when useFacebook is false, and it needs admobInterstitial to be
         * non-null because nothing in this class assigns it. With both flags false, nothing
         * happens.
         */
        public void showAd() {
            if (this.useFacebook) {
                if (this.showAds) {
                    if (this.facebookInterstitial.isAdLoaded()) {
                        this.facebookInterstitial.show();
                    }
                    if (Bank_Service_OptionActivity.this.actionCode == 11) {
                        Bank_Service_OptionActivity.this.loadingDialog.show();
                        Bank_Service_OptionActivity.this.loadingDialog.setCancelable(false);
                    }
                }
            } else if (this.useAdmob) {
                if (this.admobInterstitial.isLoaded()) {
                    this.admobInterstitial.show();
                }
                if (Bank_Service_OptionActivity.this.actionCode == 11) {
                    Bank_Service_OptionActivity.this.loadingDialog.show();
                    Bank_Service_OptionActivity.this.loadingDialog.setCancelable(false);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Offers the interstitial before finish(). super.onBackPressed is not called, so finish()
        // is what closes the screen.
        this.interstitial.showAd();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_service_option);
        this.loadingDialog = new Dialog(this);
        this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.loadingDialog.setTitle(null);
        this.loadingDialog.setContentView(R.layout.loading_dialog);
        // Uses the fb_intrestial2 placement string, a different one from the SMS detail screen.
        this.interstitial = new BankServiceOptionAdState(this, getString(R.string.fb_intrestial2));
        FrameLayout bottomContainer = findViewById(R.id.banner_container);
        // Same static-holder banner setup as the SMS detail screen, after which this screen owns
        // BannerAdHolder and TopBannerAdHolder.
        BannerAdHolder.activity = this;
        BannerAdHolder.container = bottomContainer;
        BannerAdHolder.adView = new AdView(BannerAdHolder.activity);
        BannerAdHolder.adView.setAdUnitId(BannerAdHolder.activity.getString(R.string.google_banner));
        BannerAdHolder.container.addView(BannerAdHolder.adView);
        BannerAdHolder.adView = new AdView(BannerAdHolder.activity);
        BannerAdHolder.adView.setAdUnitId(BannerAdHolder.activity.getString(R.string.google_banner));
        BannerAdHolder.container.removeAllViews();
        BannerAdHolder.container.addView(BannerAdHolder.adView);
        DisplayMetrics bottomMetrics = AdUtils.getDisplayMetrics(BannerAdHolder.activity.getWindowManager().getDefaultDisplay());
        // adaptive banner width in dp
        int bottomWidth = (int) (bottomMetrics.widthPixels / bottomMetrics.density);
        // For example, 720 px at density 2.0 gives 360 dp, which sets the width of the adaptive
        // banner.
        AdSize bottomSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(BannerAdHolder.activity, bottomWidth);
        AdRequest bottomRequest = AdUtils.buildAdRequest(BannerAdHolder.adView, bottomSize, "B3EEABB8EE11C2BE770B684D95219ECB");
        BannerAdHolder.adView.loadAd(bottomRequest);
        BannerAdHolder.adView.setAdListener(new BannerAdListener());
        FrameLayout topContainer = findViewById(R.id.bannertop_ll);
        TopBannerAdHolder.activity = this;
        TopBannerAdHolder.container = topContainer;
        TopBannerAdHolder.adView = new AdView(TopBannerAdHolder.activity);
        TopBannerAdHolder.adView.setAdUnitId(TopBannerAdHolder.activity.getString(R.string.google_banner));
        TopBannerAdHolder.container.addView(TopBannerAdHolder.adView);
        TopBannerAdHolder.adView = new AdView(TopBannerAdHolder.activity);
        TopBannerAdHolder.adView.setAdUnitId(TopBannerAdHolder.activity.getString(R.string.google_banner));
        TopBannerAdHolder.container.removeAllViews();
        TopBannerAdHolder.container.addView(TopBannerAdHolder.adView);
        DisplayMetrics topMetrics = AdUtils.getDisplayMetrics(TopBannerAdHolder.activity.getWindowManager().getDefaultDisplay());
        int topWidth = (int) (topMetrics.widthPixels / topMetrics.density);
        AdSize topSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(TopBannerAdHolder.activity, topWidth);
        AdRequest topRequest = AdUtils.buildAdRequest(TopBannerAdHolder.adView, topSize, "B3EEABB8EE11C2BE770B684D95219ECB");
        TopBannerAdHolder.adView.loadAd(topRequest);
        TopBannerAdHolder.adView.setAdListener(new TopBannerAdListener());
        this.mainLayout = findViewById(R.id.callerid_main_ll);
        this.balanceButton = findViewById(R.id.btn_bank_balance);
        this.ussdBankingButton = findViewById(R.id.btn_ussd_banking);
        this.smsBankingButton = findViewById(R.id.btn_sms_banking);
        this.netBankingButton = findViewById(R.id.btn_net_banking);
        this.balanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bank_Service_OptionActivity.this.actionCode = 11;
                // Starts BalanceAct first, then offers the interstitial on top of this screen.
                Bank_Service_OptionActivity.this.startActivity(new Intent(Bank_Service_OptionActivity.this, BalanceAct.class));
                Bank_Service_OptionActivity.this.interstitial.showAd();
            }
        });
        this.ussdBankingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bank_Service_OptionActivity.this.actionCode = 11;
                Bank_Service_OptionActivity.this.startActivity(new Intent(Bank_Service_OptionActivity.this, SetupAct.class));
                Bank_Service_OptionActivity.this.interstitial.showAd();
            }
        });
        this.smsBankingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bank_Service_OptionActivity.this.actionCode = 11;
                Intent intent = new Intent(Bank_Service_OptionActivity.this, Bank_SMSDial_DetailActivity.class);
                // The bank name comes from the static selectedBank, which must be non-null here.
                // It becomes the bank_name extra that the SMS detail screen queries by.
                intent.putExtra("bank_name", BalanceHolder.selectedBank.bankName);
                Bank_Service_OptionActivity.this.startActivity(intent);
                Bank_Service_OptionActivity.this.interstitial.showAd();
            }
        });
        this.netBankingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bank_Service_OptionActivity.this.actionCode = 11;
                // Stored URLs may hold escaped ampersands. For example "a?x=1&amp;y=2" becomes
                // "a?x=1&y=2", so the query parameters survive. bankUrl must be non-null.
                String url = BalanceHolder.selectedBank.bankUrl.replace("&amp;", "&");
                // Builds a Custom Tabs view intent by hand with the support library's extra keys.
                // The null session binder marks it as a Custom Tab request, and the other extras
                // add toolbar colors and instant-app support.
                Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                customTabsIntent.putExtras(extras);
                customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Bank_Service_OptionActivity.this.getResources().getColor(R.color.colorPrimary));
                customTabsIntent.putExtra("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", Bank_Service_OptionActivity.this.getResources().getColor(R.color.colorPrimaryDark));
                customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                customTabsIntent.setData(Uri.parse(url));
                ContextCompat.startActivity(Bank_Service_OptionActivity.this, customTabsIntent, null);
                Bank_Service_OptionActivity.this.interstitial.showAd();
            }
        });
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set first so that the showAd call inside onBackPressed can show the loading
                // dialog. showAd then runs a second time below, after finish has been requested.
                Bank_Service_OptionActivity.this.actionCode = 11;
                Bank_Service_OptionActivity.this.onBackPressed();
                Bank_Service_OptionActivity.this.interstitial.showAd();
            }
        });
    }

    @Override
    public void onResume() {
        // onResume also follows onCreate on first launch, so the state built in onCreate is
        // destroyed straight away and the first usable interstitial is the one built here.
        super.onResume();
        // Each resume destroys the previous state's interstitial, then replaces the state and starts
        // a new Facebook load. All flags are false again whenever the screen comes back.
        this.interstitial.facebookInterstitial.destroy();
        this.interstitial = new BankServiceOptionAdState(this, getString(R.string.fb_intrestial2));
    }

    @Override
    public void onDestroy() {
        // Only the latest state's interstitial is destroyed here, because each earlier one was
        // destroyed in onResume.
        this.interstitial.facebookInterstitial.destroy();
        AdUtils.releaseBanners(this);
        super.onDestroy();
    }
}

package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.caller.info.history.name.number.details.lookup.core.common.BannerAdHolder;
import app.caller.info.history.name.number.details.lookup.core.common.BannerAdListener;
import app.caller.info.history.name.number.details.lookup.core.common.TopBannerAdHolder;
import app.caller.info.history.name.number.details.lookup.core.common.TopBannerAdListener;
import app.util.AdUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixbeto.truecaller.R;

import java.util.Locale;

/**
 * Shows build and display facts about the device, with banner ads at the top and bottom of the
 * screen. onCreate first reads the values: build fields, the default locale's language, the API
 * level, a density bucket name and the display size in pixels. It then sets up both banners
 * through the shared static holders. Last, it binds the text views and fills each one. The back
 * icon goes through onBackPressed, and onDestroy releases the banners.
 */
public class DeviceInformation_Activity extends AppCompatActivity {

    public TextView  manufactureTextView ,modelTextView, productTextView, deviceTextView , brandTextView,osVersionTextView
            ,languageTextView,sdkVersionTextView,screenDensityTextView,screenHeightTextView,screenWidthTextView;

    public RelativeLayout mainLayout;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device_information);

        // The Build constants are fixed for the device and read straight from the system, so
        // nothing here can fail.
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String product = Build.PRODUCT;
        String device = Build.DEVICE;
        String brand = Build.BRAND;
        String osVersion=Build.VERSION.RELEASE;
        // getLanguage returns the language code on its own, for example "en", with no region.
        String systemLanguage = Locale.getDefault().getLanguage();

        int api = Build.VERSION.SDK_INT;

        // The initial value is always replaced, because every path through the switch assigns
        // density.
        String density = " ";
        // Only four densityDpi values are named: 120, 160, 240 and 320. Any other value, such as
        // 480, falls to the default case and shows "other".
        switch(getResources().getDisplayMetrics().densityDpi)
        {
            case DisplayMetrics.DENSITY_LOW:
                density = "ldpi";
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                density = "mdpi";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                density = "hdpi";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                density = "xhdpi";
                break;

            default:density = "other";
        }

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        // getSize fills the Point with the display's width and height in pixels. size.x is the
        // width and size.y is the height.
        display.getSize(size);
        int screenHeight = size.y;
        int screenWidth = size.x;

        FrameLayout bottomContainer = findViewById(R.id.bannerbottom_ll);
        BannerAdHolder.activity = this;
        BannerAdHolder.container = bottomContainer;
        // Follows the same banner setup as the other screens. It overwrites the static holder
        // fields, so these holders now point at this activity's views.
        BannerAdHolder.adView = new AdView(BannerAdHolder.activity);
        BannerAdHolder.adView.setAdUnitId(BannerAdHolder.activity.getString(R.string.google_banner));
        BannerAdHolder.container.addView(BannerAdHolder.adView);
        BannerAdHolder.adView = new AdView(BannerAdHolder.activity);
        BannerAdHolder.adView.setAdUnitId(BannerAdHolder.activity.getString(R.string.google_banner));
        BannerAdHolder.container.removeAllViews();
        BannerAdHolder.container.addView(BannerAdHolder.adView);
        DisplayMetrics bottomMetrics = AdUtils.getDisplayMetrics(BannerAdHolder.activity.getWindowManager().getDefaultDisplay());
        // adaptive banner width in dp
        int bottomAdWidth = (int) (bottomMetrics.widthPixels / bottomMetrics.density);
        AdSize bottomAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(BannerAdHolder.activity, bottomAdWidth);
        AdRequest bottomAdRequest = AdUtils.buildAdRequest(BannerAdHolder.adView, bottomAdSize, "YOUR_TEST_DEVICE_ID");
        BannerAdHolder.adView.loadAd(bottomAdRequest);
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
        int topAdWidth = (int) (topMetrics.widthPixels / topMetrics.density);
        // Uses the same dp width calculation as the bottom banner, applied to the top container.
        AdSize topAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(TopBannerAdHolder.activity, topAdWidth);
        AdRequest topAdRequest = AdUtils.buildAdRequest(TopBannerAdHolder.adView, topAdSize, "YOUR_TEST_DEVICE_ID");
        TopBannerAdHolder.adView.loadAd(topAdRequest);
        TopBannerAdHolder.adView.setAdListener(new TopBannerAdListener());

        mainLayout = findViewById(R.id.callerid_main_ll);
        manufactureTextView = findViewById(R.id.manufacture_tv);
        modelTextView = findViewById(R.id.model_tv);
        productTextView = findViewById(R.id.product_tv);
        deviceTextView = findViewById(R.id.device_tv);
        brandTextView  = findViewById(R.id.build_brand_tv);
        osVersionTextView  = findViewById(R.id.os_version_tv);
        languageTextView=findViewById(R.id.language_tv);
        sdkVersionTextView=findViewById(R.id.sdk_version_tv);
        screenDensityTextView=findViewById(R.id.screen_density_tv);
        screenHeightTextView=findViewById(R.id.screen_height_tv);
        screenWidthTextView=findViewById(R.id.screen_width_tv);

        manufactureTextView.setText(manufacturer);
        modelTextView.setText(model);
        productTextView.setText(product);
        deviceTextView.setText(device);
        brandTextView.setText(brand);
        osVersionTextView.setText(osVersion);
        languageTextView.setText(systemLanguage);
        // The int is converted with String.valueOf because TextView.setText(int) would treat the
        // number as a resource ID. The same applies to the height and width below.
        sdkVersionTextView.setText(String.valueOf(api));
        screenDensityTextView.setText(density);
        screenHeightTextView.setText(String.valueOf(screenHeight));
        screenWidthTextView.setText(String.valueOf(screenWidth));

        // The back icon goes through onBackPressed, the same path as the system back button.
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the banners set up in onCreate before the activity is torn down.
        AdUtils.releaseBanners(this);
        super.onDestroy();
    }
}

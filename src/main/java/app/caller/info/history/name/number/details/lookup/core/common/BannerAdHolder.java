package app.caller.info.history.name.number.details.lookup.core.common;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

/**
 * The bottom banner of the screen that was created last, until that screen is destroyed.
 */
public class BannerAdHolder {
    public static Activity activity;
    public static FrameLayout container;
    public static AdView adView;
}

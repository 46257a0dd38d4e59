package appsupport.ads;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The native ad slot of the hint dialog that was opened last, until its screen is destroyed.
 */
public class NativeAdHolder {
    public static Activity activity;
    public static LinearLayout layout;
}

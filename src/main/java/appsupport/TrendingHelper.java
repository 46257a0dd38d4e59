package appsupport;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Fills the exit dialog's two "trending" sections. They hold cross-promotion from a service this
 * app can't reach, so with nothing to show both are hidden.
 */
public class TrendingHelper {
    public TrendingHelper(Activity activity, LinearLayout first, LinearLayout second) {
        first.setVisibility(View.GONE);
        second.setVisibility(View.GONE);
    }
}

package app.caller.info.history.name.number.details.lookup.core.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, such as the registered email address.
 */
public class SharedPrefsHelper {
    public SharedPreferences preferences;

    public SharedPrefsHelper(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}

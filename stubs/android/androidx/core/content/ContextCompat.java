// Stand-in for androidx Core's ContextCompat: androidx is served only as AARs whose resources
// this Maven build can't merge.
package androidx.core.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ContextCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}

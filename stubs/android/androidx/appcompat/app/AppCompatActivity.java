// Stand-in for androidx AppCompat's AppCompatActivity: androidx is served only as AARs whose
// resources this Maven build can't merge, so the project's screens run on the platform Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}

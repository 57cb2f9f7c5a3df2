/*
 * Fetches the activity system service from the given context at construction time.
 */
package helpcenter;

import android.app.ActivityManager;
import android.content.Context;

public final class ActivityManagerProvider {
	public ActivityManagerProvider(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
	}
}

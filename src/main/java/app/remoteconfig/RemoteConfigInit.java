/*
 * Loads Firebase Remote Config and keeps a few shared statics. init sets a one-hour minimum fetch
 * interval, reads key/value defaults from the remote_config_defaults XML resource, registers them
 * and starts fetchAndActivate. RemoteConfigUpdateListener then copies the fetched values into app
 * statics, including cloudKey here, and runs the caller's callback. The Crashlytics instance is
 * resolved when the class loads, and logSaveFileFailure reuses one Bundle for each analytics
 * event.
 */
package app.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import app.config.TimeoutConfig;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvivik.alldocument.pdfreader.App;
import com.torvozo.pdfreader.pdfviewer.R;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class RemoteConfigInit {
    /**
     * Written by RemoteConfigUpdateListener only after a successful fetch; until then, or after a
     * failed fetch, it keeps its prior value.
     */
    public static String cloudKey = "";
    public static int retryCount;
    /**
     * Shared by every logSaveFileFailure call, which clears it first so that no keys from an
     * earlier event are sent again.
     */
    public static final Bundle analyticsBundle = new Bundle();
    public static final FirebaseCrashlytics crashlytics;
    public static final HashMap<String, Object> values;

    static {
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        // A missing Crashlytics component makes class initialization fail, so the first use of any
        // member of this class throws.
        if (instance == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics = instance;
        values = new HashMap<>();
    }

    public static void init(Function0<Unit> configCalled) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // 3600 seconds: a fetch within an hour of the last successful one is answered from
        // Firebase's cache instead of the server.
        settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        remoteConfig.setConfigSettingsAsync(settings);
        Context context = App.AppAccess.getAppContext();
        HashMap<String, String> defaults = new HashMap<>();
        // Collects the key/value entries of the defaults XML resource
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // Event codes are the XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 3
                // END_TAG and 4 TEXT.
                for (; eventType != 1; eventType = xml.next()) {
                    if (eventType == 2) {
                        tagName = xml.getName();
                    } else if (eventType == 3) {
                        if (xml.getName().equals("entry")) {
                            // An entry is stored only when both its key text and its value text
                            // were seen. Both are reset afterwards, so a key never pairs with the
                            // next entry's value.
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the name at every end tag keeps whitespace text between tags
                        // from being read as key or value text.
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        // The hash picks a branch and equals() confirms the name. This gives 0 for
                        // key, 1 for value and -1 for any other tag.
                        int hashCode = tagName.hashCode();
                        int tagIndex;
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && tagName.equals("value")) {
                                tagIndex = 1;
                            } else {
                                tagIndex = -1;
                            }
                        } else if (tagName.equals("key")) {
                            tagIndex = 0;
                        } else {
                            tagIndex = -1;
                        }
                        if (tagIndex != 0) {
                            if (tagIndex != 1) {
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                value = xml.getText();
                            }
                        } else {
                            key = xml.getText();
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Entries parsed before the error stay in defaults and are still registered.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        remoteConfig.setDefaultsAsync(new HashMap<String, Object>(defaults));
        // The listener runs whether the fetch succeeds or fails, and it invokes configCalled in
        // both cases.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigUpdateListener(remoteConfig, configCalled));
        // Runs before the fetch completes, so it logs the value TimeoutConfig held before this
        // fetch's results arrive.
        Log.d("FirebaseDss", "build: " + TimeoutConfig.defaultTimeoutMillis);
    }

    public static void logSaveFileFailure() {
        Bundle bundle = analyticsBundle;
        bundle.clear();
        bundle.putBoolean("saveFileFail", true);
        FirebaseAnalytics.getInstance(App.Companion.getAppContext()).logEvent("files_save_failure", bundle);
    }
}

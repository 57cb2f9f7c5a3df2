package app.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import app.config.TimeoutConfig;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvivik.alldocument.pdfreader.App;
import com.torvozo.pdfreader.pdfviewer.R;

import doc.DocKind;

import gb.e_2;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

import l9.g_2;
import l9.j_2;

import ob.s_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import pb.f_2;

import qc.d_2;
import qc.i;

/**
 * Loads remote config defaults from an XML resource, starts a fetch and passes the result to
 * RemoteConfigUpdateListener.
 */
public final class RemoteConfigInit {
    public static String cloudKey = "";
    public static int retryCount;
    public static final Bundle analyticsBundle = new Bundle();
    public static final f_2 crashlytics;
    public static final HashMap<String, Object> values;

    static {
        e_2 firebaseApp = e_2.b();
        firebaseApp.a();
        f_2 instance = (f_2) firebaseApp.d.a(f_2.class);
        if (instance == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics = instance;
        values = new HashMap<>();
    }

    /**
     * configCalled is invoked once the fetch chain completes, whether it succeeded or not.
     */
    public static void init(ij.a_2 configCalled) {
        s_2 directExecutor = s_2.INSTANCE;
        e_2 firebaseApp = e_2.b();
        firebaseApp.a();
        d_2 remoteConfig = ((i) firebaseApp.d.a(i.class)).c();
        qc.e_2.a_2 settingsBuilder = new qc.e_2.a_2();
        settingsBuilder.b = 3600L;
        qc.e_2 settings = new qc.e_2(settingsBuilder);
        qc.a_2 applySettings = new qc.a_2(remoteConfig, settings);
        Executor executor = remoteConfig.c;
        // The settings are applied asynchronously on the remote config executor.
        j_2.c(applySettings, executor);
        Context context = remoteConfig.a;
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
                // Event types follow XmlPullParser: 1 is end of document, 2 a start tag, 3 an end
                // tag and 4 text.
                for (; eventType != 1; eventType = xml.next()) {
                    if (eventType == 2) {
                        tagName = xml.getName();
                    } else if (eventType == 3) {
                        // An entry is stored only if both key and value text were seen. Either
                        // way, both are reset for the next entry.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag name after every end tag keeps text between elements
                        // from being taken as a key or value.
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        int hashCode = tagName.hashCode();
                        int tagIndex;
                        // The hash only narrows the candidate. equals confirms the tag name before
                        // it is used.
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
            // Entries read before the error are still used as defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        setDefaults: {
            rc.d_2 container;
            try {
                Date unusedTime = rc.d_2.f;
                new JSONObject();
                Date fetchTime = rc.d_2.f;
                JSONArray array = new JSONArray();
                JSONObject object = new JSONObject();
                JSONObject defaultsObject = new JSONObject(defaults);
                container = new rc.d_2(defaultsObject, fetchTime, array, object);
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                // If the map cannot be turned into JSON, setting defaults is skipped and the fetch
                // still goes ahead.
                j_2.e(null);
                break setDefaults;
            }
            remoteConfig.f.d(container).o(directExecutor, new DocKind());
        }
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = remoteConfig.g;
        com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
        long defaultInterval = com.google.firebase.remoteconfig.internal.a_2.i;
        // Falls back to a_2.i when no interval has been stored.
        long minimumFetchInterval = metadata.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        g_2 cachedTask = fetchHandler.e.b();
        rc.e_2 fetchContinuation = new rc.e_2(fetchHandler, minimumFetchInterval);
        cachedTask.i(fetchHandler.c, fetchContinuation).o(directExecutor, new android.support.v4.media.session.a_2())
                .o(executor, new qc.b_2(remoteConfig)).c(new RemoteConfigUpdateListener(remoteConfig, configCalled));
        Log.d("FirebaseDss", "build: " + TimeoutConfig.defaultTimeoutMillis);
    }

    public static void logSaveFileFailure() {
        // The shared bundle is cleared first so keys from an earlier event are not sent again.
        Bundle bundle = analyticsBundle;
        bundle.clear();
        bundle.putBoolean("saveFileFail", true);
        FirebaseAnalytics.getInstance(App.Companion.getAppContext()).a(bundle, "files_save_failure");
    }
}

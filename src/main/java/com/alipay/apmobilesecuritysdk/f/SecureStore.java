/*
 * Keeps string values in Android shared preferences, by file and key, and in named configs whose
 * text comes from b_2.a and is parsed as a JSON object. Each value goes through the two-argument
 * c_2.a, together with the result of c_2.a(), on the way in, and through c_2.b with that same
 * first argument on the way out. readConfig and writeConfig share the SecureStore.class lock,
 * while the preference methods take no lock. Every method catches each Throwable, so a failure
 * shows up as null or as no effect.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import d.a.c.a.a.c.e_2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SecureStore {
    /**
     * Returns null when context is null, when a_2.a returns true for file, key or the stored text,
     * or when any step throws; otherwise it returns c_2.b applied to the stored text.
     */
    public static String getPreference(Context context, String file, String key) {
        if (context == null || d.a.c.a.a.a.a_2.a(file) || d.a.c.a.a.a.a_2.a(key)) return null;
        try {
            // Mode 0 is Context.MODE_PRIVATE, and a missing key returns the default given here,
            // which then goes through the a_2.a check below.
            String string = context.getSharedPreferences(file, 0).getString(key, "");
            if (d.a.c.a.a.a.a_2.a(string)) return null;
            return d.a.c.a.a.a.a.c_2.b(d.a.c.a.a.a.a.c_2.a(), string);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Holds the class lock, so it cannot interleave with writeConfig; any failed check or thrown
     * error leaves the result null.
     */
    public static String readConfig(String configName, String key) {
        String decrypt = null;
        synchronized (SecureStore.class) {
            if (!d.a.c.a.a.a.a_2.a(configName)) {
                if (!d.a.c.a.a.a.a_2.a(key)) {
                    try {
                        String stored = d.a.c.a.a.c.b_2.a(configName);
                        if (!d.a.c.a.a.a.a_2.a(stored)) {
                            // JSONObject.getString throws when key is absent; the empty catch then
                            // leaves decrypt null.
                            stored = new JSONObject(stored).getString(key);
                            if (!d.a.c.a.a.a.a_2.a(stored)) {
                                decrypt = d.a.c.a.a.a.a.c_2.b(d.a.c.a.a.a.a.c_2.a(), stored);
                            }
                        }
                    } catch (Throwable th) {
                    }
                }
            }
        }
        return decrypt;
    }

    /**
     * Puts the transformed value into a one-entry map and passes it to e_2.a with context and
     * file; any error from either call is dropped.
     */
    public static void savePreference(Context context, String file, String key, String value) {
        if (d.a.c.a.a.a.a_2.a(file) || d.a.c.a.a.a.a_2.a(key) || context == null) return;
        try {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put(key, d.a.c.a.a.a.a.c_2.a(d.a.c.a.a.a.a.c_2.a(), value));
            e_2.a(context, file, hashMap);
        } catch (Throwable th) {
        }
    }

    /**
     * Under the class lock it loads the config text, builds a JSONObject from it or starts an
     * empty one, and puts the transformed value under key; it then clears the system property
     * named configName.
     */
    public static void writeConfig(String configName, String key, String value) {
        synchronized (SecureStore.class) {
            if (!(d.a.c.a.a.a.a_2.a(configName) || d.a.c.a.a.a.a_2.a(key))) {
                try {
                    JSONObject jSONObject;
                    String stored = d.a.c.a.a.c.b_2.a(configName);
                    // Malformed stored text is not fatal, because the inner catch falls back to an
                    // empty object.
                    if (d.a.c.a.a.a.a_2.b(stored)) {
                        try {
                            jSONObject = new JSONObject(stored);
                        } catch (Exception e) {
                            jSONObject = new JSONObject();
                        }
                    } else {
                        jSONObject = new JSONObject();
                    }
                    jSONObject.put(key, d.a.c.a.a.a.a.c_2.a(d.a.c.a.a.a.a.c_2.a(), value));
                    jSONObject.toString();
                    // Drops the cached property and the copy on external storage
                    try {
                        System.clearProperty(configName);
                    } catch (Throwable th) {
                    }
                    if (d.a.c.a.a.c.c_2.a()) {
                        // For configName foo the path is .SystemConfig/foo under the external
                        // storage directory.
                        String path = ".SystemConfig" + File.separator + configName;
                        try {
                            File file;
                            if (!d.a.c.a.a.c.c_2.a()) {
                                file = null;
                            } else {
                                file = new File(Environment.getExternalStorageDirectory(), path);
                            }
                            // Deletes only an entry that exists and is a regular file, so a
                            // directory of that name is left in place.
                            if (file != null && file.exists() && file.isFile()) {
                                file.delete();
                            }
                        } catch (Exception e2) {
                        }
                    }
                } catch (Throwable th2) {
                }
            }
        }
    }
}

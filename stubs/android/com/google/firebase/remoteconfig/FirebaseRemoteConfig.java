/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry serves at a
 * version with this API. It keeps the defaults parsed from the app's XML resource and answers getString;
 * fetch and activate complete at once, since there is no Remote Config backend here.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;
  private final Context context;
  private final Map<String, String> defaults = new HashMap<>();
  private FirebaseRemoteConfigSettings settings;

  private FirebaseRemoteConfig(Context context) {
    this.context = context;
  }

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
    return instance;
  }

  public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    this.settings = settings;
  }

  /** Reads a defaults map: entry elements, each with a key and a value. */
  public void setDefaults(int resourceId) {
    try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
      String tag = null, key = null, value = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
          if ("entry".equals(tag)) key = value = null;
        } else if (event == XmlPullParser.TEXT && tag != null) {
          if ("key".equals(tag)) key = parser.getText();
          else if ("value".equals(tag)) value = parser.getText();
        } else if (event == XmlPullParser.END_TAG) {
          if ("entry".equals(parser.getName()) && key != null) defaults.put(key, value == null ? "" : value);
          tag = null;
        }
      }
    } catch (Exception e) {
      throw new IllegalArgumentException("Cannot read the Remote Config defaults", e);
    }
  }

  public void setDefaults(Map<String, Object> values) {
    for (Map.Entry<String, Object> entry : values.entrySet()) defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
  }

  public Task<Void> fetch(long cacheExpirationSeconds) {
    return Tasks.forResult(null);
  }

  public Task<Boolean> activate() {
    return Tasks.forResult(true);
  }

  public String getString(String key) {
    String value = defaults.get(key);
    return value == null ? "" : value;
  }
}

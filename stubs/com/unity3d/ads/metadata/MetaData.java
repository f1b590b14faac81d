// Stand-in for the Unity Ads ad SDK, an ad service that is not rebuilt here.
package com.unity3d.ads.metadata;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Unity Ads SDK (an ad service, not rebuilt here): metadata entries, committed
 * together into the shared preferences "unityads-metadata".
 */
public final class MetaData {

    private final Context context;
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public MetaData(Context context) {
        this.context = context;
    }

    public void set(String key, Object value) {
        this.entries.put(key, value);
    }

    public void commit() {
        SharedPreferences.Editor editor = this.context.getSharedPreferences("unityads-metadata", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, Object> entry : this.entries.entrySet()) {
            editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        editor.apply();
    }
}

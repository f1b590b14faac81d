/*
 * Collects the permissions and activities that a network needs, then compares them in one pass
 * against the host package's installed PackageInfo. requirePermission and requireActivity only
 * record. check does the lookup and gathers every shortfall into one list, so a single
 * ManifestException reports all of them at once. Activity attributes are matched through
 * configChanges bit flags, and only for the names in CONFIG_CHANGES.
 */
package com.bribetra.sdk.util.manifest;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bribetra.sdk.core.exception.ManifestException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Checks the host's installed manifest for the permissions and activities that a network needs.
 * Of an activity's attributes only android:configChanges can be checked.
 */
public final class ManifestChecker {

    /**
     * Maps configChanges value names to ActivityInfo bits. Any name not listed here makes
     * hasAttribute fail, even if the manifest declares it.
     */
    private static final Map<String, Integer> CONFIG_CHANGES = Map.of(
            "keyboardHidden", ActivityInfo.CONFIG_KEYBOARD_HIDDEN,
            "orientation", ActivityInfo.CONFIG_ORIENTATION,
            "screenSize", ActivityInfo.CONFIG_SCREEN_SIZE);

    private final String networkName;
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    /**
     * Keyed by activity name in insertion order, so missing entries are reported in the order they
     * were required. Requiring the same activity twice keeps only the later attributes.
     */
    private final Map<String, Map<String, String>> activities = new LinkedHashMap<>();

    public ManifestChecker(String networkName, Context context) {
        this.networkName = networkName;
        this.context = context;
    }

    public void requirePermission(String permission) {
        this.permissions.add(permission);
    }

    public void requireActivity(String name, Map<String, String> attributes) {
        // A null attribute map becomes empty, so the activity then only has to be declared.
        this.activities.put(name, attributes != null ? attributes : Map.of());
    }

    /**
     * Throws a ManifestException that names everything required and missing.
     */
    public void check() throws ManifestException {
        PackageInfo info;
        try {
            info = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(),
                    PackageManager.GET_PERMISSIONS | PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            throw new ManifestException(this.networkName + ": package not found: " + e.getMessage());
        }

        List<String> missing = new ArrayList<>();
        // A package that requests no permissions has a null array here. Treated as empty, it makes
        // every required permission missing.
        List<String> granted = info.requestedPermissions != null ? Arrays.asList(info.requestedPermissions) : List.of();
        for (String permission : this.permissions) {
            if (!granted.contains(permission)) {
                missing.add("permission " + permission);
            }
        }
        for (Map.Entry<String, Map<String, String>> activity : this.activities.entrySet()) {
            ActivityInfo declared = null;
            // Scans every declared activity for an exact name match; with no activities at all,
            // the activity is reported missing.
            for (ActivityInfo candidate : info.activities != null ? info.activities : new ActivityInfo[0]) {
                if (candidate.name.equals(activity.getKey())) {
                    declared = candidate;
                }
            }
            if (declared == null) {
                missing.add("activity " + activity.getKey());
                continue;
            }
            for (Map.Entry<String, String> attribute : activity.getValue().entrySet()) {
                if (!hasAttribute(declared, attribute.getKey(), attribute.getValue())) {
                    missing.add(attribute.getKey() + "=\"" + attribute.getValue() + "\" on " + activity.getKey());
                }
            }
        }

        if (!missing.isEmpty()) {
            throw new ManifestException(this.networkName + " needs in the manifest: " + String.join(", ", missing));
        }
    }

    private static boolean hasAttribute(ActivityInfo activity, String name, String value) {
        // Any attribute other than android:configChanges always counts as missing.
        if (!"android:configChanges".equals(name)) {
            return false;
        }
        // Each pipe-separated name must map to a set bit. For "orientation|screenSize", both
        // CONFIG_ORIENTATION and CONFIG_SCREEN_SIZE must be set on the activity, and one cleared
        // bit fails the whole attribute.
        for (String change : value.split("\\|")) {
            Integer flag = CONFIG_CHANGES.get(change);
            if (flag == null || (activity.configChanges & flag) == 0) {
                return false;
            }
        }
        return true;
    }
}

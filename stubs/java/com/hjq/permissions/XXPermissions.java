// Stand-in for XXPermissions (com.hjq.permissions): checks permissions with ContextCompat and asks
// Android for the missing ones through a headless fragment (PermissionFragment) of the activity.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The context must be (or wrap) a FragmentActivity: the request is made through it. */
    public static XXPermissions with(Context context) {
        Context c = context;
        while (!(c instanceof FragmentActivity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof FragmentActivity)) {
            throw new IllegalArgumentException("XXPermissions.with needs a FragmentActivity context");
        }
        return new XXPermissions((FragmentActivity) c);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public XXPermissions permission(String[] permissions) {
        return permission(Arrays.asList(permissions));
    }

    public XXPermissions permission(List<String> permissions) {
        for (String permission : permissions) {
            permission(permission);
        }
        return this;
    }

    /**
     * Calls onGranted(all, true) at once when everything is granted already; otherwise asks Android
     * and answers when the activity receives the result: onGranted(granted, false) for a partial
     * grant and onDenied(denied, never) for what was refused.
     */
    public void request(OnPermissionCallback callback) {
        List<String> requested = new ArrayList<>(permissions);
        if (getDeniedPermissions(activity, requested).isEmpty()) {
            callback.onGranted(requested, true);
            return;
        }
        PermissionFragment.request(activity, requested, callback);
    }

    public static boolean isGrantedPermission(Context context, List<String> permissions) {
        return getDeniedPermissions(context, permissions).isEmpty();
    }

    public static boolean isGrantedPermission(Context context, String[] permissions) {
        return isGrantedPermission(context, Arrays.asList(permissions));
    }

    public static List<String> getDeniedPermissions(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Opens the app's details screen in the system settings, where permissions are switched on. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}

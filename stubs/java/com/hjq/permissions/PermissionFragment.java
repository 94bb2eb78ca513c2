// Stand-in for XXPermissions (com.hjq.permissions): the headless fragment that makes one request.
// Android answers through the activity (ComponentActivity.onRequestPermissionsResult with the code
// the activity used), which hands the result to this fragment; the fragment then removes itself
// and calls the callback.
package com.hjq.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x3E1;

    private List<String> permissions;
    private OnPermissionCallback callback;

    static void request(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) { // re-created by the system: nobody waits for this request any more
            remove();
            return;
        }
        requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        OnPermissionCallback answer = callback;
        callback = null;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(names[i]);
        }
        boolean never = false;
        if (names.length == 0) { // the request was interrupted: nothing was granted
            denied.addAll(permissions);
        } else {
            for (String permission : denied) {
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission);
            }
        }
        remove();
        if (!granted.isEmpty()) {
            answer.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            answer.onDenied(denied, never);
        }
    }

    private void remove() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}

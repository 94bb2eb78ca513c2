// Stand-in for XXPermissions (com.hjq.permissions): the result callback of XXPermissions.request().
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the permissions that were granted; all is true when every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /**
     * Called with the permissions that were denied; never is true when the user asked not to be
     * asked again for one of them (Android gives no rationale for it any more).
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}

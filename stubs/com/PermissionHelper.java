// Stand-in for the permission library's checker, which is not served: it asks for nothing, it only
// reports whether every permission is already granted.
package com;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public final class PermissionHelper {
    public static void check(Context context, String[] permissions, String rationale, PermissionCallback callback) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted();
        } else {
            callback.onDenied(context, denied);
        }
    }
}

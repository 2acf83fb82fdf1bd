// Stand-in for the permission library's callback, which is not served.
package com;

import android.content.Context;

import java.util.ArrayList;

public interface PermissionCallback {
    void onGranted();

    void onDenied(Context context, ArrayList<String> deniedPermissions);
}

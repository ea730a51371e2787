// Stand-in for TedPermission's PermissionListener (com.gun0912.tedpermission, not served): the
// callback that a permission request reports to.
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}

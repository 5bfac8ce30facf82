/*
 * Two-outcome callback; only the denied branch carries data, the list of rejected permission
 * names.
 */
package com.sellavel.greenspider.listener;

import java.util.List;

public interface PermissionListener {
    //权限授权
    void onGranted();

    //权限拒绝
    void onDenied(List<String> deniedPermission);
}

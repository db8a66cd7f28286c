/*
 * Opens this app's system details page so the user can grant a permission by hand.
 */
package com.melnevan.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限工具类
 */
public class PermissionsUtil {

    /**
     * 打开本应用的设置页面，让用户开启创建快捷方式的权限
     */
    public static void openPermissionsSettings(Context context) {
        // The URI is "package:" plus this app's package name, for example "package:com.melnevan".
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}

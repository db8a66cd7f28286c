package com.melnevan.tools;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.melnevan.R;

/**
 * 生成快捷方式的方法封装
 */
public class ShortcutManagerTool {
    private Context context;
    private String packageName;

    public ShortcutManagerTool(Context context) {
        this.context = context;
    }


    /**
     * 创建 固定快捷方式 Android8.0以上的方法
     *
     * @param shortcutId  这个是唯一id
     */
    public void createShortcut(Class activity, Bitmap icon, String strName, String shortcutId) {
        // Pinning needs API 26 or higher. If the launcher cannot pin, nothing happens and no
        // message is shown.
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);

        if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
            //点击图标，进入的activity
            Intent intent = new Intent(context, activity);
            intent.setAction(Intent.ACTION_VIEW);
            // The second setAction replaces the first, so the intent's action is ACTION_MAIN.
            intent.setAction(Intent.ACTION_MAIN);

            // A null icon falls back to a bundled mipmap, and a null or empty name falls back to a
            // default label. The short label is always "Shortcut 1".
            if (icon == null) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.alipay);
            }
            if (strName == null || "".equals(strName)) {
                strName = "随变";
            }
            ShortcutInfo shortcutInfo = new ShortcutInfo
                    .Builder(context, shortcutId)
                    .setShortLabel("Shortcut 1")
                    .setLongLabel(strName)//长字符串显示名称
                    .setIcon(Icon.createWithBitmap(icon))
                    .setIntent(intent)
                    .build();

            //回调intent，点击创建快捷方式的异步回调
            Intent pinnedShortcutCallbackIntent = shortcutManager.createShortcutResultIntent(shortcutInfo);

            // API 31 and above require an explicit mutability flag on a PendingIntent, or creating
            // it throws. The callback intent names no target, so it is immutable: no other app can
            // fill it in.
            PendingIntent successCallback = PendingIntent.getBroadcast(context, 0, pinnedShortcutCallbackIntent,
                    Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE : 0); //安卓12适配

            try {
                // Any exception from the pin request only shows a toast and is not retried.
                shortcutManager.requestPinShortcut(shortcutInfo, successCallback.getIntentSender());
            } catch (Exception e) {
                Tools.toast(context, "无法创建快捷方式，请检查权限设置");
            }
        }
    }

    /**
     * 设置点击快捷方式后，进入的activity类
     *
     * @param aliasName
     * @param enable
     */
    public void enableAlias(String aliasName, boolean enable) {
        // The class name is the app package followed by aliasName exactly as given, so pass a
        // leading dot: ".Alias" under package "a.b" gives "a.b.Alias". DONT_KILL_APP keeps the
        // process running.
        context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context, context.getPackageName() + aliasName),
                enable
                        ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

}

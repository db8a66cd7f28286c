/*
 * Tests ShortcutManagerTool against the application context. enableAlias turns a component on or
 * off, naming it by the package plus the given suffix. createShortcut pins a shortcut and, given a
 * null icon and an empty name, falls back to the label "随变" and a 48-pixel icon. Its pin callback
 * must be an immutable PendingIntent.
 */
package com.melnevan.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.melnevan.activity.ShowAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortcutManagerToolTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShortcutManagerTool tool = new ShortcutManagerTool(context);

    @Test
    public void enableAliasSwitchesTheComponentNamedAfterThePackage() {
        ComponentName playback = new ComponentName(context, ShowAppActivity.class);
        // The suffix is appended to the package, which gives ShowAppActivity's class, so its state
        // can be read through a ComponentName.
        tool.enableAlias(".activity.ShowAppActivity", false);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                context.getPackageManager().getComponentEnabledSetting(playback));
        tool.enableAlias(".activity.ShowAppActivity", true);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                context.getPackageManager().getComponentEnabledSetting(playback));
    }

    @Test
    public void aShortcutWithoutIconOrNameFallsBackToTheBundledOnes() {
        tool.createShortcut(ShowAppActivity.class, null, "", "first");
        ShortcutInfo shortcut = context.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals("随变", shortcut.getLongLabel().toString());
        // Even with a null icon argument, the pinned shortcut has an icon 48 pixels wide.
        assertEquals(48, shortcut.getIcon().getBitmap().getWidth());
    }

    @Test
    public void thePinCallbackCannotBeFilledInByOtherApps() {
        tool.createShortcut(ShowAppActivity.class, null, "Shop", "first");
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        // Only a callback created immutable is found with these flags.
        assertNotNull(PendingIntent.getBroadcast(context, 0,
                manager.createShortcutResultIntent(manager.getPinnedShortcuts().get(0)),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));
    }
}

/*
 * Robolectric tests for the launch screen. On launch it shows the btn_mine button, the
 * btn_start_create button and the image, and asks for the CAMERA permission. Once CAMERA is
 * granted, each button starts its own activity: playback or the editor.
 */
package com.melnevan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.melnevan.activity.CreateAppActivity;
import com.melnevan.activity.ShowAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsTheScreenAndAsksForTheCamera() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.findViewById(R.id.btn_mine));
        assertNotNull(main.findViewById(R.id.btn_start_create));
        assertNotNull(main.findViewById(R.id.image));
        // Only the last permission request is recorded, so this checks that launch last asked for
        // exactly CAMERA.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void buttonsOpenPlaybackAndEditorOnceTheCameraIsGranted() {
        // The permission is granted before the activity is built, so the clicks below run with
        // CAMERA already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_mine).performClick();
        // getNextStartedActivity removes the intent it returns, so the next assert sees only the
        // intent from the second click.
        assertEquals(ShowAppActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btn_start_create).performClick();
        assertEquals(CreateAppActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

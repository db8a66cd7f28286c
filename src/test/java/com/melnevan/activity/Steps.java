package com.melnevan.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melnevan.R;
import com.melnevan.instance.PageEntity;
import com.melnevan.tools.SerializableTools;

import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * What a user does in the app: picks pictures, touches and drags views.
 */
class Steps {

    /**
     * A PNG file of that size, as the picture picker hands it back.
     */
    static Uri picture(int width, int height) throws IOException {
        File file = File.createTempFile("picture", ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    /**
     * Answers the picker that the activity started last with the picture, or cancels it when the
     * picture is null. Returns the request code that the picker was started with.
     */
    static int pick(Activity activity, Uri picture) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent,
                picture == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                new Intent().setData(picture));
        idle();
        return request.requestCode;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    static void touch(View view, int action, float rawX, float rawY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, rawX, rawY, 0));
        idle();
    }

    static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 1, 1);
        touch(view, MotionEvent.ACTION_UP, 1, 1);
    }

    /**
     * Drags the view onto the middle of the target, which shows only once the drag has begun.
     */
    static void dragOnto(View view, View target) {
        touch(view, MotionEvent.ACTION_DOWN, 1, 1);
        touch(view, MotionEvent.ACTION_MOVE, 2, 2);
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        float x = location[0] + target.getWidth() / 2f;
        float y = location[1] + target.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_MOVE, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * The shown views of exactly that class that the activity added to the root.
     */
    static <T extends View> List<T> shown(Activity activity, Class<T> type) {
        ViewGroup root = activity.findViewById(R.id.rl_create);
        List<T> views = new ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child.getClass() == type && child.getVisibility() == View.VISIBLE) {
                views.add(type.cast(child));
            }
        }
        return views;
    }

    /**
     * Finishes the app in the editor: permission popup, icon, name, confirm. Returns what it saved.
     */
    @SuppressWarnings("unchecked")
    static List<PageEntity> finishApp(CreateAppActivity activity, String name) throws IOException {
        activity.findViewById(R.id.btn_done).performClick();
        shadowOf(activity.getApplication()).getLatestPopupWindow().dismiss();
        activity.findViewById(R.id.btn_done).performClick();
        activity.findViewById(R.id.btn_choose_icon).performClick();
        pick(activity, picture(48, 48));
        ((EditText) activity.findViewById(R.id.edit_shortcut_label)).setText(name);
        activity.findViewById(R.id.btn_confirm).performClick();
        idle();
        return (List<PageEntity>) SerializableTools.getSerializableFromFile(activity, "myApp");
    }
}

/*
 * Robolectric tests for ShowAppActivity, the playback screen. Each test builds PageEntity graphs,
 * saves them under "myApp" with SerializableTools, and then starts playback. The tests cover an
 * empty save that offers to start creating, buttons that lead into child pages and back, and pages
 * whose picture files were deleted. The helpers make pages from generated PNGs and fixed 80x40
 * buttons, and tell which page is on screen by the width of the shown picture.
 */
package com.melnevan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melnevan.R;
import com.melnevan.instance.AddButtonEntity;
import com.melnevan.instance.EditTextEntity;
import com.melnevan.instance.PageEntity;
import com.melnevan.tools.SerializableTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowAppActivityTest {

    @Test
    public void nothingSavedOffersToStartCreating() {
        ShowAppActivity playback = Robolectric.buildActivity(ShowAppActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("尚未有任何制作，是否制作？", shadowOf(dialog).getMessage().toString());
        // With no file saved yet, the positive button of the dialog starts the editor.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Steps.idle();
        assertEquals(CreateAppActivity.class.getName(),
                shadowOf(playback).getNextStartedActivity().getComponent().getClassName());

        SerializableTools.saveSerializableToFile(playback, new ArrayList<PageEntity>(), "myApp");
        ShowAppActivity cancelled = Robolectric.buildActivity(ShowAppActivity.class).setup().get();
        // An empty saved list still counts as nothing made, and the negative button finishes
        // playback.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Steps.idle();
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void playsTheSavedPagesFollowsButtonsAndWalksBack() throws IOException {
        PageEntity home = page(200, 300);
        PageEntity child = page(240, 360);
        child.setPrePageEntity(home);
        // The second button has no target page, yet it is still shown on the home page.
        home.setAddButtonList(Arrays.asList(button(30, 60, child), button(120, 200, null)));
        EditTextEntity price = new EditTextEntity();
        price.setWidth(100);
        price.setHeight(30);
        price.setEditTextStartX(10);
        price.setEditTextStartY(50);
        price.setBackgroundColor(Color.YELLOW);
        price.setTextSize(12);
        price.setTextColor(Color.RED);
        price.setTextContent("9.99");
        child.setAddEditTextList(Arrays.asList(price));
        Context context = RuntimeEnvironment.getApplication();
        SerializableTools.saveSerializableToFile(context, new ArrayList<>(Arrays.asList(home)), "myApp");

        ShowAppActivity playback = Robolectric.buildActivity(ShowAppActivity.class).setup().get();
        // The home picture is 200 wide and the child picture is 240, so width tells the pages
        // apart.
        assertEquals(200, shownPictureWidth(playback));
        List<Button> buttons = Steps.shown(playback, Button.class);
        assertEquals(2, buttons.size());
        RelativeLayout.LayoutParams place = (RelativeLayout.LayoutParams) buttons.get(0).getLayoutParams();
        // The button is placed by margins taken from start X and start Y, and sized 80x40 from its
        // entity.
        assertEquals(Arrays.asList(30, 60, 80, 40),
                Arrays.asList(place.leftMargin, place.topMargin, place.width, place.height));
        EditText strip = Steps.shown(playback, EditText.class).get(0);
        // The home page has no text entities, yet one EditText is shown, with a GradientDrawable
        // background unlike the ColorDrawable of entity boxes.
        assertTrue(strip.getBackground() instanceof GradientDrawable);

        buttons.get(0).performClick();
        assertEquals(240, shownPictureWidth(playback));
        assertTrue(Steps.shown(playback, Button.class).isEmpty());
        EditText box = Steps.shown(playback, EditText.class).get(0);
        assertEquals("9.99", box.getText().toString());
        assertEquals(Color.RED, box.getCurrentTextColor());
        assertEquals(Color.YELLOW, ((ColorDrawable) box.getBackground()).getColor());
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()), box.getTextSize(), 0.01);
        // A box in playback cannot take focus, so its text cannot be edited.
        assertFalse(box.isFocusable());

        playback.onBackPressed();
        // The first back returns to home with both buttons; the second back, on home, finishes.
        assertEquals(200, shownPictureWidth(playback));
        assertEquals(2, Steps.shown(playback, Button.class).size());
        assertFalse(playback.isFinishing());
        playback.onBackPressed();
        assertTrue(playback.isFinishing());
    }

    @Test
    public void pagesWhosePicturesAreGoneStillPlayAndWalkBack() throws IOException {
        // As on a device, a file that is missing decodes to no bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        PageEntity home = page(200, 300);
        // Deleting the file makes the page's picture fail to decode when shown.
        new File(home.getCurPageEntityFilePath()).delete();
        PageEntity child = page(240, 360);
        new File(child.getCurPageEntityFilePath()).delete();
        child.setPrePageEntity(home);
        home.setAddButtonList(Arrays.asList(button(30, 60, child)));
        SerializableTools.saveSerializableToFile(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(home)), "myApp");

        ShowAppActivity playback = Robolectric.buildActivity(ShowAppActivity.class).setup().get();
        Steps.shown(playback, Button.class).get(0).performClick();
        assertTrue(Steps.shown(playback, Button.class).isEmpty());
        playback.onBackPressed();
        assertEquals(1, Steps.shown(playback, Button.class).size());
        assertFalse(playback.isFinishing());
    }

    /**
     * Each page gets its own temporary PNG of the given size, whose path the page stores.
     */
    private static PageEntity page(int width, int height) throws IOException {
        PageEntity page = new PageEntity();
        page.setCurPageEntityFilePath(Steps.picture(width, height).getPath());
        return page;
    }

    private static AddButtonEntity button(int x, int y, PageEntity target) {
        AddButtonEntity button = new AddButtonEntity();
        button.setBtnStartX(x);
        button.setBtnStartY(y);
        button.setBtnWidth(80);
        button.setBtnHeight(40);
        // A null target gives a button that opens no page.
        button.setIntentPageEntity(target);
        return button;
    }

    private static int shownPictureWidth(ShowAppActivity playback) {
        ImageView picture = playback.findViewById(R.id.img_show);
        // Assumes the image holds a BitmapDrawable; any other drawable throws ClassCastException.
        return ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth();
    }
}

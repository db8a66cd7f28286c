/*
 * Robolectric tests that drive CreateAppActivity as a user would. Each test starts with a fresh
 * editor and uses the Steps helpers to click, touch, drag, answer picture pickers and idle the
 * main looper. The tests cover the home page that must come first, text fields and their size and
 * colour, jump buttons that open child pages, replacing a picture, and the finish flow. That flow
 * shows a permission popup, checks the icon and the name, saves the pages under "myApp" and pins a
 * shortcut.
 */
package com.melnevan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.melnevan.MainActivity;
import com.melnevan.R;
import com.melnevan.instance.EditTextEntity;
import com.melnevan.instance.PageEntity;
import com.melnevan.tools.SerializableTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreateAppActivityTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own fully set-up
     * editor.
     */
    private CreateAppActivity editor = Robolectric.buildActivity(CreateAppActivity.class).setup().get();

    private void addHomePage() throws IOException {
        editor.findViewById(R.id.btn_add_home).performClick();
        // Answers the home-page picker with a 200x300 PNG. The picker must have been started with
        // request code 4097.
        assertEquals(4097, Steps.pick(editor, Steps.picture(200, 300)));
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        // Idling lets posted and delayed work run before the asserts that follow.
        Steps.idle();
    }

    @Test
    public void aHomePageComesBeforeAnyOtherControl() throws IOException {
        click(R.id.btn_add_money);
        // Adding a text field before a home page exists only shows a toast and adds no EditText.
        assertEquals("请先添加主页，再添加!", ShadowToast.getTextOfLatestToast());
        assertTrue(Steps.shown(editor, EditText.class).isEmpty());

        addHomePage();
        assertNotNull(((ImageView) editor.findViewById(R.id.iv_change)).getDrawable());
        click(R.id.btn_add_home);
        // The earlier pick already used up the first picker request, so null means a second
        // home-page click started no new picker.
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        click(R.id.btn_add_money);
        assertEquals(1, Steps.shown(editor, EditText.class).size());
    }

    @Test
    public void textFieldsTakeSizeAndColourAndDragOntoDeleteRemovesThem() throws IOException {
        addHomePage();
        click(R.id.btn_edittext_color);
        assertEquals("请先添加文本！", ShadowToast.getTextOfLatestToast());
        click(R.id.btn_add_money);
        click(R.id.btn_add_money);
        List<EditText> fields = Steps.shown(editor, EditText.class);
        assertEquals(2, fields.size());

        EditText price = fields.get(0);
        // Tapping makes this the current field, so the size bar and the colour buttons below act
        // on it.
        Steps.tap(price);
        price.setText("9.99");
        ((SeekBar) editor.findViewById(R.id.sb_money_size)).setProgress(30);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30,
                editor.getResources().getDisplayMetrics()), price.getTextSize(), 0.01);
        View colours = editor.findViewById(R.id.include_text_color);
        // The colour button toggles the colour panel: VISIBLE after the first click, GONE after
        // the second.
        click(R.id.btn_edittext_color);
        assertEquals(View.VISIBLE, colours.getVisibility());
        click(R.id.iv_text_color_red);
        assertEquals(editor.getColor(R.color.red), price.getCurrentTextColor());
        click(R.id.btn_edittext_color);
        assertEquals(View.GONE, colours.getVisibility());

        // Dropping a field on iv_delete detaches it, so only the price field is saved.
        Steps.dragOnto(fields.get(1), editor.findViewById(R.id.iv_delete));
        assertNull(fields.get(1).getParent());
        // finishApp runs the whole finish flow and reads back what was saved; item 0 is the home
        // page.
        List<EditTextEntity> saved = Steps.finishApp(editor, "Shop").get(0).getAddEditTextList();
        assertEquals(1, saved.size());
        assertEquals("9.99", saved.get(0).getTextContent());
        assertEquals(editor.getColor(R.color.red), saved.get(0).getTextColor());
        // The saved size is the raw progress, 30, not a pixel value.
        assertEquals(30, saved.get(0).getTextSize(), 0.01);
    }

    @Test
    public void jumpButtonsOpenChildPagesAndBackRebuildsTheParent() throws IOException {
        addHomePage();
        click(R.id.btn_add_btn);
        click(R.id.btn_add_btn);
        List<Button> buttons = Steps.shown(editor, Button.class);
        assertEquals(2, buttons.size());
        assertEquals("跳转", buttons.get(0).getText().toString());
        Steps.dragOnto(buttons.get(1), editor.findViewById(R.id.iv_delete));
        assertNull(buttons.get(1).getParent());

        Button jump = buttons.get(0);
        // A press, a one-pixel move and a release on the button. After this, the width and height
        // bars act on this button.
        Steps.touch(jump, MotionEvent.ACTION_DOWN, 1, 1);
        Steps.touch(jump, MotionEvent.ACTION_MOVE, 2, 2);
        Steps.touch(jump, MotionEvent.ACTION_UP, 2, 2);
        ((SeekBar) editor.findViewById(R.id.sb_btn_width)).setProgress(150);
        Steps.idle();
        ((SeekBar) editor.findViewById(R.id.sb_btn_height)).setProgress(70);
        Steps.idle();
        // Progress becomes pixels one for one: 150 becomes width 150 and 70 becomes height 70,
        // once the looper has idled for layout.
        assertEquals(150, jump.getWidth());
        assertEquals(70, jump.getHeight());

        Steps.tap(jump);
        // Tapping a button with no child page starts the child picker with code 4098. The new
        // child page shows none of the parent's buttons.
        assertEquals(4098, Steps.pick(editor, Steps.picture(240, 360)));
        assertTrue(Steps.shown(editor, Button.class).isEmpty());
        click(R.id.btn_add_money);
        Steps.shown(editor, EditText.class).get(0).setText("child");
        Steps.idle();

        editor.onBackPressed();
        Steps.idle();
        // Back on a child page returns to the parent instead of finishing.
        assertFalse(editor.isFinishing());
        assertTrue(Steps.shown(editor, EditText.class).isEmpty());
        List<Button> rebuilt = Steps.shown(editor, Button.class);
        // The parent is rebuilt from its saved state: the child's text field is gone, the deleted
        // button stays gone, and the kept button keeps width 150.
        assertEquals(1, rebuilt.size());
        assertEquals(150, rebuilt.get(0).getWidth());

        Steps.tap(rebuilt.get(0));
        // The button already has a child page, so tapping it starts no picker and shows that page
        // with its text "child".
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        assertEquals("child", Steps.shown(editor, EditText.class).get(0).getText().toString());
        editor.onBackPressed();
        Steps.idle();

        List<PageEntity> saved = Steps.finishApp(editor, "Shop");
        assertEquals(1, saved.size());
        assertTrue(new File(saved.get(0).getCurPageEntityFilePath()).exists());
        assertEquals(1, saved.get(0).getAddButtonList().size());
        PageEntity child = saved.get(0).getAddButtonList().get(0).getIntentPageEntity();
        // Java serialization keeps object identity within one stream, so the child's previous page
        // is the very same saved home object.
        assertSame(saved.get(0), child.getPrePageEntity());
        assertEquals("child", child.getAddEditTextList().get(0).getTextContent());
    }

    @Test
    public void modifyReplacesThePictureAndACancelledPickShowsTheControlsAgain() throws IOException {
        addHomePage();
        click(R.id.btn_add_money);
        click(R.id.btn_add_btn);
        Button jump = Steps.shown(editor, Button.class).get(0);
        Steps.tap(jump);
        // While the child picker is open, the tapped button is hidden.
        assertNotSame(View.VISIBLE, jump.getVisibility());
        // A null picture makes pick answer RESULT_CANCELED; the button shows again.
        assertEquals(4098, Steps.pick(editor, null));
        assertEquals(View.VISIBLE, jump.getVisibility());

        ImageView page = editor.findViewById(R.id.iv_change);
        Drawable before = page.getDrawable();
        click(R.id.btn_modify);
        // Modify starts its own picker, code 4100, and replaces the page's drawable while the
        // other controls stay visible.
        assertEquals(4100, Steps.pick(editor, Steps.picture(240, 360)));
        assertNotSame(before, page.getDrawable());
        assertEquals(View.VISIBLE, jump.getVisibility());

        // On the child page the home page's hidden text field stays hidden.
        Steps.tap(jump);
        Steps.pick(editor, Steps.picture(240, 360));
        click(R.id.btn_modify);
        Steps.pick(editor, Steps.picture(200, 300));
        // The child page has no text field of its own, so an empty list means modify did not show
        // the home page's field.
        assertTrue(Steps.shown(editor, EditText.class).isEmpty());
    }

    @Test
    public void finishingAsksForThePermissionThenChecksSavesAndPinsAShortcut() throws IOException {
        addHomePage();
        View panel = editor.findViewById(R.id.include_shortcut_icon_label);
        click(R.id.btn_done);
        // The first done click leaves the shortcut panel hidden and shows the permission popup
        // instead.
        assertEquals(View.GONE, panel.getVisibility());
        PopupWindow popup = shadowOf(editor.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.pop_btn).performClick();
        Intent settings = shadowOf(editor).getNextStartedActivity();
        // The popup's button opens this app's details page in system settings and then dismisses
        // the popup.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.melnevan", settings.getDataString());
        assertFalse(popup.isShowing());

        click(R.id.btn_done);
        // After the popup has been shown once, done opens the panel directly, and cancel hides it
        // again.
        assertEquals(View.VISIBLE, panel.getVisibility());
        click(R.id.btn_cancel);
        assertEquals(View.GONE, panel.getVisibility());
        click(R.id.btn_done);
        click(R.id.btn_confirm);
        // Confirm checks the icon first and then the name, and shows a toast for the first one
        // that is missing.
        assertEquals("请先选择应用的图标！", ShadowToast.getTextOfLatestToast());
        click(R.id.btn_choose_icon);
        // The icon picker is started with request code 4101.
        assertEquals(4101, Steps.pick(editor, Steps.picture(48, 48)));
        click(R.id.btn_confirm);
        assertEquals("请输入应用的名字！", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.edit_shortcut_label)).setText("Shop");
        click(R.id.btn_confirm);

        // One saved list with one page is stored under "myApp", and a shortcut is pinned whose
        // intent opens ShowAppActivity.
        assertEquals(1, ((List<?>) SerializableTools.getSerializableFromFile(editor, "myApp")).size());
        ShortcutInfo shortcut = editor.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals("Shop", shortcut.getLongLabel().toString());
        assertEquals(ShowAppActivity.class.getName(), shortcut.getIntent().getComponent().getClassName());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("已保存制作，返回主页进入“我的百变”吧！", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Steps.idle();
        Intent next;
        // Started intents that have no component are skipped until the explicit intent from the
        // dialog's positive button.
        do {
            next = shadowOf(editor).getNextStartedActivity();
        } while (next.getComponent() == null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backOnTheHomePageClosesTheEditor() throws IOException {
        addHomePage();
        editor.onBackPressed();
        // On the home page, back finishes the editor at once and shows no dialog.
        assertTrue(editor.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}

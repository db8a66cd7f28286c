/*
 * Lets the user build a chain of picture pages. A gallery picture becomes a home page, draggable
 * text fields and jump buttons are laid over it, and tapping a button saves the current page and
 * opens or creates the page it leads to. curPageEntity is the page being edited, and
 * addButtonEntityList and addEditTextEntityList are the same list objects stored on that page. So
 * each view made by createButton or createEdittextView writes its geometry into the page, while
 * tempButtonList and tempEditTextList keep the views themselves for hiding and showing. Gallery
 * picks started by intentToGallery return through onActivityResult, where the request code decides
 * whether a home page, a target page, a new picture for the current page or a shortcut icon
 * results; savePage renders the screen to a PNG and links or finishes pages, and recoverPageView
 * rebuilds a stored page's views from its entities. Finishing serializes pageEntityList to a file
 * and pins a shortcut that opens ShowAppActivity.
 */
package com.melnevan.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.melnevan.MainActivity;
import com.melnevan.R;
import com.melnevan.databinding.CreateAppBinding;
import com.melnevan.instance.AddButtonEntity;
import com.melnevan.instance.EditTextEntity;
import com.melnevan.instance.PageEntity;
import com.melnevan.tools.LogUtils;
import com.melnevan.tools.PermissionsUtil;
import com.melnevan.tools.SerializableTools;
import com.melnevan.tools.ShortcutManagerTool;
import com.melnevan.tools.StaticConstance;
import com.melnevan.tools.Tools;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so one onClick handles every toolbar, text-color and
 * shortcut-dialog click, dispatching on the view id.
 */
public class CreateAppActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = "CreateAppActivity";

    private CreateAppBinding createAppBinding;
    /**
     * Counter for page image file names under the app's external files dir: a page saved without a
     * path gets "<page>.png" and the counter then rises by one, so the first saved page is 0.png
     * and the next 1.png. It starts at 0 for each new activity instance.
     */
    private int page = 0;
    /**
     * Picture of the page on screen, sampled by text-field drags to pick a background color;
     * replaced when a picture is picked or a stored page is shown.
     */
    private Bitmap bitmap;
    /**
     * Page being edited; null until the first home picture is picked, and onClick refuses every
     * button but add-home while it is null.
     */
    private PageEntity curPageEntity;
    private int pageBtnIndex = 0;
    private int pageEditTextIndex = 0;
    /**
     * Same object as the current page's button list once createButton or recoverPageView has run,
     * so adding or removing here changes the page itself.
     */
    private List<AddButtonEntity> addButtonEntityList = new ArrayList<>();
    private List<EditTextEntity> addEditTextEntityList = new ArrayList<>();
    /**
     * Finished home pages, each the head of a chain linked through button target pages; this list
     * is what gets serialized.
     */
    private List<PageEntity> pageEntityList = new ArrayList<>();
    /**
     * Filled by the background query in onCreate; a non-empty list lets the done button go
     * straight to the icon and label dialog.
     */
    private List<ShortcutInfo> pinnedShortcutsList = new ArrayList<>();

    private PageEntity prePageEntity;
    private Bitmap shortcutIconBitmap = null;
    /**
     * True while no page is in progress: add-home only works then, and savePage only toggles the
     * toolbar. Picking a home picture sets it false, and a HOME save sets it true again.
     */
    private boolean isSaveCurPage = true;
    /**
     * Set once the work has been saved by createDone, so a later back press on the home page
     * leaves without the save prompt.
     */
    private boolean isAppCreateDone = false;
    /**
     * Click locks for add-text and add-button; each is cleared by a message posted with no delay,
     * so the lock lasts only until the main queue reaches that message.
     */
    private boolean isConfirmMoney = true;
    private boolean isAddBtnDone = true;
    /**
     * Set after the permission popup has been shown once, so the next done click opens the icon
     * and label dialog even with no pinned shortcuts.
     */
    private boolean isPermissionClick = false;

    /**
     * Offset from the text field's position to the raw touch point at press, kept so the field
     * stays at the same place under the finger. Example: x 100 and touch 150 give -50, and a
     * finger at 300 puts the field at 250.
     */
    private float dX;
    private float dY;
    private int lastAction;
    /**
     * Same offsets for buttons, kept apart from the text-field ones; dragBtnLastAction tells a tap
     * from a drag.
     */
    private float dragBtnDX;
    private float dragBtnDY;
    private int dragBtnLastAction;
    /**
     * Last button released, the one the width and height bars resize and the one a new target page
     * is linked to; cleared when that page is saved with BUTTON_INTENT.
     */
    private Button globalCurClickButton;
    private AddButtonEntity globalCurClickButtonEntity;
    /**
     * Last text field pressed; the size bar and the color palette act on it only.
     */
    private EditText globalEditText;
    /**
     * Views added to the current page, kept so savePage can hide them before rendering and pick
     * handlers can show them again.
     */
    List<EditText> tempEditTextList = new ArrayList<>();
    List<Button> tempButtonList = new ArrayList<>();

    /**
     * Inflates the layout and goes full screen, loads pinned shortcuts off the main thread, then
     * wires all listeners in initData.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createAppBinding = CreateAppBinding.inflate(getLayoutInflater());
        setContentView(createAppBinding.getRoot());

        final View decorView = getWindow().getDecorView();
        // Immersive sticky full screen: status and navigation bars are hidden and come back only
        // briefly on a swipe, and the layout is sized as if they were absent.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // The inset listener zeroes the content view's padding and consumes the insets, so no
        // child shifts its content away from the system bars.
        decorView.setOnApplyWindowInsetsListener((v, insets) -> {
            View view = findViewById(android.R.id.content);
            if (Build.VERSION.SDK_INT >= 30) {
                insets.getInsets(WindowInsets.Type.systemBars());
            }
            view.setPadding(0, 0, 0, 0);
            return insets.consumeSystemWindowInsets();
        });

        // pinnedShortcutsList is replaced from a background thread when the query returns. Until
        // then it is the empty list from its initializer, so an early done click goes to the
        // permission popup unless isPermissionClick is already set.
        new Thread(() -> pinnedShortcutsList = getSystemService(ShortcutManager.class).getPinnedShortcuts()).start();
        initData();
    }

    /**
     * On a home page, or with no page, back asks to save only when pages exist and nothing was
     * finished. Either answer opens MainActivity, and only "yes" writes pageEntityList first. With
     * no pages it is a plain back.
     */
    @Override
    public void onBackPressed() {
        if (curPageEntity == null || curPageEntity.getPrePageEntity() == null) {
            if (!isAppCreateDone && pageEntityList != null && pageEntityList.size() > 0) {
                Tools.showAlertDialog(this, "提示", "制作尚未保存，是否保存",
                        "是", "否",
                        (dialog, which) -> {
                            SerializableTools.saveSerializableToFile(CreateAppActivity.this,
                                    pageEntityList, StaticConstance.SERIALIZABLE_NAME);
                            Tools.toast(CreateAppActivity.this, "制作已保存，可在“我的百变”中查看！");
                            dialog.dismiss();
                            startActivity(Tools.getIntent(CreateAppActivity.this, MainActivity.class));
                        },
                        (dialog, which) -> {
                            dialog.dismiss();
                            startActivity(Tools.getIntent(CreateAppActivity.this, MainActivity.class));
                        });

            } else {
                super.onBackPressed();
            }
        } else {
            // On a child page: "NONE" matches neither HOME nor BUTTON_INTENT, so the page is
            // rendered and stored with no linking or list reset before its parent page is rebuilt.
            savePage("NONE");
            recoverPageView(0);
        }
    }

    /**
     * Decodes the stored page picture into bitmap, so color sampling follows the page now shown; a
     * null or empty path, or no current page, leaves the screen unchanged.
     */
    private void setCurPageImage(String filePath) {
        if (filePath != null && !"".equals(filePath) && curPageEntity != null) {
            bitmap = BitmapFactory.decodeFile(filePath);
            createAppBinding.ivChange.setImageBitmap(bitmap);
        }
    }

    /**
     * Touches on the root hide the keyboard and the color palette, then return false so the touch
     * still reaches other handlers. The three seek bars act only on the selected text field or
     * button.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initData() {

        createAppBinding.getRoot().setOnTouchListener((v, event) -> {
            Tools.closeInputMethod(CreateAppActivity.this, createAppBinding.getRoot());
            createAppBinding.includeTextColor.llTextColor.setVisibility(View.GONE);
            return false;
        });

        createAppBinding.btnAddHome.setOnClickListener(this);
        createAppBinding.btnAddMoney.setOnClickListener(this);
        createAppBinding.btnAddBtn.setOnClickListener(this);
        createAppBinding.btnDone.setOnClickListener(this);
        createAppBinding.btnModify.setOnClickListener(this);
        createAppBinding.btnEdittextColor.setOnClickListener(this);
        createAppBinding.includeTextColor.llTextColor.setOnClickListener(this);
        createAppBinding.includeTextColor.ivTextColorWhite.setOnClickListener(this);
        createAppBinding.includeTextColor.ivTextColorBlack.setOnClickListener(this);
        createAppBinding.includeTextColor.ivTextColorDarkGray.setOnClickListener(this);
        createAppBinding.includeTextColor.ivTextColorRed.setOnClickListener(this);
        createAppBinding.includeTextColor.ivTextColorGreen.setOnClickListener(this);
        createAppBinding.includeShortcutIconLabel.btnChooseIcon.setOnClickListener(this);
        createAppBinding.includeShortcutIconLabel.btnCancel.setOnClickListener(this);
        createAppBinding.includeShortcutIconLabel.btnConfirm.setOnClickListener(this);

        createAppBinding.sbMoneySize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (globalEditText != null) {
                    // setTextSize(float) reads the progress as sp, while the log shows the result
                    // in pixels, so the two numbers differ by the scaled density.
                    globalEditText.setTextSize(progress);
                    LogUtils.e(TAG, "SIZE = " + globalEditText.getTextSize());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        createAppBinding.sbBtnWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                RelativeLayout.LayoutParams layoutParams;
                if (globalCurClickButton != null) {
                    // The button's own params are changed, so its margins stay; the current height
                    // is kept.
                    layoutParams = (RelativeLayout.LayoutParams) globalCurClickButton.getLayoutParams();
                    // Progress is used directly as a width in pixels.
                    layoutParams.width = progress;
                    layoutParams.height = globalCurClickButton.getHeight();
                    globalCurClickButton.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        createAppBinding.sbBtnHeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                RelativeLayout.LayoutParams layoutParams;
                if (globalCurClickButton != null) {
                    layoutParams = (RelativeLayout.LayoutParams) globalCurClickButton.getLayoutParams();
                    // The measured width replaces any WRAP_CONTENT, so only the height follows the
                    // bar; progress is the height in pixels.
                    layoutParams.width = globalCurClickButton.getWidth();
                    layoutParams.height = progress;
                    globalCurClickButton.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Opens a chooser for any image content; the picked picture comes back to onActivityResult
     * with the same request code, and that code alone decides what the picture is used for.
     */
    private void intentToGallery(int requestCode) {
        Intent intent = new Intent();
        intent.setType("image/*"); // 设置要选择的文件类型
        intent.setAction(Intent.ACTION_GET_CONTENT); // 使用ACTION_GET_CONTENT以允许用户选择文件
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);
    }

    /**
     * Dispatches a picked picture by request code: shortcut icon, new home page, target page for
     * the tapped button, or a new picture for the current page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or a result without a URI lands in the else branch, which only shows
        // again the views hidden before the gallery opened.
        if (resultCode == RESULT_OK && data.getData() != null) {
            Uri uri = data.getData();
            // shortcut icon picked
            if (requestCode == StaticConstance.REQUEST_CODE_SHORTCUT_ICON) {
                try {
                    // Setting the tag marks that an icon was chosen; the confirm button tests only
                    // that the tag is non-null. The early return keeps the page flow untouched.
                    shortcutIconBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    createAppBinding.includeShortcutIconLabel.ivShortcutIcon.setImageBitmap(shortcutIconBitmap);
                    createAppBinding.includeShortcutIconLabel.ivShortcutIcon.setTag(1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            } else {
                try {
                    Bitmap tempbitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    createAppBinding.ivChange.setImageBitmap(tempbitmap);
                    // bitmap is taken from the image view after it has laid out, so it matches the
                    // picture as scaled on screen, which is what touch-position color sampling
                    // expects.
                    createAppBinding.ivChange.post(() -> bitmap = Tools.viewToBitmap(CreateAppActivity.this,
                            createAppBinding.ivChange));
                } catch (IOException e) {
                    // No page is made or changed from a picture that can't be read; the controls
                    // come back as after a cancelled pick.
                    e.printStackTrace();
                    Tools.toast(this, "图片读取失败，请重新选择！");
                    setAddedEditTextsVisibility(View.VISIBLE);
                    setAddedButtonsVisibility(View.VISIBLE);
                    return;
                }
                // home page picture picked
                if (requestCode == StaticConstance.REQUEST_CODE_SELECT_PICTURE) {
                    LogUtils.e(TAG, "StaticConstance.REQUEST_CODE_SELECT_PICTURE ");

                    // A new head page with no lists yet; isSaveCurPage false means the next
                    // savePage will render and store it.
                    curPageEntity = new PageEntity();
                    isSaveCurPage = false;
                    pageBtnIndex = 0;
                } else if (requestCode == StaticConstance.REQUEST_CODE_SON_PICTURE) {
                    // picture for the page a button jumps to
                    if (globalEditText != null) {
                        // Hides the selected field and the tapped button so neither shows in the
                        // render of the new page.
                        globalEditText.setVisibility(View.GONE);
                    }
                    if (globalCurClickButton != null) {
                        globalCurClickButton.setVisibility(View.INVISIBLE);

                    }
                    PageEntity pageEntity = new PageEntity();
                    // The back link that recoverPageView(0) and the HOME walk in savePage follow.
                    pageEntity.setPrePageEntity(curPageEntity);
                    int lastButtonIndex = curPageEntity.getAddButtonList().size() - 1;

                    // Index of the last button on the previous page, floored at 0. Example: 3
                    // buttons give 2, and 1 or 0 buttons give 0.
                    pageBtnIndex = (lastButtonIndex <= 0) ? 0 : lastButtonIndex;
                    curPageEntity = pageEntity;

                    // Renders the new page to its own PNG, stores it as the tapped button's
                    // target, removes that button view and gives the new page fresh lists.
                    savePage("BUTTON_INTENT");

                } else if (requestCode == StaticConstance.REQUEST_CODE_MODIFY_PICTURE) {
                    // home page picture replaced
                    savePage("CURRENT");
                    setAddedEditTextsVisibility(View.VISIBLE);
                    setAddedButtonsVisibility(View.VISIBLE);
                }

            }
        } else {

            //点修改主页时取消选择图片返回页面
            setAddedEditTextsVisibility(View.VISIBLE);
            setAddedButtonsVisibility(View.VISIBLE);

        }
    }

    /**
     * Hides the keyboard first on every click. Add-home needs no page in progress, and every other
     * control needs a current page.
     */
    @Override
    public void onClick(View v) {
        Tools.closeInputMethod(this, createAppBinding.getRoot());
        if (v.getId() == R.id.btn_add_home) {
            if (isSaveCurPage) {
                intentToGallery(StaticConstance.REQUEST_CODE_SELECT_PICTURE);
            }
        } else {
            if (curPageEntity != null) {
                switch (v.getId()) {
                    case R.id.btn_add_money:
                        if (isConfirmMoney) {
                            createEdittextView(0, null);
                            isConfirmMoney = false;
                            // Re-enabled by a message posted with no delay, so a click that
                            // reaches the queue before that message gets the toast instead of a
                            // second field.
                            createAppBinding.getRoot().postDelayed(() -> isConfirmMoney = true, 0);
                        } else {
                            Tools.toast(this, "点太快了");
                        }

                        break;
                    case R.id.btn_add_btn:
                        // Clears the text lock too, so a pending add-text lock never outlives an
                        // add-button click.
                        isConfirmMoney = true;
                        if (isAddBtnDone) {
                            createButton(0, null);
                            isAddBtnDone = false;
                            createAppBinding.getRoot().postDelayed(() -> isAddBtnDone = true, 0);
                        } else {
                            Tools.toast(this, "点太快了");
                        }
                        break;
                    case R.id.btn_done:
                        // The icon and label dialog opens when shortcuts are already pinned or the
                        // popup was shown before. Otherwise the first click only shows the
                        // permission popup and sets the flag.
                        if (isPermissionClick || (pinnedShortcutsList != null && pinnedShortcutsList.size() > 0)) {
                            createAppBinding.includeShortcutIconLabel.llShortcutIconLabel.setVisibility(View.VISIBLE);
                        } else {
                            popupView(null, null, null);
                            isPermissionClick = true;
                        }
                        break;
                    case R.id.btn_modify:
                        // The picked picture comes back as REQUEST_CODE_MODIFY_PICTURE, which
                        // renders the current page again.
                        intentToGallery(StaticConstance.REQUEST_CODE_MODIFY_PICTURE);
                        break;
                    case R.id.btn_edittext_color:
                        if (globalEditText != null) {
                            // Toggles the palette; with no field selected there is nothing to
                            // color, so a toast is shown instead.
                            if (createAppBinding.includeTextColor.llTextColor.getVisibility() == View.VISIBLE) {
                                createAppBinding.includeTextColor.llTextColor.setVisibility(View.GONE);
                            } else {
                                createAppBinding.includeTextColor.llTextColor.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Tools.toast(this, "请先添加文本！");
                        }
                        break;
                    case R.id.ll_text_color:
                        // Consumes clicks on the palette background so it stays open; root touches
                        // elsewhere hide it.
                        createAppBinding.includeTextColor.llTextColor.setVisibility(View.VISIBLE);

                        break;
                    case R.id.iv_text_color_white:
                        // Each swatch colors only the selected field; the value comes from the app
                        // color resources.
                        setEditTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.iv_text_color_black:
                        setEditTextColor(getResources().getColor(R.color.black));
                        break;
                    case R.id.iv_text_color_dark_gray:
                        setEditTextColor(getResources().getColor(R.color.dark_gray));
                        break;
                    case R.id.iv_text_color_red:
                        setEditTextColor(getResources().getColor(R.color.red));
                        break;
                    case R.id.iv_text_color_green:
                        setEditTextColor(getResources().getColor(R.color.green));
                        break;
                    case R.id.btn_choose_icon:
                        intentToGallery(StaticConstance.REQUEST_CODE_SHORTCUT_ICON);
                        break;
                    case R.id.btn_cancel:
                        createAppBinding.includeShortcutIconLabel.llShortcutIconLabel.setVisibility(View.GONE);
                        break;
                    case R.id.btn_confirm:
                        // Confirm needs both a picked icon, known by the image view's tag, and a
                        // non-empty label before it hides the dialog and finishes.
                        if (createAppBinding.includeShortcutIconLabel.ivShortcutIcon.getTag() == null) {
                            Tools.toast(this, "请先选择应用的图标！");
                        } else if ("".equals(createAppBinding.includeShortcutIconLabel.editShortcutLabel.getText().toString())) {
                            Tools.toast(this, "请输入应用的名字！");
                        } else {
                            createAppBinding.includeShortcutIconLabel.llShortcutIconLabel.setVisibility(View.GONE);
                            createDone(shortcutIconBitmap,
                                    createAppBinding.includeShortcutIconLabel.editShortcutLabel.getText().toString());
                        }
                        break;
                }
            } else {
                Tools.toast(this, "请先添加主页，再添加!");
            }
        }


    }

    /**
     * Saves everything and pins a shortcut. If the last released button is still visible, the
     * current page is first stored as that button's target. Then the HOME save walks to the head
     * of the chain, adds it to pageEntityList, and the list is serialized before the shortcut is
     * made.
     */
    private void createDone(Bitmap icon, String label) {

        if (globalCurClickButton != null && globalCurClickButton.getVisibility() == View.VISIBLE) {
            // BUTTON_INTENT leaves isSaveCurPage false, so the HOME save that follows still
            // renders the page.
            savePage("BUTTON_INTENT");
        }
        savePage("HOME");
        pageBtnIndex = 0;
        pageEditTextIndex = 0;
        if (globalCurClickButton != null) {
            createAppBinding.getRoot().removeView(globalCurClickButton);
        }
        // Read again from the same field as label, so the shortcut gets the same text for both
        // label arguments.
        String showLabel = createAppBinding.includeShortcutIconLabel.editShortcutLabel.getText().toString();
        isAppCreateDone = true;
        //完成时保存数据

        SerializableTools.saveSerializableToFile(this, pageEntityList,
                StaticConstance.SERIALIZABLE_NAME);
        LogUtils.e(TAG, "pageEntityList size = " + pageEntityList.size());

        ShortcutManagerTool shortcutManagerTool = new ShortcutManagerTool(CreateAppActivity.this);
        shortcutManagerTool.createShortcut(ShowAppActivity.class,
                icon, label, showLabel);

        // Both answers open MainActivity; the second also finishes this activity first.
        Tools.showAlertDialog(this, "提示", "已保存制作，返回主页进入“我的百变”吧！",
                "确认", "返回",
                (dialog, which) -> {
                    dialog.dismiss();
                    startActivity(Tools.getIntent(CreateAppActivity.this, MainActivity.class));
                },
                (dialog, which) -> {
                    finish();
                    dialog.dismiss();
                    startActivity(Tools.getIntent(CreateAppActivity.this, MainActivity.class));
                });

    }

    /**
     * Modes: "HOME" ends a chain, "BUTTON_INTENT" links the current page to the selected button,
     * and any other string, such as "CURRENT" or "NONE", only renders and stores the image. When
     * isSaveCurPage is true nothing is rendered; only the toolbar is hidden and shown again.
     */
    private void savePage(String saveMode) {
        // Toolbar and delete target are hidden so they are not in the render.
        createAppBinding.llFunctionBtn.setVisibility(View.GONE);
        createAppBinding.ivDelete.setVisibility(View.GONE);
        LogUtils.e(TAG, "isSaveCurPage = " + isSaveCurPage);
        if (!isSaveCurPage) {
            String curPageFilePath = curPageEntity.getCurPageEntityFilePath();
            // A path is assigned once per page; later saves of the same page overwrite the same
            // file. Example: with page at 0 the path ends in "/bbc/0.png" and page becomes 1.
            if (curPageFilePath == null || "".equals(curPageFilePath)) {

                // Makes sure the bbc folder exists before the bitmap is written into it.
                File bbcFile = new File(getExternalFilesDir(null).getPath(), "bbc/");
                if (!bbcFile.exists()) {
                    bbcFile.mkdirs();
                }

                curPageFilePath = getExternalFilesDir(null).getPath() +
                        "/bbc/" + page + ".png";
                LogUtils.e(TAG, "curPageFilePath = " + curPageFilePath);
                page += 1;
            }
            LogUtils.e(TAG, "cur file path = " + curPageFilePath);


            //存为图片时隐藏所有控件
            setAddedEditTextsVisibility(View.GONE);
            setAddedButtonsVisibility(View.GONE);
            if (globalCurClickButton != null) {
                globalCurClickButton.setVisibility(View.INVISIBLE);
            }
            if (globalEditText != null) {
                globalEditText.setVisibility(View.GONE);

            }
            // The render shows only the picture, since all added views are hidden; their positions
            // live in the entities and are rebuilt by recoverPageView.
            Bitmap pageBitmap = Tools.viewToBitmap(this, createAppBinding.getRoot());


            // Shows the render in the image view, so the screen keeps looking the same while the
            // added views are hidden.
            createAppBinding.ivChange.setImageBitmap(pageBitmap);
            Tools.saveBitmapToFile(this, pageBitmap, curPageFilePath);
            curPageEntity.setCurPageEntityFilePath(curPageFilePath);

            if (saveMode.equals("HOME")) {
                // walk back to the first page of the chain
                while (curPageEntity.getPrePageEntity() != null) {
                    curPageEntity = curPageEntity.getPrePageEntity();
                }
                if (pageEntityList.contains(curPageEntity)) {
                    int index = pageEntityList.indexOf(curPageEntity);
                    pageEntityList.add(index, curPageEntity);
                } else {
                    pageEntityList.add(curPageEntity);
                }
                // Allows the next add-home and clears the image, leaving an empty screen for a new
                // home page.
                isSaveCurPage = true;
                createAppBinding.ivChange.setImageBitmap(null);
            } else if (saveMode.equals("BUTTON_INTENT")) {
                // Stays false so the new page is still rendered by later saves.
                isSaveCurPage = false;

                // Requires a selected button entity; this mode is reached only after a button has
                // been released.
                globalCurClickButtonEntity.setIntentPageEntity(curPageEntity);

                createAppBinding.getRoot().removeView(globalCurClickButton);

                // New lists, so views added on the next page do not write into the previous page's
                // lists, and the previous page's hidden views are not shown again on the next page.
                addButtonEntityList = new ArrayList<>();
                addEditTextEntityList = new ArrayList<>();
                tempButtonList.clear();
                tempEditTextList.clear();
                // Cleared so the size bars, color palette and the next link do not act on views of
                // the previous page.
                globalCurClickButton = null;
                globalCurClickButtonEntity = null;
                globalEditText = null;

            }
        }
        createAppBinding.llFunctionBtn.setVisibility(View.VISIBLE);


    }

    /**
     * Changes only the selected field. requestLayout starts a layout pass, during which the
     * layout-change listener from createEdittextView can record the new color into the field's
     * entity.
     */
    private void setEditTextColor(int color) {
        if (globalEditText != null) {
            globalEditText.setTextColor(color);
            globalEditText.requestLayout();

        }
    }

    /**
     * isRecover 0 makes a new white, 24sp, single-line field at margins 100,100. -1 rebuilds one
     * from editTextEntity and copies its values into a fresh entity. Any other value leaves the
     * field with view defaults and an empty entity. curPageEntity must not be null, because the
     * new entity is added to the page's list at the end.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void createEdittextView(int isRecover, @Nullable EditTextEntity editTextEntity) {

        EditText editText = new EditText(this);
        editText.setCursorVisible(true);
        editText.setLongClickable(false);

        EditTextEntity addEditTextEntity = new EditTextEntity();
        if (isRecover == 0) {
            editText.setHint("     ");
            editText.setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_background));
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 100;
            layoutParams.topMargin = 100;
            editText.setLayoutParams(layoutParams);
            editText.setTextColor(Color.WHITE);
            editText.setHintTextColor(Color.WHITE);
            editText.setTextSize(24f);
            editText.setSingleLine(true);
        } else if (isRecover == -1) {
            int width = editTextEntity.getWidth();
            int height = editTextEntity.getHeight();
            float editTextStartX = editTextEntity.getEditTextStartX();
            float editTextStartY = editTextEntity.getEditTextStartY();
            int backgroundColor = editTextEntity.getBackgroundColor();
            float textSize = editTextEntity.getTextSize();
            int textColor = editTextEntity.getTextColor();
            String textContent = editTextEntity.getTextContent();

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,
                    height);
            // Stored x and y become margins, cut to whole pixels.
            layoutParams.leftMargin = (int) editTextStartX;
            layoutParams.topMargin = (int) editTextStartY;
            editText.setLayoutParams(layoutParams);

            editText.setBackgroundColor(backgroundColor);

            editText.setTextSize(textSize);
            editText.setTextColor(textColor);
            editText.setText(textContent);
            editText.setSingleLine(true);

            addEditTextEntity.setWidth(width);
            addEditTextEntity.setHeight(height);
            addEditTextEntity.setEditTextStartX(editTextStartX);
            addEditTextEntity.setEditTextStartY(editTextStartY);
            addEditTextEntity.setBackgroundColor(backgroundColor);
            addEditTextEntity.setTextSize(textSize);
            addEditTextEntity.setTextColor(textColor);
            addEditTextEntity.setTextContent(textContent);

        }
        editText.setPadding(0, 0, 0, 0);
        createAppBinding.getRoot().addView(editText);
        // Press selects the field, moves drag it and tint it, and release over the delete target
        // removes it. Returning false lets the EditText still handle the touch for focus and
        // cursor.
        editText.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    globalEditText = (EditText) v;

                    dX = v.getX() - event.getRawX();
                    dY = v.getY() - event.getRawY();


                    lastAction = MotionEvent.ACTION_DOWN;

                    break;

                case MotionEvent.ACTION_MOVE:
                    createAppBinding.llFunctionBtn.setVisibility(View.GONE);
                    createAppBinding.ivDelete.setVisibility(View.VISIBLE);
                    // A zero-duration animation moves the view at once to the finger minus the
                    // offset saved on press.
                    v.animate()
                            .x(event.getRawX() + dX)
                            .y(event.getRawY() + dY)
                            .setDuration(0)
                            .start();

                    lastAction = MotionEvent.ACTION_MOVE;
                    // Samples the page bitmap near the finger so the field's background blends
                    // with the picture. Example: raw (500, 300), a field 200 wide and a 60px
                    // status bar sample (400, 240).
                    int colorAtPosition = Tools.getColorAtPosition(bitmap,
                            Math.abs((int) event.getRawX() - editText.getWidth() / 2),
                            Math.abs((int) event.getRawY() - Tools.getStatusBarHeight(this)));
                    editText.setBackgroundColor(colorAtPosition);
                    addEditTextEntity.setBackgroundColor(colorAtPosition);
                    //判断是否进入删除;位置
                    isViewInBounds(createAppBinding.ivDelete, (int) event.getRawX(),
                            (int) event.getRawY());
                    break;
                case MotionEvent.ACTION_UP:
                    // The same bounds test decides deletion: the view leaves the root and its
                    // entity leaves the page's list, so it is neither rendered nor rebuilt.
                    boolean isDelete = isViewInBounds(createAppBinding.ivDelete, (int) event.getRawX(),
                            (int) event.getRawY());
                    if (isDelete) {
                        createAppBinding.getRoot().removeView(v);
                        createAppBinding.ivDelete.setBackground(getDrawable(R.drawable.circle_shape_dark_gray));
                        if (curPageEntity != null && curPageEntity.getAddEditTextList() != null
                                && curPageEntity.getAddEditTextList().size() > 0) {
                            curPageEntity.getAddEditTextList().remove(addEditTextEntity);
                        }
                    }
                    LogUtils.e(TAG, "edittext upuopupupupupupupu");
                    createAppBinding.llFunctionBtn.setVisibility(View.VISIBLE);
                    createAppBinding.ivDelete.setVisibility(View.GONE);

                    break;
                default:
                    return false;
            }
            return false;
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke posts its own update one second later, giving layout time to
                // settle before size, position, text size, color and text are read.
                editText.requestLayout();

                editText.postDelayed(() -> {
                    addEditTextEntity.setWidth(editText.getWidth());
                    addEditTextEntity.setHeight(editText.getHeight());
                    addEditTextEntity.setEditTextStartX(editText.getX());
                    addEditTextEntity.setEditTextStartY(editText.getY());
                    // getTextSize is in pixels and restoring uses setTextSize in sp, so the stored
                    // value is pixels divided by the scaled density. For example, 72px at a
                    // density of 3 is stored as 24.
                    addEditTextEntity.setTextSize(editText.getTextSize() / getResources().getDisplayMetrics().scaledDensity);
                    addEditTextEntity.setTextColor(editText.getCurrentTextColor());
                    addEditTextEntity.setTextContent(editText.getText().toString());
                }, 1000);


            }
        });

        // Records the field on every layout, so a drag, resize, color change or text edit reaches
        // the entity without waiting for the delayed update.
        editText.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            addEditTextEntity.setWidth(right - left);
            addEditTextEntity.setHeight(bottom - top);
            addEditTextEntity.setEditTextStartX(editText.getX());
            addEditTextEntity.setEditTextStartY(editText.getY());
            addEditTextEntity.setTextSize(editText.getTextSize() / getResources().getDisplayMetrics().scaledDensity);
            addEditTextEntity.setTextColor(editText.getCurrentTextColor());
            addEditTextEntity.setTextContent(editText.getText().toString());

            LogUtils.e(TAG, "setWidth = " + addEditTextEntity.getWidth());
            LogUtils.e(TAG, "setHeight = " + addEditTextEntity.getHeight());
            LogUtils.e(TAG, "setSize = " + addEditTextEntity.getTextSize());
            LogUtils.e(TAG, "content = " + addEditTextEntity.getTextContent());
        });

        tempEditTextList.add(editText);

        addEditTextEntityList.add(addEditTextEntity);
        curPageEntity.setAddEditTextList(addEditTextEntityList);
    }

    /**
     * isRecover 0 makes a new button. -1 rebuilds one from buttonEntity and keeps its link to a
     * target page. Tapping a button opens or creates its target page; dragging it onto the delete
     * target removes it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void createButton(int isRecover, @Nullable AddButtonEntity buttonEntity) {
        Button button = new Button(this);
        button.setText("跳转");

        AddButtonEntity addButtonEntity = new AddButtonEntity();
        // New button at margins 100,100, sized to its text.
        if (isRecover == 0) {

            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 100;
            layoutParams.topMargin = 100;


            button.setLayoutParams(layoutParams);
        } else if (isRecover == -1) {
            int btnWidth = buttonEntity.getBtnWidth();
            int btnHeight = buttonEntity.getBtnHeight();
            // Stored floats are cut to whole pixels for margins.
            int startX = (int) buttonEntity.getBtnStartX();
            int startY = (int) buttonEntity.getBtnStartY();

            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(btnWidth, btnHeight);

            layoutParams.leftMargin = startX;
            layoutParams.topMargin = startY;
            button.setLayoutParams(layoutParams);
            button.requestLayout();
            // One second later the entity gets the geometry the button really laid out to.
            button.postDelayed(() -> {
                addButtonEntity.setBtnStartX(button.getX());
                addButtonEntity.setBtnStartY(button.getY());
                addButtonEntity.setBtnWidth(button.getWidth());
                addButtonEntity.setBtnHeight(button.getHeight());

            }, 1000);

            // Keeps the link, so the rebuilt button still opens its stored target page.
            PageEntity intentPageEntity = buttonEntity.getIntentPageEntity();
            if (intentPageEntity != null) {
                addButtonEntity.setIntentPageEntity(intentPageEntity);
            }

        }
        createAppBinding.getRoot().addView(button);
        // Every return here is true, so the Button's own click handling never runs. A tap is a
        // press followed by a release with no move in between, which leaves dragBtnLastAction at
        // ACTION_DOWN.
        button.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragBtnDX = v.getX() - event.getRawX();
                    dragBtnDY = v.getY() - event.getRawY();
                    dragBtnLastAction = MotionEvent.ACTION_DOWN;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    createAppBinding.llFunctionBtn.setVisibility(View.GONE);
                    createAppBinding.ivDelete.setVisibility(View.VISIBLE);
                    v.animate()
                            .x(event.getRawX() + dragBtnDX)
                            .y(event.getRawY() + dragBtnDY)
                            .setDuration(0)
                            .start();

                    dragBtnLastAction = MotionEvent.ACTION_MOVE;
                    //判断是否进入删除;位置
                    isViewInBounds(createAppBinding.ivDelete, (int) event.getRawX(),
                            (int) event.getRawY());

                    return true;
                case MotionEvent.ACTION_UP:
                    //判断是否有图片数据如果有，则进行跳转并隐藏其它组件，

                    globalCurClickButton = (Button) v;
                    globalCurClickButtonEntity = addButtonEntity;

                    addButtonEntity.setBtnStartX(button.getX());
                    addButtonEntity.setBtnStartY(button.getY());
                    addButtonEntity.setBtnWidth(button.getWidth());
                    addButtonEntity.setBtnHeight(button.getHeight());
                    createAppBinding.llFunctionBtn.setVisibility(View.VISIBLE);
                    createAppBinding.ivDelete.setVisibility(View.GONE);
                    // Only a tap leads to the target page; setting dragBtnLastAction to ACTION_UP
                    // stops a later release from repeating this without a new press.
                    if (dragBtnLastAction == MotionEvent.ACTION_DOWN) {

                        dragBtnLastAction = MotionEvent.ACTION_UP;
                        //跳转页面之前，保存当前页面为图片
                        savePage("CURRENT");
                        // An existing target page is rebuilt in place. Otherwise a picture is
                        // picked, and REQUEST_CODE_SON_PICTURE creates the target page.
                        if (addButtonEntity.getIntentPageEntity() != null) {
                            recoverPageView(1);
                        } else {
                            intentToGallery(StaticConstance.REQUEST_CODE_SON_PICTURE);
                        }
                    }
                    //判断是否进入删除;位置
                    boolean isDelete = isViewInBounds(createAppBinding.ivDelete, (int) event.getRawX(),
                            (int) event.getRawY());
                    if (isDelete) {
                        createAppBinding.getRoot().removeView(v);
                        createAppBinding.ivDelete.setBackground(getDrawable(R.drawable.circle_shape_dark_gray));
                        if (curPageEntity != null && curPageEntity.getAddButtonList() != null
                                && curPageEntity.getAddButtonList().size() > 0) {
                            curPageEntity.getAddButtonList().remove(addButtonEntity);
                        }
                    }
                    LogUtils.e(TAG, "button upuopupupupupupupu");
                    createAppBinding.llFunctionBtn.setVisibility(View.VISIBLE);
                    createAppBinding.ivDelete.setVisibility(View.GONE);
                    return true;

                default:
                    return false;
            }
        });

        // Geometry is stored here only when the size changes; moves alone are recorded on release.
        button.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if ((right - left != oldRight - oldLeft) || (bottom - top != oldBottom - oldTop)) {
                addButtonEntity.setBtnStartX(button.getX());
                addButtonEntity.setBtnStartY(button.getY());
                addButtonEntity.setBtnWidth(button.getWidth());
                addButtonEntity.setBtnHeight(button.getHeight());
            }
        });

        tempButtonList.add(button);
        addButtonEntityList.add(addButtonEntity);
        // Needs a current page; the list set here is the same object as addButtonEntityList, so
        // each button added later joins the page too.
        curPageEntity.setAddButtonList(addButtonEntityList);
        LogUtils.e(TAG, "SIZE = " + curPageEntity.getAddButtonList().size());

    }

    /**
     * 0 moves to the parent page, 1 moves to the selected button's target, and any value above 1
     * does nothing. Any negative value keeps the current page and rebuilds its views. A null page
     * after the move returns before rebuilding, leaving curPageEntity null.
     */
    private void recoverPageView(int beforeOrAfter) {

        if (beforeOrAfter > 1) {
            return;
        }
        if (tempButtonList != null) {
            // Forgets the previous page's views for hide and show; the views themselves stay in
            // the root.
            tempButtonList.clear();
        }
        if (tempEditTextList != null) {
            tempEditTextList.clear();
        }

        if (beforeOrAfter == 0) {
            curPageEntity = curPageEntity.getPrePageEntity();
        } else if (beforeOrAfter == 1) {
            curPageEntity = globalCurClickButtonEntity.getIntentPageEntity();
        }
        if (curPageEntity == null) {
            return;
        }


        setCurPageImage(curPageEntity.getCurPageEntityFilePath());

        // The stored entities are copied out and the page's own list is emptied, because each
        // createButton(-1, ...) adds a fresh entity back to that same list. Example: 2 stored
        // buttons give 2 copies, an empty list, then 2 new entries again.
        addButtonEntityList = curPageEntity.getAddButtonList();
        List<AddButtonEntity> tempAddButtonList = new ArrayList<>();
        if (addButtonEntityList != null) {
            if (addButtonEntityList.size() > 0) {
                tempAddButtonList.addAll(addButtonEntityList);

                pageBtnIndex = addButtonEntityList.size();
                addButtonEntityList.clear();
                curPageEntity.setAddButtonList(addButtonEntityList);
                LogUtils.e(TAG, "temp size = " + tempAddButtonList.size());
                for (AddButtonEntity addButtonEntity : tempAddButtonList) {
                    createButton(-1, addButtonEntity);
                }
            }
        } else {
            // With no stored list, a fresh one is made; it becomes the page's list on the first
            // createButton.
            addButtonEntityList = new ArrayList<>();
        }


        // Same copy, clear and rebuild for text fields, so each stored field ends up once in the
        // page's list.
        addEditTextEntityList = curPageEntity.getAddEditTextList();
        List<EditTextEntity> tempAddEditTextList = new ArrayList<>();
        if (addEditTextEntityList != null) {
            if (addEditTextEntityList.size() > 0) {
                tempAddEditTextList.addAll(addEditTextEntityList);
                pageEditTextIndex = addEditTextEntityList.size();
                addEditTextEntityList.clear();
                curPageEntity.setAddEditTextList(addEditTextEntityList);
                LogUtils.e(TAG, "tempEditTextList size = " + tempAddEditTextList.size());
                for (EditTextEntity editTextEntity : tempAddEditTextList) {
                    createEdittextView(-1, editTextEntity);
                }
            }
        } else {
            addEditTextEntityList = new ArrayList<>();
        }

    }

    /**
     * Acts only on the views listed for the current page, in tempEditTextList.
     */
    private void setAddedEditTextsVisibility(int visibility) {
        if (tempEditTextList != null && tempEditTextList.size() > 0) {
            for (EditText editText : tempEditTextList) {
                editText.setVisibility(visibility);
            }
        }

    }

    /**
     * Same for the buttons listed in tempButtonList.
     */
    private void setAddedButtonsVisibility(int visibility) {
        if (tempButtonList != null && tempButtonList.size() > 0) {
            for (Button button : tempButtonList) {
                button.setVisibility(visibility);
            }
        }

    }

    /**
     * Both the view's screen location and the raw touch point are screen coordinates, and the
     * edges count as inside. Example: a 100x100 target at (900, 1800) contains (950, 1850) and
     * (1000, 1900). The target turns red when the point is inside and dark gray otherwise.
     */
    private boolean isViewInBounds(View view, int x, int y) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int viewX = location[0];
        int viewY = location[1];
        int viewRight = viewX + view.getWidth();
        int viewBottom = viewY + view.getHeight();
        boolean isBounds = x >= viewX && x <= viewRight && y >= viewY && y <= viewBottom;
        if (isBounds) {

            createAppBinding.ivDelete.setBackground(getDrawable(R.drawable.circle_shape_red));
        } else {
            createAppBinding.ivDelete.setBackground(getDrawable(R.drawable.circle_shape_dark_gray));
        }

        return isBounds;
    }

    /**
     * Shows a 1000x500 pixel popup at the screen centre and dims the window to half alpha until it
     * is dismissed. A non-empty title replaces the layout's text, and its button opens the
     * permission settings and closes the popup.
     */
    private void popupView(String title, String content, View.OnClickListener onClickListener) {
        // 加载PopupWindow布局
        LayoutInflater inflater = LayoutInflater.from(this);
        View popupView = inflater.inflate(R.layout.popup_layout, null);

        // 创建PopupWindow对象
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置PopupWindow的宽度和高度
        int width = 1000;
        int height = 500;
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);

        // 添加遮罩层
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The window alpha dims the whole activity behind the popup; the dismiss listener sets it
        // back to fully opaque.
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);

        // 设置PopupWindow的消失监听器
        popupWindow.setOnDismissListener(() -> {
            layoutParams.alpha = 1.0f;
            getWindow().setAttributes(layoutParams);
        });
        TextView textView = popupView.findViewById(R.id.pop_tv_tittle);
        if (title != null && !"".equals(title)) {
            textView.setText(title);
        }
        // 设置PopupWindow中的控件和点击事件等
        View button = popupView.findViewById(R.id.pop_btn);
        button.setOnClickListener(v -> {
            PermissionsUtil.openPermissionsSettings(CreateAppActivity.this);
            popupWindow.dismiss();

        });

        // 显示PopupWindow
        View decorView = getWindow().getDecorView();
        // Shown from the decor view's root, so the popup is centred on the whole window.
        View rootView = decorView.getRootView();
        popupWindow.showAtLocation(rootView,
                Gravity.CENTER, 0, 0);
    }
}

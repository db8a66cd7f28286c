/*
 * Replays saved pages: it reads a list of PageEntity from a serialized file and shows the first
 * page's image full screen. It overlays that image with transparent buttons that jump to a linked
 * page and with read-only text boxes. It also draws a gradient strip whose colours are sampled
 * from the top of the image. curPageEntity, tempButtonList and tempEditTextList hold the state
 * shared by all the page-drawing methods. Each page change clears the old overlays and then
 * rebuilds them through createButton, createEdittextView and statusBarShadow, in that order. Back
 * walks the prePageEntity chain until none is left.
 */
package com.melnevan.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melnevan.databinding.ShowAppBinding;
import com.melnevan.instance.AddButtonEntity;
import com.melnevan.instance.EditTextEntity;
import com.melnevan.instance.PageEntity;
import com.melnevan.tools.LogUtils;
import com.melnevan.tools.SerializableTools;
import com.melnevan.tools.StaticConstance;
import com.melnevan.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class ShowAppActivity extends BaseActivity {

    /**
     * Page now on screen. It stays null until addFunctionButton finds a saved page, and while
     * null, back falls through to the default behaviour.
     */
    private PageEntity curPageEntity;
    private final String TAG = "ShowAppActivity";
    List<PageEntity> pageEntityList = new ArrayList<>();
    /**
     * Views added to the root for the current page, kept so they can be removed when the page
     * changes. tempEditTextList also holds the gradient strip.
     */
    List<Button> tempButtonList = new ArrayList<>();
    List<EditText> tempEditTextList = new ArrayList<>();
    /**
     * Both stay 0 when no page was loaded, which gives a strip with no size.
     */
    private int screenWidth;
    private int statusHeight;
    private ShowAppBinding showAppBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showAppBinding = ShowAppBinding.inflate(getLayoutInflater());
        setContentView(showAppBinding.getRoot());

        // These flags hide the navigation bar and lay the content out as if it were hidden.
        View decorView = getWindow().getDecorView();

        // 老版本兼容写法：布局稳定并隐藏导航栏
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );

        // Both branches set all four content paddings to 0, and the insets are returned consumed.
        decorView.setOnApplyWindowInsetsListener((v, insets) -> {
            View content = findViewById(android.R.id.content);
            if (Build.VERSION.SDK_INT >= 30) {
                insets.getInsets(WindowInsets.Type.systemBars());
                content.setPadding(
                        0,
                        0,
                        0,
                        0
                );
            } else {
                content.setPadding(0, 0, 0, 0);
            }
            return insets.consumeSystemWindowInsets();
        });
        // initData must run first because addFunctionButton reads pageEntityList. With no saved
        // pages, only the dialog appears and addFunctionButton draws nothing.
        initData();
        addFunctionButton();
    }

    private void initData() {
        // The unchecked cast accepts whatever list was serialized under SERIALIZABLE_NAME. The
        // code below handles a null or empty result.
        pageEntityList = (List<PageEntity>) SerializableTools.getSerializableFromFile(this,
                StaticConstance.SERIALIZABLE_NAME);
        if (pageEntityList == null || pageEntityList.size() <= 0) {
            LogUtils.e(TAG, "NULL = " + (pageEntityList == null));
            Tools.showAlertDialog(this,
                    "提示",
                    "尚未有任何制作，是否制作？",
                    "开始制作",
                    "取消",
                    (dialog, which) -> {
                        dialog.dismiss();
                        startActivity(Tools.getIntent(this, CreateAppActivity.class));
                    },
                    (dialog, which) -> {
                        finish();
                        dialog.dismiss();
                    });

        } else {
            LogUtils.e(TAG, "page entity list size = " + pageEntityList.size());
        }
    }

    @Override
    public void onBackPressed() {
        // The old buttons go before the previous page is drawn. createEdittextView clears the old
        // text boxes itself.
        clearCurPageButton();
        if (curPageEntity != null && curPageEntity.getPrePageEntity() != null) {
            curPageEntity = curPageEntity.getPrePageEntity();
            Bitmap bitmap = null;
            String path = curPageEntity.getCurPageEntityFilePath();
            if (path != null && !"".equals(path)) {
                // decodeFile can yield null for an unreadable file. statusBarShadow then draws a
                // transparent strip.
                bitmap = BitmapFactory.decodeFile(path);
                showAppBinding.imgShow.setImageBitmap(bitmap);
            }
            // -1 makes createButton draw curPageEntity, now the previous page, instead of a page
            // taken from the list by index.
            createButton(-1);//添加透明按钮
            createEdittextView();//添加EditText
            statusBarShadow(bitmap);
        } else {
            super.onBackPressed();
        }

    }

    private void addFunctionButton() {
        // Only the first saved page, at index 0, serves as the entry page.
        int index = -1;
        if (pageEntityList != null && pageEntityList.size() > 0) {
            Log.e(TAG, "bitmap list size = " + pageEntityList.size());
            clearCurPageButton();
            index = 0;
            curPageEntity = pageEntityList.get(index);
            String path = curPageEntity.getCurPageEntityFilePath();
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            showAppBinding.imgShow.setImageBitmap(bitmap);
            // The strip width is the bitmap's pixel width, not the display width; 0 when the
            // picture is gone.
            screenWidth = bitmap == null ? 0 : bitmap.getWidth();
            // The system "status_bar_height" dimen sets the strip height. If it is not found,
            // statusHeight is 0 and the strip has no height.
            statusHeight = Tools.getStatusBarHeight(this);
            createButton(index);//添加透明按钮
            createEdittextView();//添加EditText
            statusBarShadow(bitmap);
        }
    }

    /**
     * Draws a page's transparent buttons. An index picks a page from pageEntityList, and -1 picks
     * curPageEntity. A page with no buttons gets only its image and strip here. A page with
     * buttons leaves the strip to the caller.
     */
    private void createButton(int index) {
        PageEntity cur = null;
        if (index != -1) {
            cur = pageEntityList.get(index);
        } else {
            cur = curPageEntity;
        }
        if (cur != null) {
            List<AddButtonEntity> addButtonList = cur.getAddButtonList();
            if (addButtonList != null && addButtonList.size() > 0) {
                clearCurPageButton();
                for (AddButtonEntity addButton : addButtonList) {
                    // Saved coordinates are floats and are truncated to pixels, so 120.7 becomes
                    // 120.
                    int startX = (int) addButton.getBtnStartX();
                    int startY = (int) addButton.getBtnStartY();
                    LogUtils.e(TAG, "save x = " + startX);
                    LogUtils.e(TAG, "save y = " + startY);
                    int width = addButton.getBtnWidth();
                    int height = addButton.getBtnHeight();
                    // 创建 Button
                    Button btnDynamic = new Button(this);

                    // 设置 LayoutParams（宽高、位置）
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            width,  // 宽度 (px)
                            height  // 高度 (px)
                    );
                    // 设置位置 (相对于 RelativeLayout)
                    params.leftMargin = startX;  // 左边距 (px)
                    params.topMargin = startY;   // 上边距 (px)

                    // 应用到 Button
                    btnDynamic.setLayoutParams(params);
                    btnDynamic.setBackgroundColor(Color.TRANSPARENT);

                    // 设置点击事件
                    btnDynamic.setOnClickListener(v -> {
                        // A missing target or one with an empty path keeps the current page, its
                        // image and overlays.
                        PageEntity intentPageEntity = addButton.getIntentPageEntity();
                        if (intentPageEntity == null) return;
                        String path = intentPageEntity.getCurPageEntityFilePath();
                        if ("".equals(path) || path == null) {
                            return;
                        }
                        // The target page becomes current before the redraw, so back returns
                        // through its prePageEntity chain.
                        curPageEntity = intentPageEntity;
                        Bitmap bitmap = null;
                        if (path != null && !"".equals(path)) {
                            bitmap = BitmapFactory.decodeFile(path);
                            showAppBinding.imgShow.setImageBitmap(bitmap);
                        }
                        // Removes the old page's overlays before the target page's overlays are
                        // built.
                        clearCurPageButton();
                        clearCurPageEditText();
                        // 移除当前按钮
                        showAppBinding.getRoot().removeView(btnDynamic);
                        createButton(-1);//添加透明按钮
                        createEdittextView();//添加EditText
                        statusBarShadow(bitmap);


                    });
                    // 添加到布局
                    showAppBinding.getRoot().addView(btnDynamic);
                    // Tracking the button lets clearCurPageButton remove it on the next page
                    // change.
                    tempButtonList.add(btnDynamic);
                }
            } else {
                // A page without buttons still needs its image and strip refreshed.
                String path = cur.getCurPageEntityFilePath();
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                showAppBinding.imgShow.setImageBitmap(bitmap);
                statusBarShadow(bitmap);
            }
        }
    }

    /**
     * Detaches each tracked button from the root, while the list keeps its references.
     */
    private void clearCurPageButton() {
        if (tempButtonList != null && tempButtonList.size() > 0) {
            for (Button button : tempButtonList) {
                // 移除所有子视图
                showAppBinding.getRoot().removeView(button);
            }
        }
    }

    /**
     * Builds the current page's text boxes from curPageEntity, so curPageEntity must be non-null
     * when this is called.
     */
    private void createEdittextView() {
        clearCurPageEditText();
        // Boxes from the previous page, and the previous strip, are removed first so they do not
        // stack up.
        List<EditTextEntity> addEditTextList = curPageEntity.getAddEditTextList();
        if (addEditTextList != null && addEditTextList.size() > 0) {
            for (EditTextEntity editTextEntity : addEditTextList) {
                int width = editTextEntity.getWidth();
                int height = editTextEntity.getHeight();
                float editTextStartX = editTextEntity.getEditTextStartX();
                float editTextStartY = editTextEntity.getEditTextStartY();
                int backgroundColor = editTextEntity.getBackgroundColor();
                float textSize = editTextEntity.getTextSize();
                int textColor = editTextEntity.getTextColor();
                String textContent = editTextEntity.getTextContent();
                EditText editText = new EditText(this);
                // 设置 LayoutParams（宽高、位置）
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        width,  // 宽度 (px)
                        height  // 高度 (px)
                );
                // 设置位置
                params.leftMargin = (int) editTextStartX;  // 左边距 (px)
                params.topMargin = (int) editTextStartY;   // 上边距 (px)
                // 应用到 EditText
                editText.setLayoutParams(params);
                // 添加到布局
                showAppBinding.getRoot().addView(editText);
                editText.setBackgroundColor(backgroundColor);//设置背景颜色
                editText.setTextColor(textColor);
                // setTextSize(float) treats the saved size as sp units.
                editText.setTextSize(textSize);
                editText.setText(textContent);
                editText.setSingleLine(true);
                editText.setCursorVisible(false);
                // Together, these settings and the two listeners below make the box display-only:
                // it cannot take focus or clicks, and shows no cursor or keyboard.
                editText.setFocusable(false);
                editText.setClickable(false);
                editText.setFocusableInTouchMode(false);
                editText.setLongClickable(false);
                editText.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        v.clearFocus();
                    }
                });
                // Returning true consumes every touch event, so the box never reacts to touches.
                editText.setOnTouchListener((v, event) -> true);
                editText.setPadding(0, 0, 0, 0);
                tempEditTextList.add(editText);
            }
        }
    }

    /**
     * A null bitmap (a page whose picture is gone) gives a transparent strip. The strip is tracked
     * in tempEditTextList, so clearCurPageEditText removes it along with the page's text boxes.
     */
    private void statusBarShadow(Bitmap bitmap) {
        // The strip takes the screenWidth and statusHeight values set in addFunctionButton.
        EditText editText = new EditText(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                screenWidth,
                statusHeight
        );
        // 应用到 EditText
        editText.setLayoutParams(params);
        int width = bitmap == null ? 0 : bitmap.getWidth();
        // Four colours are sampled along y=10. For a width of 1080, the x positions are 10, 270,
        // 540 and 1070, and the colours run from bottom-left to top-right.
        int startColor = Tools.getColorAtPosition(bitmap, 10, 10);
        int centerColor1 = Tools.getColorAtPosition(bitmap, width / 4, 10);
        int centerColor2 = Tools.getColorAtPosition(bitmap, width / 2, 10);
        int endColor = Tools.getColorAtPosition(bitmap, width - 10, 10);
        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.BL_TR,  // 渐变方向：左下→右上
                new int[]{startColor, centerColor1, centerColor2, endColor}  // 颜色数组
        );
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);  // 渐变类型：线性渐变
        // The corner radius is 8 pixels.
        gd.setCornerRadius(8);

        editText.setBackground(gd);
        // 添加到布局
        showAppBinding.getRoot().addView(editText);
        tempEditTextList.add(editText);
    }

    /**
     * Detaches every tracked text box and strip from the root, without emptying the list.
     */
    private void clearCurPageEditText() {
        if (tempEditTextList != null && tempEditTextList.size() > 0) {
            for (EditText editText : tempEditTextList) {
                showAppBinding.getRoot().removeView(editText);
            }
        }
    }

}

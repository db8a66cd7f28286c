/*
 * Static helpers used across the app for toasts, two-button dialogs, explicit intents, hiding the
 * soft keyboard, drawing views into bitmaps, saving bitmaps, sampling pixels and reading the
 * status bar height. No helper keeps state, so they can be called in any order.
 */
package com.melnevan.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 通用工具类
 */
public class Tools {

    /**
     * 短时间显示提示
     */
    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示对话框，positive 为确认按钮，negative 为取消按钮
     */
    public static void showAlertDialog(Context context, String title, String message,
                                       String positiveText, String negativeText,
                                       DialogInterface.OnClickListener positive,
                                       DialogInterface.OnClickListener negative) {
        // show() builds and displays the dialog at once; a null listener leaves that button with
        // no action beyond dismissing.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positive)
                .setNegativeButton(negativeText, negative)
                .show();
    }

    /**
     * 跳转到指定 activity 的 intent
     */
    public static Intent getIntent(Context context, Class<?> activity) {
        return new Intent(context, activity);
    }

    /**
     * 关闭软键盘
     */
    public static void closeInputMethod(Context context, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden for the window that holds the given view, so the view must
        // already be attached.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 把 view 当前的样子画成图片
     */
    public static Bitmap viewToBitmap(Context context, View view) {
        // The view must be laid out with a nonzero width and height, because Bitmap.createBitmap
        // rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 把图片存为 PNG 文件
     */
    public static void saveBitmapToFile(Context context, Bitmap bitmap, String path) {
        // try-with-resources closes the stream even if compress fails. An IOException is printed
        // and not rethrown, so the caller cannot tell that the save failed.
        try (FileOutputStream fos = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取图片某一点的颜色；图片外的点取最近的边缘点，没有图片时为透明
     */
    public static int getColorAtPosition(Bitmap bitmap, int x, int y) {
        if (bitmap == null) {
            return Color.TRANSPARENT;
        }
        // Clamps to the nearest edge. For a 200x300 bitmap, x = 250 becomes 199 and x = -5 becomes
        // 0.
        x = Math.max(0, Math.min(x, bitmap.getWidth() - 1));
        y = Math.max(0, Math.min(y, bitmap.getHeight() - 1));
        return bitmap.getPixel(x, y);
    }

    /**
     * 状态栏高度（像素）
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the system has no such dimension, and the method then
        // returns a height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}

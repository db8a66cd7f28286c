/*
 * Serializable bean for one text box on a page: its size, its position as float start X and Y, its
 * colours, its font size and its text. The tests fill these fields when the editor saves a page
 * and read them back when playback rebuilds a box. None of the setters checks its value.
 */
package com.melnevan.instance;

import java.io.Serializable;

/**
 * 实体类-----页面上的一个文本框
 */
public class EditTextEntity implements Serializable {
    private int width;//文本框大小
    private int height;
    private float editTextStartX;//文本框位置
    private float editTextStartY;
    /**
     * An ARGB colour int such as Color.YELLOW; playback expects it back as the box's ColorDrawable
     * colour.
     */
    private int backgroundColor;//背景颜色
    /**
     * Kept in sp, not pixels. The editor saves size-bar progress 30 as 30, and playback shows a
     * stored 12 as TypedValue.applyDimension(SP, 12).
     */
    private float textSize;//字体大小
    private int textColor;//字体颜色
    private String textContent;//文本内容

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getEditTextStartX() {
        return editTextStartX;
    }

    public void setEditTextStartX(float editTextStartX) {
        this.editTextStartX = editTextStartX;
    }

    public float getEditTextStartY() {
        return editTextStartY;
    }

    public void setEditTextStartY(float editTextStartY) {
        this.editTextStartY = editTextStartY;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }
}

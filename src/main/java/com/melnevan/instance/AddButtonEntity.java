/*
 * Serializable record of one added button: its width and height, its start coordinates and the
 * PageEntity it opens, with plain getters and setters that check nothing.
 */
package com.melnevan.instance;

import java.io.Serializable;

public class AddButtonEntity implements Serializable {
    private int btnWidth;//自定义按钮
    private int btnHeight;
    private float btnStartX;//按钮位置
    private float btnStartY;
    /**
     * Java serialization follows object references, so writing a button also writes this page and
     * everything that page refers to.
     */
    private PageEntity intentPageEntity;//跳转的页面对象


    public int getBtnWidth() {
        return btnWidth;
    }

    public void setBtnWidth(int btnWidth) {
        this.btnWidth = btnWidth;
    }

    public int getBtnHeight() {
        return btnHeight;
    }

    public void setBtnHeight(int btnHeight) {
        this.btnHeight = btnHeight;
    }

    public float getBtnStartX() {
        return btnStartX;
    }

    public void setBtnStartX(float btnStartX) {
        this.btnStartX = btnStartX;
    }

    public float getBtnStartY() {
        return btnStartY;
    }

    public void setBtnStartY(float btnStartY) {
        this.btnStartY = btnStartY;
    }

    public PageEntity getIntentPageEntity() {
        return intentPageEntity;
    }

    public void setIntentPageEntity(PageEntity intentPageEntity) {
        this.intentPageEntity = intentPageEntity;
    }
}

/*
 * Serializable record of one page: the edit-text entries and buttons added to it, the file path it
 * is stored under, and a link back to the previous page, held both as an object and as a file
 * path. Pages chain backward through prePageEntity, while buttons point forward through
 * AddButtonEntity's target page, so the objects can form cycles; Java serialization writes each
 * shared object once, so such cycles still save and load.
 */
package com.melnevan.instance;

import java.io.Serializable;
import java.util.List;

/**
 * 实体类-----每一页，存放每页数据
 */
public class PageEntity implements Serializable {
    /**
     * Lists are stored and returned as given, with no copy and no default, so they read as null
     * until a setter runs, and changes to a returned list change this page.
     */
    private List<EditTextEntity> addEditTextList;

    private List<AddButtonEntity> addButtonList;
    private String curPageEntityFilePath;

    private String prePageEntityFilePath;
    /**
     * Serializing this page also writes the whole chain of earlier pages it reaches through this
     * field.
     */
    private PageEntity prePageEntity;//上一页对象

    /**
     * 获得上一页
     */
    public PageEntity getPrePageEntity() {
        return prePageEntity;
    }

    /**
     * 设置上一页
     */
    public void setPrePageEntity(PageEntity prePageEntity) {
        this.prePageEntity = prePageEntity;
    }

    public String getPrePageEntityFilePath() {
        return prePageEntityFilePath;
    }

    public void setPrePageEntityFilePath(String prePageEntityFilePath) {
        this.prePageEntityFilePath = prePageEntityFilePath;
    }


    public List<AddButtonEntity> getAddButtonList() {
        return addButtonList;
    }

    public void setAddButtonList(List<AddButtonEntity> addButtonList) {
        this.addButtonList = addButtonList;
    }

    public String getCurPageEntityFilePath() {
        return curPageEntityFilePath;
    }

    public void setCurPageEntityFilePath(String curPageEntityFilePath) {
        this.curPageEntityFilePath = curPageEntityFilePath;
    }

    public List<EditTextEntity> getAddEditTextList() {
        return addEditTextList;
    }

    public void setAddEditTextList(List<EditTextEntity> addEditTextList) {
        this.addEditTextList = addEditTextList;
    }
}

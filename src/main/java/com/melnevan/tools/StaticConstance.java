/*
 * Shared constants: the file name for the app's serialized data, request codes that tell
 * picture-pick and shortcut-icon results apart, and an enum of two app names.
 */
package com.melnevan.tools;

/**
 * 常量类
 */
public class StaticConstance {
    //序列化对象---存取用的名称
    public static final String SERIALIZABLE_NAME = "myApp";
    //请求图片的state
    public static final int REQUEST_CODE_SELECT_PICTURE = 0x1001;//选择动态图片结果请求标识
    public static final int REQUEST_CODE_SON_PICTURE = 0x1002;//选择子图片
    public static final int REQUEST_CODE_SHORTCUT_PICTURE = 0x1003;//生成系统快捷图标
    /**
     * Request codes must differ so that results can be routed; 0x1005 is listed before 0x1004, but
     * all five values are distinct.
     */
    public static final int REQUEST_CODE_SHORTCUT_ICON = 0x1005;//生成系统快捷图标
    public static final int REQUEST_CODE_MODIFY_PICTURE = 0x1004;//修改图片


    /**
     * Each constant's stored name equals its identifier, so getName returns the same text as
     * name().
     */
    public enum APP_Name {
        WeChat("WeChat"),
        Ali("Ali");
        private String name;

        APP_Name(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }


    }
}

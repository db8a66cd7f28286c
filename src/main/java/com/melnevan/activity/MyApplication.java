package com.melnevan.activity;

import android.app.Application;

// 应用程序入口类
public class MyApplication extends Application {
}

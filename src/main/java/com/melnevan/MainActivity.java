/*
 * Opens one of two screens from the home screen: btnMine starts ShowAppActivity and btnStartCreate
 * starts CreateAppActivity, both through the shared onClick. onCreate inflates the view binding,
 * stores the activity as context and sets the click listeners. It asks for the camera permission
 * when it is not yet granted. enableAlias switches an alias component on or off by name without
 * killing the process.
 */
package com.melnevan;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melnevan.activity.BaseActivity;
import com.melnevan.activity.CreateAppActivity;
import com.melnevan.activity.ShowAppActivity;
import com.melnevan.databinding.ActivityMainBinding;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private ActivityMainBinding activityMainBinding;
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityMainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(activityMainBinding.getRoot());
        // onClick builds its intents from this field, so it must be set here, before any click
        // listener can fire.
        context = this;
        activityMainBinding.btnMine.setOnClickListener(this);
        activityMainBinding.btnStartCreate.setOnClickListener(this);
        // 检查权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // 请求权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    100);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 matches the one passed in onCreate. An empty grantResults array means
        // the request was interrupted, so it is not indexed.
        if (requestCode == 100 && grantResults.length > 0) {// 处理请求权限的结果
            int cameraPermission = grantResults[0];
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_mine:
                startActivity(new Intent(context, ShowAppActivity.class));
                break;
            case R.id.btn_start_create:
                startActivity(new Intent(context, CreateAppActivity.class));
                break;
        }
    }


    private void enableAlias(String aliasName, boolean enable) {
        PackageManager pm = getPackageManager();
        // The class name is the package name with aliasName appended as is. For example, ".Second"
        // gives the package name followed by ".Second". DONT_KILL_APP lets the running process
        // survive the component state change.
        ComponentName componentName = new ComponentName(MainActivity.this, getPackageName() + aliasName);
        pm.setComponentEnabledSetting(componentName,
                enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

}

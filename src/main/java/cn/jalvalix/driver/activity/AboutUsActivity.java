/*
 * Shows a one-row list: the app name on the first line, and the version label plus the installed
 * versionName on the second. It uses the shared list layout and ViewUtils.twoLineAdapter.
 */
package cn.jalvalix.driver.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ListView;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity;
import cn.jalvalix.driver.common.tool.ViewUtils;

import java.util.Collections;

/**
 * The app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
    }

    @Override
    public void initView() {
        setTitleText(R.string.about_us);
        setBackButVisibility(true);
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be looked up, the second line reads just the version
            // label and a trailing space.
            version = "";
        }
        ListView lvList = findViewById(R.id.lv_list);
        lvList.setAdapter(ViewUtils.twoLineAdapter(this, Collections.singletonList(
                new String[]{getString(R.string.app_name), getString(R.string.version) + " " + version})));
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
    }
}

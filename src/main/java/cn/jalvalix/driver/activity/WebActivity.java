/*
 * Shows a web page under a titled bar with a back button; both the page address and the title come
 * from the starting intent's extras.
 */
package cn.jalvalix.driver.activity;

import android.os.Bundle;
import android.webkit.WebView;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity;

/**
 * Shows a page (extras "url", "title").
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    @Override
    public void initView() {
        setTitleText(getIntent().getStringExtra("title"));
        setBackButVisibility(true);
        WebView webView = findViewById(R.id.wv_web);
        // The page loads as soon as the view is set up. No data request follows, which is why
        // initData is empty.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
    }
}

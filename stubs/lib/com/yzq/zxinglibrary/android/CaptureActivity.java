// Stand-in for the capture screen of com.yzq:zxing, which is not served. The camera is a device:
// this screen shows no preview and decodes nothing by itself; a run hands handleDecode a decoded
// Result, as the library would after a scan.
package com.yzq.zxinglibrary.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

public abstract class CaptureActivity extends AppCompatActivity {
    /** Takes the screen's messages, such as 6 to scan again after a result was shown. */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }

    public abstract void handleDecode(Result result);

    public Handler getHandler() {
        return handler;
    }
}

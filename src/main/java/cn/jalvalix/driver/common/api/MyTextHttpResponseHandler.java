package cn.jalvalix.driver.common.api;

import android.content.Intent;

import cn.jalvalix.driver.base.BaseApplication;
import cn.jalvalix.driver.common.tool.TLog;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands a reply's text to onResponse, and a failed request to onFailResponse. A reply that says
 * the session was taken by a login on another device goes to neither: it is broadcast as
 * "login_on_other_place", which the main screen answers.
 */
public abstract class MyTextHttpResponseHandler extends TextHttpResponseHandler {
    public static final String ACTION_LOGIN_ON_OTHER_PLACE = "login_on_other_place";

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            JSONObject reply = new JSONObject(responseString);
            if (reply.optBoolean("loginOtherPlace")) {
                BaseApplication context = BaseApplication.context();
                Intent intent = new Intent(ACTION_LOGIN_ON_OTHER_PLACE).setPackage(context.getPackageName());
                intent.putExtra("msg", reply.optString("msg"));
                context.sendBroadcast(intent);
                return;
            }
        } catch (JSONException ignore) {
            // not JSON: the caller reads it as it is
        }
        onResponse(statusCode, headers, responseString);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        TLog.log("request failed: " + statusCode + " " + throwable);
        onFailResponse();
    }

    public abstract void onResponse(int statusCode, Header[] headers, String responseString);

    public abstract void onFailResponse();
}

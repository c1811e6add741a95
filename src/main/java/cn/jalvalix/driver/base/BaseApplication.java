/*
 * Keeps the application object reachable through a static method, starts the API client when the
 * process starts, and holds the logged-in driver's response in memory for other screens.
 */
package cn.jalvalix.driver.base;

import android.app.Application;

import cn.jalvalix.driver.common.api.ApiHttpClient;
import cn.jalvalix.driver.module.LoginResponse;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    private LoginResponse loginResponse;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before ApiHttpClient.init runs. From then on context() returns this instance; before
        // onCreate it returns null.
        instance = this;
        ApiHttpClient.init(this);
    }

    public static BaseApplication context() {
        return instance;
    }

    public LoginResponse getLoginResponse() {
        return loginResponse;
    }

    /**
     * The response lives only in this field, so it has to be set again if the process restarts.
     */
    public void setLoginResponse(LoginResponse loginResponse) {
        this.loginResponse = loginResponse;
    }
}

/*
 * Wraps each driver-server call as a static method that builds a form of string pairs and posts it
 * under a fixed endpoint name through ApiHttpClient. The reply reaches the caller's handler
 * asynchronously. Non-string arguments are turned into text first; for example, booleans become
 * "true" or "false". Only the image upload goes through a separate file-posting call.
 */
package cn.jalvalix.driver.common.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The driver server's requests. Each one posts its form to ApiHttpClient.API_URL, which adds the
 * stored token; the reply goes to the handler.
 */
public class DriverApi {
    /** dealOrder actions. */
    public static final String ORDER_FIGHT = "grab";
    public static final String SHOPPER_SIGN = "sign";
    public static final String ORDER_ARRIVED = "arrived";
    public static final String PAOTUI_FIGHT = "paotui_grab";
    public static final String PAOTUI_TAKE = "paotui_take";
    public static final String PAOTUI_ARRIVED = "paotui_arrived";

    /**
     * Every form call except uploadImage goes through here, so changing how those requests are
     * sent means changing this one place.
     */
    private static void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        ApiHttpClient.postUseHeaderParams(url, params, handler);
    }

    /**
     * Arguments alternate key and value. params("id", "7", "action", "grab") puts id=7 at i=0 and
     * action=grab at i=2, then stops at 4. No arguments give an empty form. An odd count reads
     * past the end and throws ArrayIndexOutOfBoundsException.
     */
    private static RequestParams params(String... keysAndValues) {
        RequestParams params = new RequestParams();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    public static void login(String mobile, String password, int versionCode, String imei, int agentId, AsyncHttpResponseHandler handler) {
        // versionCode and agentId are ints sent as their decimal text, so 23 becomes "23".
        post("login", params("mobile", mobile, "password", password, "versionCode", String.valueOf(versionCode),
                "imei", imei, "agentId", String.valueOf(agentId)), handler);
    }

    public static void logout(String imei, AsyncHttpResponseHandler handler) {
        post("logout", params("imei", imei), handler);
    }

    public static void checkNewVersion(String version, int agentId, AsyncHttpResponseHandler handler) {
        post("checkNewVersion", params("version", version, "agentId", String.valueOf(agentId)), handler);
    }

    /**
     * working is sent as given; this method does not restrict its values.
     */
    public static void changeWorkStatus(String working, AsyncHttpResponseHandler handler) {
        post("changeWorkStatus", params("working", working), handler);
    }

    public static void upLocation(String lat, String lng, AsyncHttpResponseHandler handler) {
        post("upLocation", params("lat", lat, "lng", lng), handler);
    }

    public static void getWaimaiMessageCount(AsyncHttpResponseHandler handler) {
        post("waimaiCount", params(), handler);
    }

    public static void getPaotuiMessageCount(AsyncHttpResponseHandler handler) {
        post("paotuiCount", params(), handler);
    }

    /**
     * The orders of one tab (status "1" new to "4" abnormal), errand orders when isPaotui.
     */
    public static void getOrderList(String status, boolean isPaotui, AsyncHttpResponseHandler handler) {
        // isPaotui is sent as "true" or "false" under the key "paotui".
        post("orderList", params("status", status, "paotui", String.valueOf(isPaotui)), handler);
    }

    public static void getOrderInfo(String code, String token, String lng, String lat, AsyncHttpResponseHandler handler) {
        // This form carries a token field passed in by the caller, alongside the code and the
        // location.
        post("orderInfo", params("code", code, "token", token, "lng", lng, "lat", lat), handler);
    }

    public static void getOrdersDetail(String id, String lng, String lat, AsyncHttpResponseHandler handler) {
        post("orderDetail", params("id", id, "lng", lng, "lat", lat), handler);
    }

    public static void getPaotuiDetail(String id, AsyncHttpResponseHandler handler) {
        post("paotuiDetail", params("id", id), handler);
    }

    public static void getOrderGoods(String id, AsyncHttpResponseHandler handler) {
        post("orderGoods", params("id", id), handler);
    }

    public static void dealOrder(String id, String actionType, AsyncHttpResponseHandler handler) {
        // actionType is meant to be one of the action constants above; for example, ORDER_FIGHT
        // sends action=grab.
        post("dealOrder", params("id", id, "action", actionType), handler);
    }

    /**
     * Answers an errand customer's cancel request: 2 agrees, 3 refuses.
     */
    public static void isCancelOrder(String id, int code, AsyncHttpResponseHandler handler) {
        // code goes out as its decimal text, so 2 becomes "2".
        post("cancelOrder", params("id", id, "code", String.valueOf(code)), handler);
    }

    public static void getCancelNotices(AsyncHttpResponseHandler handler) {
        post("cancelNotices", params(), handler);
    }

    public static void getReservationOrders(AsyncHttpResponseHandler handler) {
        post("reservationOrders", params(), handler);
    }

    public static void getHistoryOrders(AsyncHttpResponseHandler handler) {
        post("historyOrders", params(), handler);
    }

    public static void getCommissionReport(String year, AsyncHttpResponseHandler handler) {
        post("commissionReport", params("year", year), handler);
    }

    public static void getOrderStatistics(AsyncHttpResponseHandler handler) {
        post("orderStatistics", params(), handler);
    }

    public static void turnOrder(String id, String mobile, AsyncHttpResponseHandler handler) {
        // The order is named by its id here, while the turn-order detail and answer calls below
        // name it by its code.
        post("turnOrder", params("id", id, "mobile", mobile), handler);
    }

    public static void getTurnOrderDetail(String code, AsyncHttpResponseHandler handler) {
        post("turnOrderDetail", params("code", code), handler);
    }

    public static void dealTurnOrder(String code, boolean accept, AsyncHttpResponseHandler handler) {
        // accept is sent as "true" or "false".
        post("dealTurnOrder", params("code", code, "accept", String.valueOf(accept)), handler);
    }

    public static void bindMobile(String mobile, AsyncHttpResponseHandler handler) {
        post("bindMobile", params("mobile", mobile), handler);
    }

    public static void changePassword(String oldPassword, String newPassword, AsyncHttpResponseHandler handler) {
        post("changePassword", params("oldPassword", oldPassword, "newPassword", newPassword), handler);
    }

    public static void uploadImage(File file, AsyncHttpResponseHandler handler) throws FileNotFoundException {
        RequestParams params = new RequestParams();
        // Putting a File into RequestParams throws FileNotFoundException when the file is missing.
        // The exception reaches the caller before any request starts.
        params.put("file", file);
        ApiHttpClient.postUseHeaderParamsUpdateFile("uploadImage", params, handler);
    }

    public static void updateUserPic(String pic, AsyncHttpResponseHandler handler) {
        // pic is a plain string sent through the normal form post, unlike the file that
        // uploadImage sends.
        post("updateUserPic", params("pic", pic), handler);
    }
}

/*
 * Holds one shared AsyncHttpClient in a static field and sends the app's API requests through it.
 * init builds the client, clears stored cookies and sets a 30-second timeout; it must run before
 * any request method, since each of them dereferences CLIENT. Request methods turn a relative path
 * into a full URL by formatting API_URL, call the matching HTTP verb, and most log the resulting
 * URL. Headers added by the header methods stay on the shared client, so every later request sends
 * them too.
 */
package cn.jalvalix.driver.common.api;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import cn.jalvalix.driver.common.tool.CookieUtils;
import cn.jalvalix.driver.common.tool.SharePreferenceUtil;
import cn.jalvalix.driver.common.tool.TLog;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class ApiHttpClient {
	public static final String HOST = "https://api.service.example";
	public static final String HOSTPIC = "http://192.168.3.99:8082/";
	/**
	 * Timeout in milliseconds: 30 * 1000 = 30000.
	 */
	private static final int TIME_OUT = 30 * 1000;  //30s
	public static final String ImageBaseUrl="https://img.service.example/";
	/**
	 * Template with one slot: the relative path goes after HOST and a slash.
	 */
	public static String API_URL = HOST+"/%s";
	public static String PIC_URL = ImageBaseUrl+"%s";
	/**
	 * Takes the item id first, then the shop id.
	 */
	public static String H5_GOOD_DETAIL_URL = "http://web.service.example/driver/shopinformation.html?item_id=%s&shop_id=%s";
	public static String H5_SHOP_URL = "http://web.service.example/driver/shop.html?shop_id=%s";
	/**
	 * Relative path only, with no host; the id fills the single slot.
	 */
	public static String H5_ARTICLE_URL = "/text-info.html?id=%s";
	public static String TOKEN = "";

	public static final String WAP_HOST = "http://web.service.example/driver";

	private static AsyncHttpClient CLIENT;

	private ApiHttpClient() {}

	/**
	 * 初始化整个项目网络请求
	 * @param application
	 */
	public static void init(Application application) {
		CLIENT = null;
		AsyncHttpClient client = new AsyncHttpClient() {
			// each request keeps its connection in a context of its own: in the one shared context,
			// requests running at the same moment read each other's connections
			@Override
			protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext, HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
				return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
			}
		};
		CookieUtils.clearCookie(application);
		setHttpClient(client, application);
	}

	/**
	 * 设置请求客户端
	 * @param client
	 * @param application
	 */
	public static void setHttpClient(AsyncHttpClient client, Application application) {
		// Any client passed in, whether from init or from elsewhere, gets the same timeout.
		client.setTimeout(TIME_OUT);
		CLIENT = client;
	}

	/**
	 * 拼接完整的接口地址
	 *
	 * @param relativeUrl
	 * @return
	 */
	public static String getAbsoluteApiUrl(String relativeUrl) {
		// For example, "order/list" becomes HOST followed by "/order/list"; a relative path that
		// begins with a slash would give a double slash.
		return String.format(API_URL, relativeUrl);
	}

	public static void log(String url) {
		TLog.log("ApiHttpClient", url);
	}

	public static AsyncHttpClient getAsyncHttp() {
		return CLIENT;
	}
	public static void getParams(String relativeUrl, RequestParams params, AsyncHttpResponseHandler res){
		CLIENT.get(getAbsoluteApiUrl(relativeUrl), params, res);
	}
	private static void getString(String relativeUrl, AsyncHttpResponseHandler res){
		CLIENT.get(getAbsoluteApiUrl(relativeUrl), res);
	}
	public static void postParams(String relativeUrl, RequestParams params, AsyncHttpResponseHandler res){
		CLIENT.post(getAbsoluteApiUrl(relativeUrl), params, res);
	}

	public static void postUseHeaderParams(String relativeUrl, RequestParams params, AsyncHttpResponseHandler res){

		// addHeader keeps each header on the shared client, so the User-Agent, token and agentId
		// headers are also sent on later requests made through any method.
		CLIENT.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.2; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/54.0.2840.87 Safari/537.36");
		// The token header is added only when a token is stored; the token parameter below is
		// added even when it is empty.
		if(!TextUtils.isEmpty(SharePreferenceUtil.getInstance().getStringValue("token"))){
			CLIENT.addHeader("token", SharePreferenceUtil.getInstance().getStringValue("token"));
		}
		CLIENT.addHeader("agentId", "5479");
		params.add("token", SharePreferenceUtil.getInstance().getStringValue("token"));
		Log.d("token", "postUseHeaderParams: --------------------");
		CLIENT.post(getAbsoluteApiUrl(relativeUrl), params, res);
		// the params carry the token, so only the url is logged
		TLog.log(getAbsoluteApiUrl(relativeUrl));
	}



	public static void postUseHeaderParamsUpdateFile(String relativeUrl, RequestParams params, AsyncHttpResponseHandler res){

		// Like the headers above, this one stays on the shared client for later requests.
		CLIENT.addHeader("ContentType", "multipart/form-data");

		CLIENT.post(getAbsoluteApiUrl(relativeUrl), params, res);
		// With encoding on, the logged URL shows the params as a query string, although the POST
		// sends them in the body.
		TLog.log(CLIENT.getUrlWithQueryString(true, getAbsoluteApiUrl(relativeUrl), params));
	}

	public static void getUseHeaderParams(String relativeUrl, RequestParams params, AsyncHttpResponseHandler res){

		CLIENT.get(getAbsoluteApiUrl(relativeUrl), params, res);
		TLog.log(CLIENT.getUrlWithQueryString(true, getAbsoluteApiUrl(relativeUrl), params));
	}


	public static void patchUseHeaderParams(String relativeUrl, RequestParams params, AsyncHttpResponseHandler res){

		CLIENT.patch(getAbsoluteApiUrl(relativeUrl), params, res);
		TLog.log(CLIENT.getUrlWithQueryString(true, getAbsoluteApiUrl(relativeUrl), params));
	}

	public static void deleteUseHeaderParams(String relativeUrl, RequestParams params, AsyncHttpResponseHandler res){

		CLIENT.delete(getAbsoluteApiUrl(relativeUrl), params, res);
		TLog.log(CLIENT.getUrlWithQueryString(true, getAbsoluteApiUrl(relativeUrl), params));
	}

	public static void putUseHeaderParams(String relativeUrl, RequestParams params, AsyncHttpResponseHandler res){

		CLIENT.put(getAbsoluteApiUrl(relativeUrl), params, res);
		TLog.log(CLIENT.getUrlWithQueryString(true, getAbsoluteApiUrl(relativeUrl), params));
	}



	/**
	 * The URL is used as given, not passed through getAbsoluteApiUrl, so callers must supply a
	 * full address.
	 */
	public static void postString(String relativeUrl, AsyncHttpResponseHandler res){
		CLIENT.post(relativeUrl, res);
	}

	/**
	 * Builds a Basic authorization value from "user:password"; a lone ":", where both parts are
	 * empty, yields an empty string. For "a:b" the Base64 text is "YTpi" plus the trailing newline
	 * that Base64.DEFAULT adds, which trim removes, giving "Basic YTpi".
	 */
	private static String base64Header(String userInfo) {
		TLog.d("AuthHeader","token---> ***");
		if (":".equals(userInfo)) {
			return "";
		}
		String base64 = Base64.encodeToString(userInfo.getBytes(), Base64.DEFAULT);
		TLog.log("Basic ***");
		return "Basic " + base64.trim();
	}

}

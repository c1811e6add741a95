/*
 * Runs the driver's main screen. It shows the on-duty or off-duty state, four tabbed order lists
 * paged by status, badge counts for two order kinds, and a side drawer of links. onCreate binds
 * views, starts background services or a job scheduler, checks for an update and registers
 * receivers and the EventBus subscriber; every onResume then calls initData, which loads the login
 * record, rebuilds the pager adapter and restarts push alias binding, receivers and AMap location.
 * Each location fix is stored on the shared loginResponse and in the "zhongtai_info" preferences,
 * then uploaded unless working is "0". Local push broadcasts choose a list refresh or one of two
 * transfer dialogs by their "sound" field, and work-state changes update the screen only after the
 * server reports success.
 */
package cn.jalvalix.driver.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseApplication;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.interf.CountUpdataObserver;
import cn.jalvalix.driver.common.tool.CameraUtils;
import cn.jalvalix.driver.common.tool.Constants;
import cn.jalvalix.driver.common.tool.CookieUtils;
import cn.jalvalix.driver.common.tool.GlideApp;
import cn.jalvalix.driver.common.tool.JsonUtil;
import cn.jalvalix.driver.common.tool.LocationUtils;
import cn.jalvalix.driver.common.tool.LogUtil;
import cn.jalvalix.driver.common.tool.MD5Util;
import cn.jalvalix.driver.common.tool.NotificationsUtils;
import cn.jalvalix.driver.common.tool.SettingUtils;
import cn.jalvalix.driver.common.tool.SharePreferenceUtil;
import cn.jalvalix.driver.common.tool.SystemUtil;
import cn.jalvalix.driver.common.tool.ToastUtil;
import cn.jalvalix.driver.common.tool.ViewUtils;
import cn.jalvalix.driver.common.ui.CircleImageView;
import cn.jalvalix.driver.common.ui.MyAutoUpdate;
import cn.jalvalix.driver.common.ui.dialog.DialogHelper;
import cn.jalvalix.driver.common.ui.dialog.ScanOrderDialog;
import cn.jalvalix.driver.fragment.OrdersListFragment;
import cn.jalvalix.driver.module.LoginResponse;
import cn.jalvalix.driver.module.OrderCountInfo;
import cn.jalvalix.driver.module.OrderInfo;
import cn.jalvalix.driver.module.OrderStatus;
import cn.jalvalix.driver.recevier.MessageEvent;
import cn.jalvalix.driver.service.CancelNoticeService;
import cn.jalvalix.driver.service.DaemonService;
import cn.jalvalix.driver.service.GrayService;
import cn.jalvalix.driver.service.GuardService;
import cn.jalvalix.driver.service.JobSchedulerManager;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.tabs.TabLayout;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AMapLocationListener so the AMap client started in initLocation delivers fixes to
 * onLocationChanged, and CountUpdataObserver, whose updata callback has an empty body here.
 */
public class MainActivity extends AppCompatActivity implements AMapLocationListener, CountUpdataObserver{
    public final static String KEY_MESSAGE = "message";
    /**
     * Extras key whose string value MessageReceiver parses as a JSON object; a missing or non-JSON
     * value throws inside the receiver and is only printed.
     */
    public final static String KEY_EXTRAS = "extras";

    /**
     * Action that registerMessageReceiver filters on and MessageReceiver checks again before
     * acting; it travels through LocalBroadcastManager, so only senders in this process can reach
     * it.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.gxuc.runfast.driver.MESSAGE_RECEIVED_ACTION";

    @BindView(R.id.civ_account_avater)
    CircleImageView civAccountAvater;
    @BindView(R.id.dl_drawer_layout)
    DrawerLayout dlDrawerLayout;
    @BindView(R.id.iv_dont_work)
    ImageView ivDontWork;
    @BindView(R.id.iv_working)
    ImageView ivWorking;
    @BindView(R.id.ll_commission_report)
    LinearLayout llCommissionReport;
    @BindView(R.id.ll_history_job)
    LinearLayout llHistoryJob;
    @BindView(R.id.ll_order_statistics)
    LinearLayout llOrderStatistics;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    /**
     * Tapping this row shows a test toast and then opens the same relogin popup that a
     * login-elsewhere broadcast opens.
     */
    @BindView(R.id.ll_test)
    LinearLayout ll_test;
    @BindView(R.id.viewpager_order)
    ViewPager mViewpagerOrder;
    @BindView(R.id.main_top_tag)
    TextView mainTopTag;
    /**
     * Work-state button: a tap opens the popup from initPopupWindow, and showWorkStatus or the
     * popup choices repaint its background and text.
     */
    @BindView(R.id.rl_xiaxian)
    RelativeLayout rl_xiaxian;
    @BindView(R.id.fl_back_but)
    FrameLayout titleBack;
    @BindView(R.id.tv_account_mobile)
    TextView tvAccountMobile;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_dont_work)
    TextView tvDontWork;
    /**
     * Toggle for one of the two order kinds; with tvWaimai it sets isPaoTui and its selected
     * state, and a real switch refreshes the current list page.
     */
    @BindView(R.id.tv_paotui)
    TextView tvPaotui;
    /**
     * Badge for the paotui count, filled by refreshOrderCount from the server's getAll value.
     */
    @BindView(R.id.tv_paotui_count)
    TextView tvPaotuiCount;
    /**
     * Tapping this opens ReservationOrderActivity.
     */
    @BindView(R.id.tv_reservation)
    ImageView tvReservation;
    @BindView(R.id.tv_waimai)
    TextView tvWaimai;
    /**
     * Badge for the waimai count, filled by refreshOrderCount from getWaimaicont.
     */
    @BindView(R.id.tv_waimai_count)
    TextView tvWaimaiCount;
    @BindView(R.id.tv_working)
    TextView tvWorking;
    @BindView(R.id.tv_xiaxian)
    TextView tv_xiaxian;

    private Handler handler;
    /**
     * Set in onCreate and set again in initPopupWindow before that method inflates the popup
     * layout.
     */
    private LayoutInflater inflater;
    private int versionCode;

    /**
     * Applies the same storage and upload steps as onLocationChanged to a platform Location, but
     * blanks the address because a plain Location carries none.
     */
    private void handleLocation(Location location) {
        lat = String.valueOf(location.getLatitude());
        lng = String.valueOf(location.getLongitude());

        loginResponse.lat = lat;
        loginResponse.lng = lng;
        // The address is cleared so an older AMap address does not stay paired with these new
        // coordinates.
        loginResponse.address = "";
        SharedPreferences sp = getSharedPreferences("zhongtai_info",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();// 获取编辑器
        editor.putString("lat", lat);
        editor.putString("lng", lng);
        // commit writes synchronously, so the saved lat and lng are on disk before the upload
        // request starts.
        editor.commit();

        // requestUpLocation reads the lat and lng fields set just above, and it skips the request
        // while working is "0".
        requestUpLocation();
    }

    /**
     * The order below matters: the window flags come before setContentView, the view binding comes
     * after it, and the receivers and EventBus registration are all in place before the first
     * count refresh.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later the content draws under a transparent status bar; on KitKat only
        // the translucent-status flag is available, so that flag is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // LAYOUT_FULLSCREEN lets the layout extend behind the status bar, so the layout
                // itself must leave room for it.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
        setContentView(R.layout.activity_main);
        // ButterKnife.bind resolves the @BindView fields by id in the inflated layout, so it must
        // follow setContentView; before it, every bound field is null.
        ButterKnife.bind(this);
        inflater = LayoutInflater.from(this);
        //开启间接保活
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below Android O the two keep-alive services are started directly.
            startService(new Intent(getApplicationContext(), GrayService.class));
            startService(new Intent(getApplicationContext(), GuardService.class));
        } else {
            // From Android O onward JobSchedulerManager schedules work instead, because the
            // platform limits starting background services there.
            mJobManager = JobSchedulerManager.getJobSchedulerInstance(this);
            mJobManager.startJobScheduler();
        }
        requestCheckNewVersion();
        registMainReceiver();
        registLoginOutReceiver();
        registWakeService();
        // Registering enables the @Subscribe refreshOrderCount for posted MessageEvents; onDestroy
        // unregisters to stop delivery to a destroyed activity.
        EventBus.getDefault().register(this);
        // A direct call fetches the two badge counts once at creation; initData repeats it on
        // every resume.
        refreshOrderCount(new MessageEvent());
        rl_xiaxian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                initPopupWindow();
            }
        });
        // initView builds the status list and fragments; the adapter that shows them is created
        // later, in initData during onResume.
        initView();
        // This flag gates showWaitDialog and hideWaitDialog; both do nothing while it is false.
        _isVisible = true;

    }




    // ---------------------------- 检测更新 --------------------------------
    private void requestCheckNewVersion() {
        // Sends a fixed version string and number. Only when the reply has success true and
        // data.needUpdate true does MyAutoUpdate show a notice with modifyContent and url. Bad
        // JSON is printed and network failures are ignored, so no update prompt appears in either
        // case.
        DriverApi.checkNewVersion("19.11.14.0", 5479, new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    if (object.optBoolean("success")) {
                        JSONObject objectData = object.optJSONObject("data");
                        if (objectData != null && objectData.optBoolean("needUpdate")) {
                            MyAutoUpdate autoUpdate = new MyAutoUpdate(MainActivity.this);
                            autoUpdate.showNoticeDialog(objectData.optString("modifyContent"), objectData.optString("url"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailResponse() {
            }
        });
    }
    /**
     * Popup shared with showPosition; it stays null until initPopupWindow has run once.
     */
    private PopupWindow pop;
    /**
     * Builds a new popup on every tap of the work-state button. The "in order" choice requests
     * state "1" and the offline choice requests "0". Each choice repaints the button at once,
     * before the server replies, while loginResponse.working changes only inside
     * requestChangeWorkStatus on success.
     */
    public void initPopupWindow(){
        inflater = LayoutInflater.from(this);
        layout = inflater.inflate(R.layout.pop_list, null);
        RelativeLayout pop_xiaxian = layout.findViewById(R.id.pop_xiaxian);
        RelativeLayout pop_jiedan = layout.findViewById(R.id.pop_jiedan);
        // The width copies the anchor's current width so the list lines up under the button; the
        // height wraps the two rows.
        pop = new PopupWindow(layout, rl_xiaxian.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // A background drawable together with focus lets outside touches and Back dismiss the
        // popup, which runs the dismiss listener.
        pop.setBackgroundDrawable(dw);
        pop.setFocusable(true);
        // Dims the whole activity window to half opacity while the popup is open;
        // poponDismissListener restores it to 1.
        backgroundAlpha(0.5f);
        pop.setOnDismissListener(new poponDismissListener());
        pop_jiedan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_xiaxian.setBackgroundResource(R.drawable.jianbian_bg3);
                tv_xiaxian.setText(R.string.in_order);
                Drawable jiedan = getResources().getDrawable(R.drawable.waimaidianche);
                Drawable jiantou = getResources().getDrawable(R.drawable.jiantou);
                tv_xiaxian.setCompoundDrawablesWithIntrinsicBounds(jiedan, null, jiantou, null);
                requestChangeWorkStatus("1");
                pop.dismiss();
            }
        });
        pop_xiaxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_xiaxian.setBackgroundResource(R.drawable.jianbian_bg5);
                Drawable jiedan = getResources().getDrawable(R.drawable.wurao);
                Drawable jiantou = getResources().getDrawable(R.drawable.jiantou);
                tv_xiaxian.setCompoundDrawablesWithIntrinsicBounds(jiedan, null, jiantou, null);
                tv_xiaxian.setText(R.string.offline);
                requestChangeWorkStatus("0");
                pop.dismiss();
            }
        });
        // Anchors the popup directly below rl_xiaxian, starting at its left edge.
        pop.showAsDropDown(rl_xiaxian);
    }
    /**
     * 通过反射设置每个标签的左右边距（单位dp），标签等宽平分
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads TabLayout's private "slidingTabIndicator" field to reach the LinearLayout that
        // holds the tab views, then gives every tab zero padding, zero width with weight 1, and
        // the given margins, so the tabs share the strip equally.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // This strip field is private, so it is reached by reflection rather than through the
            // public TabLayout API.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // setAccessible is needed before get, which would otherwise throw IllegalAccessException
        // on a private field.
        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels with the system display metrics; for example, 10 dp at density 2.0
        // becomes 20 px on each side of a tab.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes the strip divide its width evenly; with four tabs, each
            // gets a quarter minus its 20 px of margins in the example above.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Sets the waimai kind as selected by default, lets the title back button open the left
     * drawer, and stores the static tabLayout and reservationCount used by setTitle and setCount.
     * It then builds one OrdersListFragment per order status.
     */
    public void initView() {
        tvWaimai.setSelected(true);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlDrawerLayout.openDrawer(Gravity.LEFT);
            }
        });
        tabLayout = findViewById(R.id.tabLayout);
        reservationCount = findViewById(R.id.reservation_count);
        // The posted runnable runs after the current work on the main thread; onResume posts it
        // again because setupWithViewPager in initData rebuilds the tab views and drops these
        // layout params.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLayout, 10, 10);
            }
        });
        // Cleared first so that a second call cannot leave the status list holding eight entries.
        mOrderStatusLArray.clear();
        OrderStatus orderStatus = new OrderStatus(getString(R.string.new_order), "", "1");
        OrderStatus orderStatus1 = new OrderStatus(getString(R.string.wait_get_goods), "", "2");
        OrderStatus orderStatus2 = new OrderStatus(getString(R.string.wait_send_goods), "", "3");
        OrderStatus orderStatus3 = new OrderStatus(getString(R.string.unusual_order), "", "4");
        mOrderStatusLArray.add(orderStatus);
        mOrderStatusLArray.add(orderStatus1);
        mOrderStatusLArray.add(orderStatus2);
        mOrderStatusLArray.add(orderStatus3);
        mOrdersListFragmentList = new ArrayList<>();
        // Each fragment gets its OrderStatus under "serializable" and its tab index, 0 to 3, under
        // "driver".
        for (int i = 0; i < mOrderStatusLArray.size(); i++) {
            OrdersListFragment fragment = new OrdersListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("serializable", mOrderStatusLArray.get(i));
            bundle.putInt("driver", i);
            fragment.setArguments(bundle);
            mOrdersListFragmentList.add(fragment);
        }
    }
    /**
     * Returns true after tvPaotui was tapped and false after tvWaimai; the default false matches
     * the waimai tab that initView selects.
     */
    public boolean isPaotui(){
        return isPaoTui;
    }
    /**
     * Runs on every onResume. It takes the login record from the application, or parses
     * "login_string" and caches the result back, then loads the avatar, paints the work state and
     * refreshes counts. It then rebuilds the adapter and tabs and re-registers alias, receivers
     * and location; the register methods unregister their previous receiver first, so repeated
     * resumes do not stack them.
     */
    public void initData() {
        loginResponse = BaseApplication.context().getLoginResponse();
        if (loginResponse == null) {
            loginResponse = JsonUtil.fromJson(SharePreferenceUtil.getInstance().getStringValue("login_string"), LoginResponse.class);
            BaseApplication.context().setLoginResponse(loginResponse);
        }
        GlideApp.with(this).load("https://image.example/" + loginResponse.pic).into(civAccountAvater);

        showWorkStatus(loginResponse.working);
//        首页消息数量通知
        refreshOrderCount(new MessageEvent());
        // getItem returns the prebuilt fragments from mOrdersListFragmentList instead of creating
        // new ones, so the fragments that onViewClicked and MessageReceiver call are the ones the
        // pager shows.
        fragmentPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mOrderStatusLArray.size();
            }

            @Override
            public OrdersListFragment getItem(int position) {
                return mOrdersListFragmentList.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mOrderStatusLArray.get(position).name;
            }
        };
        mViewpagerOrder.setAdapter(fragmentPagerAdapter);
        tabLayout.setupWithViewPager(mViewpagerOrder);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // With four pages and a limit of four, every status page stays attached, so refreshData
        // and refreshNewOrder on any index reach a live fragment.
        mViewpagerOrder.setOffscreenPageLimit(mOrderStatusLArray.size());

        bindJpushAlias();
        checkNotificationEnabled();
        registerMessageReceiver();
        registerWakeReceiver();
        initLocation();
    }

    /**
     * Chooses the avatar: a null path or the value "1" gives the default drawable, an existing
     * file goes through CameraUtils.setICoinView, and a path to a missing file also falls back to
     * the default.
     */
    private void setIma() {
        CameraUtils camera = new CameraUtils(this);
        String imagePath = camera.getImageResource();
        if (imagePath == null || imagePath.equals("1")) {
            civAccountAvater.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_default_avater)); // 设置成默认的图片
        }else{
            File image = new File(imagePath);
            if (image.exists()) {
                camera.setICoinView(civAccountAvater, imagePath);
            }else{
                civAccountAvater.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_default_avater)); // 设置成默认的图片
            }


        }
    }


    //    获取消息数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderCount(MessageEvent messageEvent) {
        // Called directly and as a main-thread EventBus subscriber; the event argument is not
        // read. The two requests run independently: the paotui badge takes getAll and the waimai
        // badge takes getWaimaicont, and a failure of either leaves its badge unchanged.
        DriverApi.getPaotuiMessageCount(new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                OrderCountInfo orderCountInfo = JsonUtil.fromJson(responseString, OrderCountInfo.class);
                int all = orderCountInfo.getAll();
                Log.d("orderCountInfo", "responseString:-------------- " + responseString);
                Log.d("orderCountInfo", "orderCountInfo:-------------- " + all);

                ViewUtils.setImageCount(tvPaotuiCount, all);
            }

            @Override
            public void onFailResponse() {
            }
        });
        DriverApi.getWaimaiMessageCount(new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                OrderCountInfo orderCountInfo = JsonUtil.fromJson(responseString, OrderCountInfo.class);
                int waimaicont = orderCountInfo.getWaimaicont();
                Log.d("orderCountInfo", "getWaimaiMessageCount:-------------- " + waimaicont);
                ViewUtils.setImageCount(tvWaimaiCount, waimaicont);
            }

            @Override
            public void onFailResponse() {
            }
        });
    }

    /**
     * Latest fix as strings; both stay null until the first fix, and requestUpLocation and the
     * scan lookup send whatever values they hold at that moment.
     */
    private String lat;
    private String lng;

    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;

    /**
     * The suppression only silences the lint permission check, so the caller must already hold
     * location permission; updates are delivered on the calling thread's looper.
     */
    @SuppressWarnings("MissingPermission")
    private void requestLocationUpdate() {
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }
// ---------------------------- 高德地图定位 --------------------------------
    public AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Creates a fresh AMap client in high-accuracy mode with a 30000 ms interval, so
     * onLocationChanged runs about every 30 seconds while the client lives, and each successful
     * fix triggers an upload.
     */
    private void initLocation() {
        // initData runs on every resume: the client of the last resume stops first
        if (mlocationClient != null) {
            // Stopping the previous client before creating a new one keeps a single client per
            // activity delivering fixes.
            mlocationClient.onDestroy();
        }
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);

        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔多久一次(毫秒)
        mLocationOption.setInterval(30000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();


    }
    /**
     * Counts MainReceiver deliveries; it is used only in log output.
     */
    int receiveCount =0;
    /**
     * A null fix is ignored. A successful fix updates lat and lng, logs them, and copies them with
     * the AMap address into loginResponse. It then saves lat and lng to preferences and uploads.
     * Any other error code only logs the code and its message, so the previous coordinates stay in
     * place.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                lat = String.valueOf(aMapLocation.getLatitude());//获取纬度
                lng = String.valueOf(aMapLocation.getLongitude());//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);
                LogUtil.d("location", "lat = " + lat + "----lng = " + lng);
                aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                aMapLocation.getCountry();//国家信息
                aMapLocation.getProvince();//省信息
                aMapLocation.getCity();//城市信息
                aMapLocation.getDistrict();//城区信息
                aMapLocation.getStreet();//街道信息
                aMapLocation.getStreetNum();//街道门牌号信息
                aMapLocation.getCityCode();//城市编码
                aMapLocation.getAdCode();//地区编码

                LogUtil.d("location", "Address = " + aMapLocation.getAddress() + "----Country = " + aMapLocation.getCountry()
                        + "----Province = " + aMapLocation.getProvince() + "----City = " + aMapLocation.getCity()
                        + "----District = " + aMapLocation.getDistrict() + "----Street = " + aMapLocation.getStreet()
                        + "----StreetNum = " + aMapLocation.getStreetNum());

                // loginResponse is shared through BaseApplication, so other screens reading it see
                // this position and address.
                loginResponse.lat = lat;
                loginResponse.lng = lng;
                loginResponse.address = aMapLocation.getAddress();
                SharedPreferences sp = getSharedPreferences("zhongtai_info",
                        MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();// 获取编辑器
                editor.putString("lat", lat);
                editor.putString("lng", lng);
                editor.commit();

                requestUpLocation();
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

// ---------------------------- 推送开始 --------------------------------
    private void bindJpushAlias() {
        //    绑定极光别名
        //利用手机硬件IMEI绑定极光别名
        //    这个回调接口是判断是否绑定成功
        JPushInterface.setAlias(this, SystemUtil.getIMEI(getApplicationContext()), new TagAliasCallback() {
            // The alias set just above is the device IMEI from SystemUtil, so pushes can target
            // this device; this callback only logs the response code, and a failed binding changes
            // nothing here.
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
                Log.d("  绑定极光 ", "[initJPush] 设置别名: responseCode:" + responseCode + ",alias:" + alias + ",tags:" + tags);
            }
        });
    }

    /**
     * Keeps at most one refused-transfer dialog on screen, because each new message dismisses the
     * previous one first.
     */
    private Dialog mRefuseDialog;

    /**
     * 被拒单
     **/
    private void showRefuseTurnOrderDialog(JSONObject object) {
        // Dismissing before replacing prevents the old dialog's window from being left behind when
        // a second refusal arrives.
        if (null != mRefuseDialog) {
            mRefuseDialog.dismiss();
        }
        mRefuseDialog = new Dialog(MainActivity.this, R.style.my_dialog);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_turn_order_fail, null);
        TextView tvTitle = linearLayout.findViewById(R.id.tv_title);
        TextView tvTurnOrderShopName = linearLayout.findViewById(R.id.tv_turn_order_shop_name);
        TextView tvTurnOrderCustomerAddress = linearLayout.findViewById(R.id.tv_turn_order_customer_address);
        TextView tvCreatOrderTime = linearLayout.findViewById(R.id.tv_creat_order_time);
        TextView tvOrderCode = linearLayout.findViewById(R.id.tv_order_code);
        TextView tvCloseBox = linearLayout.findViewById(R.id.tv_close);
        TextView tvTurnAgain = linearLayout.findViewById(R.id.tv_turn_again);
        // optString returns an empty string for missing keys, so an incomplete message still shows
        // the dialog with blank fields.
        final String orderCode = object.optString("orderCode");
        final String orderId = object.optString("Id");
        tvTitle.setText(object.optString("title"));
        tvTurnOrderShopName.setText(object.optString("businessName"));
        tvTurnOrderCustomerAddress.setText(object.optString("userAddress") + object.optString("address"));//收货人地址
        tvCreatOrderTime.setText(object.optString("createTime"));
        tvOrderCode.setText(orderCode);
        mRefuseDialog.setContentView(linearLayout);
        Window refuseDialogWindow = mRefuseDialog.getWindow();
        refuseDialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = refuseDialogWindow.getAttributes();
        // The dialog width comes from the x560 dimension resource, and the height wraps its
        // content.
        layoutParams.width = (int) getResources().getDimension(R.dimen.x560);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.alpha = 5F;//透明度
        mRefuseDialog.setCanceledOnTouchOutside(false);
        mRefuseDialog.show();

        // "Turn again" closes the dialog and opens TurnOrderActivity with the order Id under
        // "driver" and the order code under "code".
        tvTurnAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mRefuseDialog) {
                    mRefuseDialog.dismiss();
                }
                Intent intent = new Intent(MainActivity.this, TurnOrderActivity.class);
                intent.putExtra("driver", orderId);
                intent.putExtra("code", orderCode);
                startActivity(intent);
            }
        });
        tvCloseBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mRefuseDialog) {
                    mRefuseDialog.dismiss();
                }

            }
        });
    }

    private Dialog mDialog;

    /**
     * Uses the same single-dialog pattern as the refusal dialog; touches outside do not close it,
     * so it goes away only through its look button or a newer request.
     */
    public void showNewTurnOrderDialog(final String orderCode) {
        if (null != mDialog) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(MainActivity.this, R.style.my_dialog);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_new_turn_order_job, null);
        TextView tvLook = linearLayout.findViewById(R.id.tv_look);
        // Opens TurnOrderDetailActivity with the order code under the "driver" extra.
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                Intent intent = new Intent(MainActivity.this, TurnOrderDetailActivity.class);
                intent.putExtra("driver", orderCode);
                startActivity(intent);
            }
        });
        mDialog.setContentView(linearLayout);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = (int) getResources().getDimension(R.dimen.x560);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.alpha = 5F;//透明度
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

// ---------------------------- 绑定极光别名结束 --------------------------------

    /**
     * 上传当前位置（下线状态不上传）
     **/
    private void requestUpLocation() {

        // Only the exact string "0" skips the upload; "1", an empty string or null still upload.
        if ("0".equals(loginResponse.working)) {
            return;
        }
        // The reply is parsed only to print JSON errors; a failure is silent and the next fix
        // tries again.
        DriverApi.upLocation(lat, lng, new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                try {
                    new JSONObject(responseString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailResponse() {
            }
        });
    }

    /**
     * Only "1" paints the on-duty look; any other value, including null, which TextUtils.equals
     * handles, paints the offline look.
     */
    private void showWorkStatus(String working) {
        if (TextUtils.equals("1", working)) {
            rl_xiaxian.setBackgroundResource(R.drawable.jianbian_bg3);
            tv_xiaxian.setText(R.string.in_order);
            ivWorking.setImageResource(R.drawable.icon_working_true);
            tvWorking.setTextColor(ContextCompat.getColor(this, R.color.text_4894f3));
            tv_xiaxian.setTextColor(ContextCompat.getColor(this, R.color.white));
            ivDontWork.setImageResource(R.drawable.icon_dont_work_false);
            tvDontWork.setTextColor(ContextCompat.getColor(this, R.color.text_666666));
            mainTopTag.setText(R.string.in_order);
        } else {
            rl_xiaxian.setBackgroundResource(R.drawable.jianbian_bg5);
            tv_xiaxian.setText(R.string.offline);
            tv_xiaxian.setTextColor(ContextCompat.getColor(this, R.color.text_333333));
            ivWorking.setImageResource(R.drawable.icon_working_false);
            tvWorking.setTextColor(ContextCompat.getColor(this, R.color.text_666666));
            ivDontWork.setImageResource(R.drawable.icon_dont_work_true);
            tvDontWork.setTextColor(ContextCompat.getColor(this, R.color.text_4894f3));
            mainTopTag.setText(R.string.offline);
        }

    }

    /**
     * initData must run first because it may be what loads loginResponse, which the name and
     * mobile fields below read.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
        tvAccountName.setText(loginResponse.name);
        tvAccountMobile.setText(loginResponse.munber);
        // Re-applies the equal tab widths after initData's setupWithViewPager has rebuilt the
        // tabs.
        if(tabLayout!=null){
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    setIndicator(tabLayout, 10, 10);
                }
            });
        }
    }

    /**
     * Static so the static setTitle can change tabs without an instance; it holds the view of
     * whichever activity last ran initView.
     */
    private static TabLayout tabLayout;

    /**
     * index must be a valid tab, 0 to 3 for the four statuses; the call does nothing before any
     * tabLayout exists.
     */
    public static void setTitle(String title, int index) {

        if(tabLayout!=null){
            tabLayout.getTabAt(index).setText(title);
        }
    }

    /**
     * Static badge used by setCount; it is set in initView, so setCount needs initView to have run
     * first.
     */
    private static TextView reservationCount;

    /**
     * Zero hides the badge; any other value shows it as text, for example 3 displays "3".
     */
    public static void setCount(int count) {
        if (count == 0) {
            reservationCount.setVisibility(View.GONE);
        } else {
            reservationCount.setVisibility(View.VISIBLE);
            reservationCount.setText(count + "");
        }
    }

    /**
     * Uptime of the last back press that showed the exit toast; onBackPressed compares against it.
     */
    private long mBackPressedTime;
    private View layout;
    private LoginResponse loginResponse;
    private ProgressDialog _waitDialog;
    private MessageReceiver mMessageReceiver;
    /**
     * Action that registerWakeReceiver listens on with a non-exported receiver.
     */
    public static final String BROADCAST_ACTION = "com.lsl.corn";// 广播发送接收的通道
    private BroadcastReceiver mBroadcastReceiver;
    private JobSchedulerManager mJobManager;
    /**
     * Read through isPaotui; it changes on every tap of either kind toggle, even when that toggle
     * was already selected.
     */
    private boolean isPaoTui = false;
    /**
     * Four OrderStatus entries in tab order, codes "1" to "4"; the adapter's count and titles come
     * from this list.
     */
    private ArrayList<OrderStatus> mOrderStatusLArray = new ArrayList<>();

    /**
     * Handles every bound click. The two kind toggles set their background and isPaoTui before the
     * early return, so repeated taps keep the look, but only a real switch refreshes the current
     * page.
     */
    @OnClick({R.id.iv_working, R.id.iv_dont_work, R.id.ll_test, R.id.tv_reservation,
            R.id.main_top_tag, R.id.ll_history_job, R.id.ll_setting, R.id.tv_paotui, R.id.tv_waimai,
            R.id.ll_commission_report, R.id.ll_order_statistics, R.id.main_scan_img, R.id.fl_back_but,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_working:
                requestChangeWorkStatus("1");
                break;
            case R.id.iv_dont_work:
                requestChangeWorkStatus("0");
                break;
            // The current page's fragment is found by the pager's current index, which matches its
            // position in mOrdersListFragmentList.
            case R.id.tv_paotui:
                tvPaotui.setBackgroundResource(R.drawable.main_tab_select_bg);
                tvWaimai.setBackgroundResource(R.color.transparent);
                isPaoTui = true;
                if (tvPaotui.isSelected()) {
                    return;
                }
                tvPaotui.setSelected(true);
                tvWaimai.setSelected(false);
                mOrdersListFragmentList.get(mViewpagerOrder.getCurrentItem()).refreshData();
                break;
            case R.id.tv_waimai:
                tvWaimai.setBackgroundResource(R.drawable.main_tab_select_bg);
                tvPaotui.setBackgroundResource(R.color.transparent);
                isPaoTui = false;
                if (tvWaimai.isSelected()) {
                    return;
                }
                tvWaimai.setSelected(true);
                tvPaotui.setSelected(false);
                mOrdersListFragmentList.get(mViewpagerOrder.getCurrentItem()).refreshData();
                break;

            case R.id.tv_reservation:
                startActivity(new Intent(MainActivity.this, ReservationOrderActivity.class));
                break;
            case R.id.main_top_tag:
                // Action sheet rows map by position: 0 requests state "1" and 1 requests state
                // "0".
                new AlertView(null, null, getString(R.string.cancle_title), null, new String[]{getString(R.string.in_order), getString(R.string.offline)},
                        MainActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            requestChangeWorkStatus("1");
                        } else if (position == 1) {
                            requestChangeWorkStatus("0");
                        }
                    }
                }).show();
                break;
            case R.id.ll_test:
                ToastUtil.showToast("changeimageTest");
                // Shows the same popup as a login-elsewhere broadcast.
                repeatLogin();
                break;
            case R.id.ll_history_job:
                startActivity(new Intent(MainActivity.this, HistoryOrdersActivity.class));
                break;
            case R.id.ll_commission_report:
                Calendar calendar = Calendar.getInstance();
                String year = calendar.get(Calendar.YEAR) + "";
                // Passes the current calendar year as a string under the "driver" extra.
                startActivity(new Intent(MainActivity.this, CommissionReportDetailActivity.class).putExtra("driver",year));
                break;
            case R.id.ll_order_statistics:
                startActivity(new Intent(MainActivity.this, OrderStatisticsActivity.class));
                break;

            case R.id.ll_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;

            // The scanner opens with beep, vibration, album picking, barcode decoding and
            // full-screen scanning enabled, using the accent color for the frame and scan line.
            case R.id.main_scan_img:
                Intent intent = new Intent(MainActivity.this, MyCaptureActivity.class);
                ZxingConfig config = new ZxingConfig();
                config.setPlayBeep(true);
                config.setShake(true);
                config.setShowAlbum(true);
                config.setDecodeBarCode(true);
                config.setReactColor(R.color.colorAccent);
                config.setFrameLineColor(R.color.colorAccent);
                config.setScanLineColor(R.color.colorAccent);
                config.setFullScreenScan(true);
                intent.putExtra("zxingConfig", config);
                startActivity(intent);
                break;
        }
    }
    /**
     * onActivityResult acts only when a result arrives with this request code and RESULT_OK.
     */
    public static final int REQUEST_CODE_SCAN = 10000;
    /**
     * Reads "codedContent" from the result, looks the order up with the stored token and the
     * latest lat and lng, and on success shows a ScanOrderDialog built from data.waimaiordermsg.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                DriverApi.getOrderInfo(content, SharePreferenceUtil.getInstance().getStringValue("token"), lng, lat, new MyTextHttpResponseHandler() {
                    @Override
                    public void onResponse(int statusCode, Header[] headers, String responseString) {
                        try {
                            JSONObject object = new JSONObject(responseString);
                            if (object.optBoolean("success")) {
                                JSONObject dataObject = object.optJSONObject("data");
                                OrderInfo orderInfo = JsonUtil.fromJson(dataObject.optString("waimaiordermsg"), OrderInfo.class);
                                ScanOrderDialog dialog = new ScanOrderDialog(MainActivity.this);
                                dialog.setOrderInfo(orderInfo);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailResponse() {
                    }
                });
            }
        }
    }

    /**
     * 监听设备是否重复登陆（被其他设备顶下线）的广播
     */
    public class LoginOutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("LoginOutReceiver","onReceive: "+intent.getStringExtra("msg"));           //广播的意图
            repeatLogin();
        }
    }
    /**
     * Shows a full-screen focusable popup with two actions: relogin, which calls
     * requestRepeatLogin, and exit, which calls requestLogout. Each call creates a new popup and
     * stores it in window.
     */
    private void repeatLogin(){
        View localView = LayoutInflater.from(this).inflate(R.layout.item_login_other_place_pop,null);
        window = new PopupWindow(localView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        window.showAtLocation(localView, Gravity.CENTER,0,0);

        TextView tvLogin = localView.findViewById(R.id.tv_repeatlogin);
        TextView tvExit = localView.findViewById(R.id.tv_exit);
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRepeatLogin();

            }
        });
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLogout();
            }
        });


    }

    private PopupWindow window;

    /**
     * Logs in again with the mobile, password and versionCode saved in "zhongtai_info" (defaults
     * "1", "1" and 1), the MD5 of the password and the device IMEI.
     */
    private void requestRepeatLogin() {

        SharedPreferences sp = getSharedPreferences("zhongtai_info", MODE_PRIVATE);
        String mobile = sp.getString("mobile", "1");
        String pwd = sp.getString("password", "1");
        final int versionCode = sp.getInt("versionCode",1);

        DriverApi.login(mobile, MD5Util.MD5(pwd), versionCode, SystemUtil.getIMEI(this), 5479, new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    // Only a success reply closes the popup; a reply with success false leaves it
                    // open so the driver can choose again.
                    if (object.optBoolean("success")){
                        ToastUtil.showToast(R.string.login_success);
                        window.dismiss();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network failure closes the popup and logs out, which ends on the login screen if
            // the logout succeeds.
            @Override
            public void onFailResponse() {
                ToastUtil.showToast(R.string.login_fail);
                window.dismiss();
                requestLogout();
            }
        });

    }

    /**
     * Sends "1" or "0". Only a success reply stores the value in loginResponse and in preferences
     * and repaints the screen; otherwise the server's errorMsg is shown as a toast.
     */
    private void requestChangeWorkStatus(final String working) {
        DriverApi.changeWorkStatus(working, new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    if(object.optBoolean("success")){
                        // requestUpLocation reads this field, so after a successful switch to "0"
                        // the following fixes are no longer uploaded.
                        loginResponse.working = working;
                        SharePreferenceUtil.getInstance().putStringValue("working", loginResponse.working);
                        showWorkStatus(working);
                    }else{
                        ToastUtil.showToast(object.optString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailResponse() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Uptime is used because it cannot jump when the wall clock changes. For example, a press
        // at 10000 ms shows the toast, a press at 12500 ms finishes (2500 < 3000), and a press at
        // 14000 ms instead shows the toast again.
        long now = SystemClock.uptimeMillis();
        if (now - mBackPressedTime < 3000) {
            finish();
        } else {
            mBackPressedTime = now;
            Toast.makeText(MainActivity.this, R.string.tip_double_click_exit, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns null without showing anything when _isVisible is false; otherwise it creates the
     * dialog once, resets its message, shows it and returns it.
     */
    public ProgressDialog showWaitDialog() {
        if (_isVisible) {
            if (_waitDialog == null) {
                _waitDialog = DialogHelper.getProgressDialog(this, getString(R.string.loading));
            }
            if (_waitDialog != null) {
                _waitDialog.setMessage(getString(R.string.loading));
                _waitDialog.show();
            }

            // Touches outside the dialog do not close it; only hideWaitDialog does.
            _waitDialog.setCanceledOnTouchOutside(false);

            return _waitDialog;
        }
        return null;
    }

    /**
     * Dropping the reference after dismiss means the next showWaitDialog builds a new dialog; an
     * exception from dismiss is printed and the reference is kept.
     */
    public void hideWaitDialog() {
        if (_isVisible && _waitDialog != null) {
            try {
                _waitDialog.dismiss();
                _waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected boolean useThemestatusBarColor = false;
    protected boolean useStatusBarColor = true;

    /**
     * Called on every resume, so the previous receiver is unregistered first to keep a single
     * MessageReceiver active.
     */
    public void registerMessageReceiver() {
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        }
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // The priority is set on the filter, which is then registered locally with
        // MESSAGE_RECEIVED_ACTION as its only action.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).
                registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Also runs on every resume and replaces the previous receiver the same way.
     */
    private void registerWakeReceiver() {
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_ACTION);
        // RECEIVER_NOT_EXPORTED means other apps' broadcasts cannot reach this receiver.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private FragmentStatePagerAdapter fragmentPagerAdapter;
    private ArrayList<OrdersListFragment> mOrdersListFragmentList;


    /**
     * Releases, in order, the LocationUtils listener, both resume-time receivers, the AMap client,
     * the two onCreate receivers and the EventBus subscription; all were created in onCreate or
     * onResume.
     */
    @Override
    protected void onDestroy() {
        LocationUtils.getInstance(MainActivity.this).removeLocationUpdatesListener();
        unregisterReceiver(mBroadcastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        mlocationClient.onDestroy();
        unregisterReceiver(recevier);
        unregisterReceiver(loginOutReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Parses the KEY_EXTRAS JSON and branches on its "sound" value: a new order refreshes the
     * first tab and the counts, a new request opens the transfer dialog, and a refusal opens the
     * refusal dialog. Other values do nothing, and any exception, including absent extras, is
     * printed.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    // getExtras returns null when the intent carries no extras, which throws here
                    // and is caught below.
                    String message = intent.getExtras().getString(KEY_EXTRAS);
                    final JSONObject object = new JSONObject(message);
                    final String orderCode = object.optString("orderCode");
                    // Tab 0 is the new-order status, which is why a new-order push refreshes that
                    // fragment.
                    if (TextUtils.equals(Constants.NEW_ORDER, object.optString("sound"))) {
                        ((OrdersListFragment) fragmentPagerAdapter.getItem(0)).refreshNewOrder();
                        refreshOrderCount(new MessageEvent());
                    } else if (TextUtils.equals(Constants.NEW_REQUEST, object.optString("sound"))) {
                        showNewTurnOrderDialog(orderCode);
                    } else if (TextUtils.equals(Constants.REFUSE_ORDER, object.optString("sound"))) {
                        showRefuseTurnOrderDialog(object);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Receives BROADCAST_ACTION and only logs that it was called.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        public static final String TAG = "MyBroadcastReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e(TAG+"------------->","onReceive");
        }
    }



    /**
     * Sends directly through SmsManager with no sent or delivery callbacks, so success is not
     * reported, and the SEND_SMS permission is required. sendSMS, by contrast, opens the messaging
     * app.
     */
    public void senSMS(String phone, String  body)
    {
        SmsManager sm= SmsManager.getDefault();

        // divideMessage splits the body into parts that each fit a single SMS; a short body yields
        // one part.
        ArrayList<String> content = sm.divideMessage(body);

        for(String text : content)
        {
            sm.sendTextMessage(phone, null, text, null, null);
        }
    }

    // 再按一次退出程序
    private boolean isExit = false;

    /**
     * Prompts once for auto-start permission. If "isSetAutoRun" in the "autorun" preferences is
     * true it returns; agreeing stores true and opens the white-list settings, while declining
     * stores nothing, so the prompt returns on the next call.
     */
    public void checkIsSetAutoRun(){

        SharedPreferences sp = getSharedPreferences("autorun", MODE_PRIVATE);
        final SharedPreferences.Editor edit = sp.edit();
        boolean isSetAutoRun = sp.getBoolean("isSetAutoRun",false);
        Log.d("checkIsSetAutoRun", "checkIsSetAutoRun: "+isSetAutoRun);

        //用户已同意过设置自启动则不再提示
        if (isSetAutoRun) {
            return;

        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否设置自启动")
                .setMessage("为了更快的接收消息请开启自启动功能")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //记录已经开启了自启动
                        edit.putBoolean("isSetAutoRun",true);
                        edit.commit();

                        //开启自启动页面
                        SettingUtils.enterWhiteListSetting(MainActivity.this);

                        dialog.dismiss();
                    }
                })
                .setNegativeButton("稍作考虑", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // 不执行跳转
                        dialog.dismiss();


                    }
                });
        builder.create().show();

    }

    /**
     * Logs the device out by IMEI. On success it clears the application's login record, cookies,
     * and the stored password, token and working values, then starts LoginActivity; a
     * success-false reply shows a toast, and a network failure does nothing.
     */
    private void requestLogout() {
        DriverApi.logout(SystemUtil.getIMEI(this), new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    if (object.optBoolean("success")) {
                        BaseApplication.context().setLoginResponse(null);
                        CookieUtils.clearCookie(MainActivity.this);
                        SharePreferenceUtil.getInstance().putStringValue("password", "");
                        SharePreferenceUtil.getInstance().putStringValue("token", "");
                        SharePreferenceUtil.getInstance().putStringValue("working", "");
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK removes this activity and the rest of its task,
                        // so Back cannot return to the main screen after logout.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(R.string.logout_fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailResponse() {
            }
        });
    }

    /**
     * Returns at once when notifications are enabled; otherwise it shows a dialog whose confirm
     * button opens the app's settings page. Because initData calls it, the dialog returns on every
     * resume until notifications are enabled.
     */
    public void checkNotificationEnabled() {
        if (NotificationsUtils.isNotificationEnabled(this)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notification_authority);
        builder.setMessage(R.string.notification_notice_msg);
        builder.setPositiveButton(R.string.make_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // From Gingerbread onward the details page is reached with a package URI; the
                // other branch uses the older settings component and its package extra.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(intent);
            }
        });

        builder.setNegativeButton(R.string.cancle_title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the buttons only after show has created them, which is why the styling
        // follows dialog.show().
        Button btnNegitive = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnNegitive.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        btnNegitive.setTypeface(Typeface.DEFAULT_BOLD);
        Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnPositive.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        btnPositive.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Back key presses are consumed here and routed to exitApp, which sends the task home instead
     * of finishing the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The first press sets isExit and shows a toast; a second press within 2000 ms launches the
     * home screen, leaving this activity alive in the background. For example, presses at 0 ms and
     * 1500 ms go home, while a second press at 2500 ms only shows the toast again.
     */
    public void exitApp() {

        Log.d("orderCountInfo", "exitApp: ------------>"+isExit);
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, R.string.agree_click_exit_app, Toast.LENGTH_SHORT).show();
            // The reset runs on the Timer's own thread rather than the main thread, and each first
            // press creates a new Timer.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            // ACTION_MAIN with CATEGORY_HOME opens the launcher, so the task moves to the
            // background instead of being destroyed.
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);

        }
    }


    /**
     * Registered in onCreate for "android.main.refresh"; each delivery refreshes both badge counts
     * and logs the running total.
     */
    public class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            Log.d("orderCountInfo","onMainReceive接受的广播来自:--------- "+intent.getStringExtra("Recevier"));

            refreshOrderCount(new MessageEvent());
            // receiveCount is touched only here and in logging, so it counts deliveries for the
            // life of this activity.
            receiveCount++;
            Log.d("orderCountInfo","onMainReceive接受的a:--------- "+receiveCount);

        }
    }

    private MainReceiver recevier;
    private IntentFilter intentFilter;
    private LoginOutReceiver loginOutReceiver;
    private IntentFilter registLoginFilter;//基本消息

    /**
     * Registered once in onCreate and unregistered in onDestroy; RECEIVER_NOT_EXPORTED keeps other
     * apps' broadcasts out.
     */
    private void registMainReceiver() {
        recevier = new MainReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.main.refresh");
        ContextCompat.registerReceiver(this, recevier, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
    /**
     * Listens for "login_on_other_place" on the same once-per-onCreate basis, also not exported.
     */
    private void registLoginOutReceiver() {
        loginOutReceiver = new LoginOutReceiver();
        registLoginFilter = new IntentFilter();
        registLoginFilter.addAction("login_on_other_place");
        ContextCompat.registerReceiver(this, loginOutReceiver, registLoginFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Starts CancelNoticeService and DaemonService on every onCreate at every API level, in
     * addition to the keep-alive path chosen at the top of onCreate.
     */
    private void registWakeService() {
        //启动后台服务
        Intent queryCancelNoticeIntent = new Intent(this, CancelNoticeService.class);
        Intent serviceIntent = new Intent(this, DaemonService.class);
        startService(queryCancelNoticeIntent);
        startService(serviceIntent);
    }


    /**
     * 发短信息
     */
    public void sendSMS(String phone, String  body)
    {

        // Only a number that isGlobalPhoneNumber accepts opens the messaging app, with the body
        // prefilled under "sms_body"; any other input does nothing.
        if (PhoneNumberUtils.isGlobalPhoneNumber(phone)) {

            Intent sendIntent = new Intent(Intent.ACTION_SENDTO
                    , Uri.parse("smsto:" + phone));
            sendIntent.putExtra("sms_body", body);
            startActivity(sendIntent);

        }
    }
    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha)
    {
        // Changes the alpha of the whole activity window; the expected range is 0.0 to 1.0, with
        // 0.5 used while the popup is open and 1 on dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // FLAG_DIM_BEHIND is added on each call and never cleared here, so restoring full opacity
        // changes only the alpha.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

     /**
      * Set true in onCreate; the wait dialog helpers check it before touching the dialog.
      */
     private boolean _isVisible;
    /**
     * Restores full opacity whenever the work-state popup closes, however it was dismissed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener{

        @Override
        public void onDismiss() {

            backgroundAlpha(1f);
        }
    }

    /**
     * 在控件右侧显示PopupWindow窗口
     *
     * @param rootview
     *            完全依附的View
     */
    public void showPosition(View rootview, int x, int y) {
        // Places pop with its left edge at the anchor's right edge and its top at the anchor's
        // top; for example, an anchor at (100, 200) with width 80 puts the popup at (180, 200).
        int[] location = new int[2];
        // 获取控件在屏幕的位置坐标
        rootview.getLocationOnScreen(location);
        // Nothing is shown until initPopupWindow has created pop.
        if(pop!=null)

        pop.showAtLocation(rootview, Gravity.NO_GRAVITY,
                location[0] + rootview.getWidth(), location[1]);

    }
    /**
     * Callback from CountUpdataObserver; its empty body means notifications through that interface
     * leave this activity unchanged.
     */
    @Override
    public void updata(){


    }

}

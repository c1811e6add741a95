package cn.jalvalix.driver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.jalvalix.driver.activity.LoginActivity;
import cn.jalvalix.driver.activity.MainActivity;
import cn.jalvalix.driver.common.api.ApiHttpClient;
import cn.jalvalix.driver.fragment.OrdersListFragment;

import com.google.android.material.tabs.TabLayout;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stub.DriverApiServer;

/**
 * Starts the stub API server for each test, points the app at it, and waits for its replies on
 * the main looper. The screen is tall enough for every row of a list to be laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public abstract class ServerTest {
    protected DriverApiServer server;
    /** The main screens openMain opened; closed after each test, so later pushes and events miss them. */
    private static final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = DriverApiServer.start("stubs/driver-seed.json");
        ApiHttpClient.API_URL = server.apiUrl();
    }

    @After
    public void stopServer() {
        // lets ButterKnife's click debouncing take clicks again before the next test
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<MainActivity> controller : opened) controller.pause().stop().destroy();
        opened.clear();
        server.stop();
    }

    /** Runs the main looper until the condition holds: replies come from the network threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The orders list of one tab of the main screen. */
    public static RecyclerView tab(MainActivity main, int index) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrdersListFragment && fragment.getArguments().getInt("driver") == index) return (RecyclerView) fragment.getView();
        }
        throw new AssertionError("no tab " + index);
    }

    /** The row of a list whose order code is shown as given, once the list shows it. */
    public static View row(RecyclerView list, String code) {
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView shown = list.getChildAt(i).findViewById(R.id.tv_order_code);
                if (shown.getText().toString().equals(code)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A request to the stub server as another phone would send it; the reply's text. */
    public String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(String.format(server.apiUrl(), path)).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Clicks, then lets the click's follow-ups run (ButterKnife takes one click at a time). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Logs in on the launcher; the intent that it starts. */
    public static Intent logIn(String mobile, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_one)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_two)).setText(password);
        login.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** The seeded driver logged in, on the main screen once both badges and every tab title show their counts. */
    public static MainActivity openMain() {
        Intent intent = logIn("13800000001", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        opened.add(controller);
        MainActivity main = controller.get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        waitFor(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (!String.valueOf(tabs.getTabAt(i).getText()).endsWith(")")) return false;
            }
            return main.findViewById(R.id.tv_waimai_count).getVisibility() == View.VISIBLE
                    && main.findViewById(R.id.tv_paotui_count).getVisibility() == View.VISIBLE;
        });
        return main;
    }
}

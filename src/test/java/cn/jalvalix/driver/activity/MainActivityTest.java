/*
 * Drives the main screen against the seeded stub server. It covers the four order tabs for
 * takeaway orders and, after the errand switch, for errands; the badges and tab counts; the duty
 * controls; pushes; the version notice; the notification prompt; back handling; and session
 * takeover. Each test opens the screen with openMain and acts through views, dialogs and popups.
 * It then waits on the main looper until the screen, or the stub's order and driver records, shows
 * the effect.
 */
package cn.jalvalix.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.ServerTest;
import cn.jalvalix.driver.common.tool.Constants;
import cn.jalvalix.driver.common.tool.SystemUtil;
import cn.jpush.android.api.JPushInterface;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends ServerTest {

    private String status(String id) {
        // Takeaway statuses are number strings (3 after grabbing, 5 after pickup, 8 after
        // delivery), and errand statuses are words such as TAKEN, PICKED, FINISHED and CANCELED.
        return server.order(id).get("status").getAsString();
    }

    private static ViewPager pager(MainActivity main) {
        return main.findViewById(R.id.viewpager_order);
    }

    private static void click(View row, int id) {
        // Goes through ServerTest.click, so the main looper runs the click's follow-ups.
        click(row.findViewById(id));
    }

    /** The dialog's item that shows the text. */
    private static View item(Dialog dialog, String text) {
        // Assumes the dialog's content view has the item list as its first child and that each
        // item is a TextView.
        ViewGroup items = (ViewGroup) dialog.findViewById(android.R.id.content);
        ViewGroup list = (ViewGroup) items.getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(text(list.getChildAt(i)))) return list.getChildAt(i);
        }
        throw new AssertionError("no item " + text);
    }

    @Test
    public void tabsListTheOrdersOfTheirStateAndKind() {
        MainActivity main = openMain();
        // Tab 0 lists three takeaway orders and tab 1 two; the errand switch refills the same tab
        // 0 list with two errands.
        RecyclerView newTab = tab(main, 0);
        waitFor(() -> newTab.getAdapter().getItemCount() == 3);
        assertEquals("老王面馆", text(row(newTab, "WM20261217101").findViewById(R.id.tv_shop_name)));
        RecyclerView waitPickup = tab(main, 1);
        waitFor(() -> waitPickup.getAdapter().getItemCount() == 2);
        row(waitPickup, "WM20261217105");

        // The errand switch reuses the tab fragments, so newTab keeps pointing at the list that
        // now shows errands.
        main.findViewById(R.id.tv_paotui).performClick();
        View errand = row(newTab, "PT20261217202");
        assertEquals("体育西路202号", text(errand.findViewById(R.id.tv_customer_address)));
        assertEquals(2, newTab.getAdapter().getItemCount());
    }

    @Test
    public void countsShowInBadgesAndTabTitles() {
        MainActivity main = openMain();
        // openMain already waited for both badges and for every tab title to carry a count, so
        // these are read without waiting.
        assertEquals("3", text(main.findViewById(R.id.tv_waimai_count)));
        assertEquals("2", text(main.findViewById(R.id.tv_paotui_count)));
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals("异常单(1)", tabs.getTabAt(3).getText().toString());
        assertEquals("新任务(3)", tabs.getTabAt(0).getText().toString());
        assertEquals("待取货(2)", tabs.getTabAt(1).getText().toString());
        TextView reserved = main.findViewById(R.id.reservation_count);
        assertEquals(View.VISIBLE, reserved.getVisibility());
        assertEquals("1", text(reserved));
    }

    @Test
    public void dutyChangesFromEachControl() {
        MainActivity main = openMain();
        TextView state = main.findViewById(R.id.main_top_tag);
        // Four controls change duty: the offline and working icons, the state label's choice
        // dialog and the offline bar's popup. Each ends with the label text and the server's
        // working flag agreeing (0 off, 1 on).
        main.findViewById(R.id.iv_dont_work).performClick();
        waitFor(() -> text(state).equals(main.getString(R.string.offline)));
        assertEquals("0", server.driver("13800000001").get("working").getAsString());

        main.findViewById(R.id.iv_working).performClick();
        waitFor(() -> text(state).equals(main.getString(R.string.in_order)));

        state.performClick();
        item(ShadowDialog.getLatestDialog(), main.getString(R.string.offline)).performClick();
        waitFor(() -> text(state).equals(main.getString(R.string.offline)));

        main.findViewById(R.id.rl_xiaxian).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.pop_jiedan).performClick();
        waitFor(() -> text(state).equals(main.getString(R.string.in_order)));
        assertEquals("1", server.driver("13800000001").get("working").getAsString());
    }

    @Test
    public void takeawayIsGrabbedSignedPickedUpAndDelivered() {
        MainActivity main = openMain();
        // Grabbing order 101 moves it from the new tab (3 to 2 rows, badge 3 to 2) to wait-pickup
        // (2 to 3 rows).
        click(row(tab(main, 0), "WM20261217101"), R.id.tv_grab_order);
        waitFor(() -> status("101").equals("3"));
        waitFor(() -> text(main.findViewById(R.id.tv_waimai_count)).equals("2"));
        waitFor(() -> tab(main, 0).getAdapter().getItemCount() == 2);

        pager(main).setCurrentItem(1);
        RecyclerView waitPickup = tab(main, 1);
        waitFor(() -> waitPickup.getAdapter().getItemCount() == 3);
        View unsigned = row(waitPickup, "WM20261217105");
        // An unsigned order hides its pickup button; signing sets shoppersign to 1 on the server,
        // and the rebound row then shows the button.
        assertEquals(View.GONE, unsigned.findViewById(R.id.tv_get_order_goods).getVisibility());
        click(unsigned, R.id.tv_order_sign);
        waitFor(() -> server.order("105").get("shoppersign").getAsString().equals("1"));
        waitFor(() -> row(waitPickup, "WM20261217105").findViewById(R.id.tv_get_order_goods).getVisibility() == View.VISIBLE);
        click(row(waitPickup, "WM20261217105"), R.id.tv_get_order_goods);
        waitFor(() -> status("105").equals("5"));

        pager(main).setCurrentItem(2);
        // the reload with the picked-up order moves the rows, so act once it is in
        waitFor(() -> tab(main, 2).getAdapter().getItemCount() == 2);
        click(row(tab(main, 2), "WM20261217107"), R.id.tv_send_order);
        // button2 is the dialog's negative button, so dismissing leaves the order at status 5; the
        // positive button below delivers it (status 8).
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("5", status("107"));
        click(row(tab(main, 2), "WM20261217107"), R.id.tv_send_order);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> status("107").equals("8"));
    }

    @Test
    public void errandsAreGrabbedPickedUpAndCancelRequestsAnswered() {
        MainActivity main = openMain();
        main.findViewById(R.id.tv_paotui).performClick();
        // Grabbing both new errands takes the errand count from 2 to 0.
        click(row(tab(main, 0), "PT20261217202"), R.id.tv_grab_order);
        waitFor(() -> status("202").equals("TAKEN"));
        click(row(tab(main, 0), "PT20261217201"), R.id.tv_grab_order);
        waitFor(() -> status("201").equals("TAKEN"));
        // a zero count hides its badge
        waitFor(() -> main.findViewById(R.id.tv_paotui_count).getVisibility() == View.GONE);

        pager(main).setCurrentItem(1);
        RecyclerView waitPickup = tab(main, 1);
        View asking = row(waitPickup, "PT20261217203");
        assertEquals(View.GONE, asking.findViewById(R.id.tv_get_order_goods).getVisibility());
        // On an errand whose customer asked to cancel, the pickup button is hidden and this icon
        // refuses the request: canceled becomes false and the status stays TAKEN.
        click(asking, R.id.iv_iscancle);
        waitFor(() -> server.order("203").get("canceled").getAsString().equals("false"));
        assertEquals("TAKEN", status("203"));

        click(row(waitPickup, "PT20261217204"), R.id.tv_get_order_goods);
        waitFor(() -> status("204").equals("PICKED"));
        pager(main).setCurrentItem(2);
        click(row(tab(main, 2), "PT20261217205"), R.id.tv_send_order);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> status("205").equals("FINISHED"));

        // agreeing where no cancel was asked: the refusal shows
        pager(main).setCurrentItem(3);
        click(row(tab(main, 3), "PT20261217206"), R.id.tv_iscancle);
        waitFor(() -> "没有待处理的取消申请".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void agreeingToAnErrandCancelCancelsIt() {
        MainActivity main = openMain();
        main.findViewById(R.id.tv_paotui).performClick();
        pager(main).setCurrentItem(1);
        // Here the same order's tv_iscancle control, not the iv_iscancle icon, agrees and cancels
        // it on the server.
        click(row(tab(main, 1), "PT20261217203"), R.id.tv_iscancle);
        waitFor(() -> status("203").equals("CANCELED"));
        // the list reloads without the order
        waitFor(() -> tab(main, 1).getChildCount() == 1);
        assertEquals("已同意取消", ShadowToast.getTextOfLatestToast());
    }

    /** Rows rebound to other orders (late, without a delivery time, booked, an errand) and to none. */
    @Test
    public void reloadedRowShowsOnlyItsOrdersOwnState() {
        MainActivity main = openMain();
        // Kept so the order can get its delivery time back after the empty-time case.
        String distime = server.order("106").get("distime").getAsString();
        // Order 106 is late and not booked, so its type label is hidden.
        assertEquals(View.GONE, row(tab(main, 1), "WM20261217106").findViewById(R.id.tv_order_type).getVisibility());

        server.order("106").addProperty("distime", "");
        // Switching away and back makes tab 1 load again, so its rows rebind to the changed
        // record.
        pager(main).setCurrentItem(2);
        pager(main).setCurrentItem(1);
        // With an empty distime, both the remaining time and the expected send time row are
        // hidden.
        waitFor(() -> row(tab(main, 1), "WM20261217106").findViewById(R.id.tv_remaining_time).getVisibility() == View.GONE);
        assertEquals(View.GONE, row(tab(main, 1), "WM20261217106").findViewById(R.id.ll_possible_send_time).getVisibility());

        server.order("106").addProperty("distime", distime);
        // A booked order shows a type label starting with the booking marker, keeps the remaining
        // time in grey and has a light background instead of the late red.
        server.order("106").addProperty("booked", 1);
        server.order("106").addProperty("booktime", distime);
        pager(main).setCurrentItem(2);
        pager(main).setCurrentItem(1);
        waitFor(() -> text(row(tab(main, 1), "WM20261217106").findViewById(R.id.tv_order_type)).startsWith("预约 "));
        View booked = row(tab(main, 1), "WM20261217106");
        assertEquals(View.VISIBLE, booked.findViewById(R.id.tv_order_type).getVisibility());
        assertEquals(View.VISIBLE, booked.findViewById(R.id.tv_remaining_time).getVisibility());
        assertEquals(View.VISIBLE, booked.findViewById(R.id.ll_possible_send_time).getVisibility());
        assertEquals(ContextCompat.getColor(main, R.color.text_666666), ((TextView) booked.findViewById(R.id.tv_remaining_time)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(main, R.color.bg_fbfbfb), ((ColorDrawable) booked.findViewById(R.id.rl_bg).getBackground()).getColor());

        // errands taking over rows without a send time show their own
        for (String id : new String[]{"101", "102", "103"}) server.order(id).addProperty("distime", "");
        // The three new takeaway orders just lost their send times, so errands rebinding those
        // rows must turn the send time row back on.
        pager(main).setCurrentItem(0);
        waitFor(() -> row(tab(main, 0), "WM20261217101").findViewById(R.id.ll_possible_send_time).getVisibility() == View.GONE);
        main.findViewById(R.id.tv_paotui).performClick();
        assertEquals(View.VISIBLE, row(tab(main, 0), "PT20261217201").findViewById(R.id.ll_possible_send_time).getVisibility());

        // a row without a position while the list changes takes no click
        RecyclerView list = tab(main, 1);
        // createViewHolder returns a holder that is never bound or attached, which is how a row
        // without a position is obtained here.
        list.getAdapter().createViewHolder(list, 0).itemView.findViewById(R.id.ll_to_order_detail).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void abnormalTabShowsItsOwnButtons() {
        MainActivity main = openMain();
        // In the abnormal tab a takeaway row offers only signing, with grab and send hidden; an
        // errand row offers the cancel control and no grab.
        View takeaway = row(tab(main, 3), "WM20261217108");
        assertEquals(View.VISIBLE, takeaway.findViewById(R.id.tv_order_sign).getVisibility());
        assertEquals(View.GONE, takeaway.findViewById(R.id.tv_grab_order).getVisibility());
        assertEquals(View.GONE, takeaway.findViewById(R.id.tv_send_order).getVisibility());

        main.findViewById(R.id.tv_paotui).performClick();
        pager(main).setCurrentItem(3);
        View errand = row(tab(main, 3), "PT20261217206");
        assertEquals(View.VISIBLE, errand.findViewById(R.id.tv_iscancle).getVisibility());
        assertEquals(View.GONE, errand.findViewById(R.id.tv_grab_order).getVisibility());
    }

    @Test
    public void phoneButtonsDialTheNumbersOfTheRow() {
        MainActivity main = openMain();
        View takeaway = row(tab(main, 0), "WM20261217101");
        click(takeaway, R.id.iv_shop_call_phone);
        // The call buttons start ACTION_DIAL with a tel: URI of the row's number, so the dialer
        // opens with the number filled in.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02088880001", dial.getDataString());
        click(takeaway, R.id.iv_customer_call_phone);
        assertEquals("tel:13900000011", shadowOf(main).getNextStartedActivity().getDataString());

        main.findViewById(R.id.tv_paotui).performClick();
        View errand = row(tab(main, 0), "PT20261217202");
        // For an errand both shop-side buttons dial the same number, and the customer button dials
        // another.
        click(errand, R.id.tv_shop_call_phone);
        assertEquals("tel:13700000202", shadowOf(main).getNextStartedActivity().getDataString());
        click(errand, R.id.iv_shop_call_phone);
        assertEquals("tel:13700000202", shadowOf(main).getNextStartedActivity().getDataString());
        click(errand, R.id.iv_customer_call_phone);
        assertEquals("tel:13600000202", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void takeawayRowsShowNoErrandCancelControlsAfterSwitching() {
        MainActivity main = openMain();
        main.findViewById(R.id.tv_paotui).performClick();
        pager(main).setCurrentItem(1);
        RecyclerView waitPickup = tab(main, 1);
        assertEquals(View.VISIBLE, row(waitPickup, "PT20261217203").findViewById(R.id.tv_iscancle).getVisibility());

        // Switching back rebinds the recycled rows to takeaway orders, so no row may keep the
        // errand cancel controls.
        main.findViewById(R.id.tv_waimai).performClick();
        row(waitPickup, "WM20261217105");
        for (int i = 0; i < waitPickup.getChildCount(); i++) {
            assertEquals(View.GONE, waitPickup.getChildAt(i).findViewById(R.id.tv_iscancle).getVisibility());
            assertEquals(View.GONE, waitPickup.getChildAt(i).findViewById(R.id.ll_cancle).getVisibility());
        }
    }

    @Test
    public void newOrderPushReloadsTheNewTabAndBadges() {
        MainActivity main = openMain();
        Context app = RuntimeEnvironment.getApplication();
        // openMain registered the push alias as the device IMEI, stored under the key alias in the
        // jpush preferences.
        assertEquals(SystemUtil.getIMEI(app), app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
        waitFor(() -> tab(main, 0).getAdapter().getItemCount() == 3);
        // another driver takes an order meanwhile
        server.order("103").addProperty("shopperid", "2");
        // Order 103 now belongs to driver 2, and the push carries only the sound field, so the
        // screen must fetch orders itself: tab 0 goes from 3 rows to 2 and the badge follows.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"sound\":\"" + Constants.NEW_ORDER + "\"}"));
        waitFor(() -> tab(main, 0).getAdapter().getItemCount() == 2);
        waitFor(() -> text(main.findViewById(R.id.tv_waimai_count)).equals("2"));
    }

    @Test
    public void newerVersionShowsTheNoticeAndOpensTheDownload() {
        // Set before openMain, because the version check runs while the main screen starts.
        server.settings.addProperty("latestVersion", "20.1.1.0");
        MainActivity main = openMain();
        androidx.appcompat.app.AlertDialog notice = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复了已知问题", text(notice.findViewById(android.R.id.message)));
        // The positive button starts an intent carrying the download address from the settings.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals("http://download.driver.example/driver.apk", download.getDataString());
    }

    @Test
    public void sameVersionShowsNoNotice() {
        openMain();
        // Without a newer version, no dialog of any kind is shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void drawerNotificationPromptAndLeavingByBackTwice() {
        Context app = RuntimeEnvironment.getApplication();
        // With notifications off, the main screen opens a prompt whose positive button leads to
        // this app's details page in system settings.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = openMain();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:cn.jalvalix.driver", settings.getDataString());

        // the drawer starts sliding open (views are not drawn here, so it does not get further)
        DrawerLayout drawer = main.findViewById(R.id.dl_drawer_layout);
        List<Integer> states = new ArrayList<>();
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                states.add(newState);
            }
        });
        main.findViewById(R.id.fl_back_but).performClick();
        assertEquals(Collections.singletonList(DrawerLayout.STATE_SETTLING), states);

        // The first back press starts nothing; the second starts a home-category intent.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(shadowOf(main).getNextStartedActivity());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void sessionTakenOnAnotherDeviceOffersLoginAgainOrExit() throws Exception {
        MainActivity main = openMain();
        click(main.findViewById(R.id.ll_test));
        View test = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, test.findViewById(R.id.tv_repeatlogin).getVisibility());

        // A login from another imei takes over the driver's session on the stub server. The next
        // duty change from this phone is rejected, a different popup appears and working stays 1.
        post("login", "mobile=13800000001&password=e14fcd72fc01736928c70c08a0328de5&imei=other-phone");
        click(main.findViewById(R.id.iv_dont_work));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView() != test);
        PopupWindow taken = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("1", server.driver("13800000001").get("working").getAsString());

        // Logging in again from the popup restores this phone's session, so going offline then
        // reaches the server.
        click(taken.getContentView().findViewById(R.id.tv_repeatlogin));
        waitFor(() -> !taken.isShowing());
        click(main.findViewById(R.id.iv_dont_work));
        waitFor(() -> server.driver("13800000001").get("working").getAsString().equals("0"));

        // A second takeover, answered with exit this time, returns to the login screen.
        post("login", "mobile=13800000001&password=e14fcd72fc01736928c70c08a0328de5&imei=other-phone");
        click(main.findViewById(R.id.iv_working));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != taken);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_exit));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowsFollowTheirOrdersTimesAndKinds() {
        MainActivity main = openMain();
        // Order 102 is booked, so its type label and its remaining time both start with the
        // booking marker.
        View booked = row(tab(main, 0), "WM20261217102");
        assertTrue(text(booked.findViewById(R.id.tv_order_type)).startsWith("预约 "));
        assertTrue(text(booked.findViewById(R.id.tv_remaining_time)).startsWith("预约送达 "));
        pager(main).setCurrentItem(1);
        View late = row(tab(main, 1), "WM20261217106");
        // Order 106 is seven minutes late, which shows in the text and in a red row background.
        assertEquals("已超时7分钟，请尽快送达", text(late.findViewById(R.id.tv_remaining_time)));
        assertEquals(ContextCompat.getColor(main, R.color.red_bg), ((ColorDrawable) late.findViewById(R.id.rl_bg).getBackground()).getColor());

        main.findViewById(R.id.tv_paotui).performClick();
        pager(main).setCurrentItem(0);
        View nearby = row(tab(main, 0), "PT20261217201");
        // Errand 201 shows the nearby-purchase label in place of a shop name, plus its tip; errand
        // 202 shows no tip row.
        assertEquals(main.getString(R.string.purchase_nearby), text(nearby.findViewById(R.id.tv_shop_name)));
        assertEquals(View.VISIBLE, nearby.findViewById(R.id.ll_tips).getVisibility());
        assertEquals("5元", text(nearby.findViewById(R.id.tv_order_tips)));
        assertEquals(View.GONE, row(tab(main, 0), "PT20261217202").findViewById(R.id.ll_tips).getVisibility());
        pager(main).setCurrentItem(2);
        View overdue = row(tab(main, 2), "PT20261217205");
        // An overdue errand colours its number red and labels its time as the expected delivery.
        assertEquals(ContextCompat.getColor(main, R.color.red_dot), ((TextView) overdue.findViewById(R.id.tv_order_num)).getCurrentTextColor());
        assertTrue(text(overdue.findViewById(R.id.tv_remaining_time)).startsWith("期望送达 "));
    }
}

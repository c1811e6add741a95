/*
 * Checks the screens reached from the main screen's drawer and order actions, and the dialogs that
 * JPush messages raise, against the seeded stub server. Each test starts on the logged-in main
 * screen. open clicks a control, checks which activity the click started, and builds that activity
 * from the same intent, because Robolectric records started intents without launching them. List
 * screens are read through list, which waits for the network reply to set an adapter, and through
 * row, which asks the adapter for a fresh view; server-side effects are read back from the stub's
 * order records.
 */
package cn.jalvalix.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.ServerTest;
import cn.jalvalix.driver.common.tool.Constants;
import cn.jpush.android.api.JPushInterface;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.function.LongSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DrawerScreensTest extends ServerTest {
    private MainActivity main;

    @Before
    public void open() {
        main = openMain();
    }

    private <T extends Activity> T open(int control, Class<T> type) {
        click(main.findViewById(control));
        // Takes the intent off the queue, so a later getNextStartedActivity sees only what
        // follows.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static ListView list(Activity screen) {
        ListView list = screen.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter inflate a new row, so positions past the visible
        // area can be read too.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void historyListsFinishedOrdersByDay() {
        HistoryOrdersActivity history = open(R.id.ll_history_job, HistoryOrdersActivity.class);
        ListView days = list(history);
        // Three day groups, newest first; the first is today, with two finished orders.
        assertEquals(3, days.getAdapter().getCount());
        View today = row(days, 0);
        assertEquals(LocalDate.now().toString(), text(today.findViewById(R.id.tv_history_order_day)));
        assertEquals("2", text(today.findViewById(R.id.tv_history_order_day_num)));
        LinearLayout orders = today.findViewById(R.id.ll_history_order_contain);
        assertEquals(2, orders.getChildCount());
        View order = orders.getChildAt(0);
        assertEquals("WM20261217109", text(order.findViewById(R.id.tv_order_code)));
        assertEquals("¥5.0", text(order.findViewById(R.id.tv_order_earn)));
        click(order.findViewById(R.id.ll_history_order));
        // The clicked order's id travels in the extra named driver.
        assertEquals("109", shadowOf(history).getNextStartedActivity().getStringExtra("driver"));
    }

    @Test
    public void commissionReportSumsTheYearsMonths() {
        CommissionReportDetailActivity report = open(R.id.ll_commission_report, CommissionReportDetailActivity.class);
        ListView months = list(report);
        View month = row(months, 0);
        // finished today (5.0 and 6.5) and yesterday (6.5), as far as yesterday is in this month
        boolean yesterdayToo = YearMonth.from(LocalDate.now().minusDays(1)).equals(YearMonth.now());
        assertEquals(YearMonth.now().toString(), text(month.findViewById(android.R.id.text1)));
        // On the first day of a month yesterday falls in the previous month, so only today's two
        // count: 5.0 + 6.5 = 11.50; with yesterday's 6.5 added, three orders make 18.00.
        assertEquals(yesterdayToo ? "3单 佣金¥18.00" : "2单 佣金¥11.50", text(month.findViewById(android.R.id.text2)));
    }

    @Test
    public void statisticsListTheShopsServed() {
        OrderStatisticsActivity statistics = open(R.id.ll_order_statistics, OrderStatisticsActivity.class);
        ListView shops = list(statistics);
        assertEquals(2, shops.getAdapter().getCount());
        View first = row(shops, 0);
        assertEquals("老王面馆", text(first.findViewById(R.id.tv_shop_name)));
        assertEquals("3", text(first.findViewById(R.id.tv_shop_order_num)));
        assertEquals("人民路12号", text(first.findViewById(R.id.tv_shop_address)));
        assertEquals(4.5f, ((RatingBar) first.findViewById(R.id.srb_shop_star)).getRating(), 0.01f);
    }

    @Test
    public void reservationListsReservedOrders() {
        ReservationOrderActivity reservation = open(R.id.tv_reservation, ReservationOrderActivity.class);
        ListView orders = list(reservation);
        assertEquals(1, orders.getAdapter().getCount());
        assertEquals("#2 一点茶饮", text(row(orders, 0).findViewById(android.R.id.text1)));
        // performItemClick calls the list's item listener directly; the started detail screen gets
        // the reserved order's id.
        orders.performItemClick(row(orders, 0), 0, 0);
        assertEquals("102", shadowOf(reservation).getNextStartedActivity().getStringExtra("driver"));
    }

    @Test
    public void orderIsTurnedToADriverNamedByMobile() {
        // The turn button is on the wait-pickup tab's rows, so that tab is brought up first.
        pagerTo(1);
        click(row(tab(main, 1), "WM20261217105").findViewById(R.id.tv_turn_order));
        Intent intent = shadowOf(main).getNextStartedActivity();
        TurnOrderActivity turn = Robolectric.buildActivity(TurnOrderActivity.class, intent).setup().get();
        EditText mobile = turn.findViewById(R.id.et_one);
        // An empty field gets a prompt toast. An unknown mobile gets the server's refusal and
        // leaves the order untouched. A known one records the receiving driver's id and finishes
        // the screen.
        click(turn.findViewById(R.id.btn_submit));
        waitFor(() -> "请输入接单配送员的手机号".equals(ShadowToast.getTextOfLatestToast()));
        mobile.setText("13899999999");
        click(turn.findViewById(R.id.btn_submit));
        waitFor(() -> "该配送员不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.order("105").has("turnTo"));
        mobile.setText("13800000002");
        click(turn.findViewById(R.id.btn_submit));
        waitFor(turn::isFinishing);
        assertEquals("2", server.order("105").get("turnTo").getAsString());
    }

    private void pagerTo(int page) {
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewpager_order)).setCurrentItem(page);
    }

    @Test
    public void offeredOrderPushOpensTheOfferWhichIsAccepted() {
        // Sends the broadcast a JPush custom message produces, with the sound field choosing the
        // offer handling and the order code to open.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"sound\":\"" + Constants.NEW_REQUEST + "\",\"orderCode\":\"WM20261217113\"}"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        click(offer.findViewById(R.id.tv_look));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Here the driver extra holds the order code, not an id.
        assertEquals("WM20261217113", intent.getStringExtra("driver"));
        TurnOrderDetailActivity detail = Robolectric.buildActivity(TurnOrderDetailActivity.class, intent).setup().get();
        ListView rows = list(detail);
        // Row 2 of the detail list shows the offering driver's name.
        assertEquals("李师傅", text(row(rows, 2).findViewById(android.R.id.text2)));
        click(detail.findViewById(R.id.btn_accept));
        waitFor(detail::isFinishing);
        // Accepting moves the order to shopper 1 and clears the pending turn.
        assertEquals("1", server.order("113").get("shopperid").getAsString());
        assertFalse(server.order("113").has("turnTo"));
    }

    @Test
    public void refusalPushShowsTheRefusedOrderAndOffersToTurnItAgain() {
        String push = "{\"sound\":\"" + Constants.REFUSE_ORDER + "\",\"title\":\"转单被拒绝\",\"businessName\":\"老王面馆\","
                + "\"userAddress\":\"花园小区3栋\",\"address\":\"502室\",\"createTime\":\"2026-12-17 10:00\",\"orderCode\":\"WM20261217105\",\"Id\":\"105\"}";
        Intent refusal = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, push);
        RuntimeEnvironment.getApplication().sendBroadcast(refusal);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("转单被拒绝", text(dialog.findViewById(R.id.tv_title)));
        assertEquals("老王面馆", text(dialog.findViewById(R.id.tv_turn_order_shop_name)));
        // The dialog joins the push's userAddress and address fields into one line.
        assertEquals("花园小区3栋502室", text(dialog.findViewById(R.id.tv_turn_order_customer_address)));
        assertEquals("2026-12-17 10:00", text(dialog.findViewById(R.id.tv_creat_order_time)));
        assertEquals("WM20261217105", text(dialog.findViewById(R.id.tv_order_code)));
        click(dialog.findViewById(R.id.tv_close));
        assertFalse(dialog.isShowing());

        // after another resume the push is still taken once (by this screen)
        LongSupplier shown = () -> ShadowDialog.getShownDialogs().stream().filter(d -> ((ContextWrapper) d.getContext()).getBaseContext() == main).count();
        // Counts only dialogs whose context wraps this main screen, so dialogs from other screens
        // do not affect the comparison.
        long before = shown.getAsLong();
        // Runs the main screen's set-up again; the count check below requires the same broadcast
        // to still add exactly one dialog.
        main.initData();
        RuntimeEnvironment.getApplication().sendBroadcast(refusal);
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        assertEquals(before + 1, shown.getAsLong());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_turn_again));
        // Turning again closes the dialog and opens the turn screen with the order's id and code.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent turn = shadowOf(main).getNextStartedActivity();
        assertEquals(TurnOrderActivity.class.getName(), turn.getComponent().getClassName());
        assertEquals("105", turn.getStringExtra("driver"));
        assertEquals("WM20261217105", turn.getStringExtra("code"));
    }

    @Test
    public void refusedOfferStaysWithTheSender() {
        // Built directly from the order code without a push; list waits until the detail has
        // loaded before refusing.
        Intent intent = new Intent().putExtra("driver", "WM20261217113");
        TurnOrderDetailActivity detail = Robolectric.buildActivity(TurnOrderDetailActivity.class, intent).setup().get();
        list(detail);
        click(detail.findViewById(R.id.btn_refuse));
        waitFor(detail::isFinishing);
        // Refusing leaves shopper 2 as owner and still clears the pending turn.
        assertEquals("2", server.order("113").get("shopperid").getAsString());
        assertFalse(server.order("113").has("turnTo"));
    }
}

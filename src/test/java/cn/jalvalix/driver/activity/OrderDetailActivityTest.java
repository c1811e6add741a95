/*
 * Checks the order detail screen and two neighbouring screens against orders kept by the test
 * server. Each case opens an activity with an order id under the driver extra, waits until the
 * response is bound, then reads texts, colours and visibility and clicks through to the intents
 * the screen starts. A login runs before every test. The route case covers RideRouteActivity
 * handing coordinates to a map app, and the errand case covers the list in
 * DeliveryOrderDetailActivity.
 */
package cn.jalvalix.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.ServerTest;
import cn.jalvalix.driver.common.api.ApiHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailActivityTest extends ServerTest {

    @Before
    public void logInFirst() {
        logIn("13800000001", "123456");
    }

    /**
     * Returns as soon as setup completes, before the order request has answered; use loaded when
     * the fields are needed.
     */
    private static OrderDetailActivity open(String id) {
        Intent intent = new Intent().putExtra("driver", id);
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    private static OrderDetailActivity loaded(String id) {
        OrderDetailActivity detail = open(id);
        // The order number is written with a leading # only once the detail has arrived, so that
        // prefix marks the screen as filled.
        waitFor(() -> text(detail.findViewById(R.id.tv_order_num)).startsWith("#"));
        return detail;
    }

    private static int color(OrderDetailActivity detail, int id) {
        // getCurrentTextColor gives the colour in force now, which the countdown test compares
        // with resolved colour resources.
        return ((TextView) detail.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void detailFillsTheScreenWithGoodsAndOpensDialerAndRoute() {
        OrderDetailActivity detail = loaded("105");
        assertEquals("#5", text(detail.findViewById(R.id.tv_order_num)));
        assertEquals("老王面馆", text(detail.findViewById(R.id.tv_shop_name)));
        assertEquals("刘 先生", text(detail.findViewById(R.id.tv_customer_name)));
        assertEquals("滨江大厦1201", text(detail.findViewById(R.id.tv_customer_address)));
        assertEquals("不要香菜", text(detail.findViewById(R.id.tv_order_remark)));
        LinearLayout goods = detail.findViewById(R.id.ll_order_contain);
        // Order 105 has two goods and only the second carries a gift line; the first row hides its
        // act view with GONE.
        assertEquals(2, goods.getChildCount());
        assertEquals("牛肉面 (大份) 加辣", text(goods.getChildAt(0).findViewById(R.id.tv_order_goods_name)));
        assertEquals("赠：纸巾", text(goods.getChildAt(1).findViewById(R.id.tv_order_goods_act)));
        assertEquals(View.GONE, goods.getChildAt(0).findViewById(R.id.tv_order_goods_act).getVisibility());

        click(detail.findViewById(R.id.iv_shop_call_phone));
        assertEquals("tel:02088880001", shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail.findViewById(R.id.iv_customer_call_phone));
        assertEquals("tel:13900000012", shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail.findViewById(R.id.linearlayout_shop_address));
        Intent route = shadowOf(detail).getNextStartedActivity();
        assertEquals(RideRouteActivity.class.getName(), route.getComponent().getClassName());
        // The shop address opens the route screen with the shop's latitude and longitude under
        // endsLat and endLng. The customer address below sends its own coordinates under the same
        // keys.
        assertEquals("23.1291", route.getStringExtra("endsLat"));
        assertEquals("113.2644", route.getStringExtra("endLng"));
        assertEquals("人民路12号", route.getStringExtra("shop_address_name"));
        click(detail.findViewById(R.id.rl_to_address));
        assertEquals("113.2500", shadowOf(detail).getNextStartedActivity().getStringExtra("endLng"));
    }

    @Test
    public void countdownTellsLateNearAndLaterDeliveries() {
        // Each order's due time sets the wording and colour. Order 105 is within its last minute
        // and gets red_dot text. Order 106 is seven minutes past due and gets a red_bg background.
        // Order 107 still has 29 minutes and keeps text_666666.
        OrderDetailActivity near = loaded("105");
        assertEquals("还有0分钟即将超时，请尽快送达", text(near.findViewById(R.id.tv_remaining_time)));
        assertEquals(ContextCompat.getColor(near, R.color.red_dot), color(near, R.id.tv_remaining_time));

        OrderDetailActivity late = loaded("106");
        assertEquals("已超时7分钟，请尽快送达", text(late.findViewById(R.id.tv_remaining_time)));
        assertEquals(ContextCompat.getColor(late, R.color.red_bg),
                ((ColorDrawable) late.findViewById(R.id.rl_bg).getBackground()).getColor());

        OrderDetailActivity later = loaded("107");
        assertEquals("预计29分钟内送达", text(later.findViewById(R.id.tv_remaining_time)));
        assertEquals(ContextCompat.getColor(later, R.color.text_666666), color(later, R.id.tv_remaining_time));
        assertEquals(View.VISIBLE, later.findViewById(R.id.ll_possible_send_time).getVisibility());
        // an empty booking time is no booking
        server.order("107").addProperty("booktime", "");
        // A fresh screen is loaded because the changed booking time only reaches the app through a
        // new request.
        assertEquals("预计29分钟内送达", text(loaded("107").findViewById(R.id.tv_remaining_time)));

        OrderDetailActivity finished = loaded("109");
        // A finished order shows the order_is_finish text in place of a countdown.
        assertEquals(finished.getString(R.string.order_is_finish), text(finished.findViewById(R.id.tv_remaining_time)));
    }

    @Test
    public void clickWithoutTheDetailShowsDataAbnormity() {
        // nothing answers on this port, so the detail never arrives
        ApiHttpClient.API_URL = "http://127.0.0.1:1/%s";
        OrderDetailActivity detail = open("105");
        // Clicking the shop phone before any detail has been bound gives the data_abnormity toast
        // and starts no dialer.
        click(detail.findViewById(R.id.iv_shop_call_phone));
        assertEquals(detail.getString(R.string.data_abnormity), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void rideRouteHandsTheDestinationToTheMapApp() {
        Intent intent = new Intent().putExtra("endsLat", "23.1291").putExtra("endLng", "113.2644").putExtra("shop_address_name", "人民路12号");
        RideRouteActivity route = Robolectric.buildActivity(RideRouteActivity.class, intent).setup().get();
        // The route screen starts the map view intent during setup and finishes itself at once.
        Intent map = shadowOf(route).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString(), map.getDataString().contains("dlat=23.1291&dlon=113.2644"));
        assertTrue(route.isFinishing());
    }

    @Test
    public void errandDetailShowsTheOrder() {
        Intent intent = new Intent().putExtra("driver", "203");
        DeliveryOrderDetailActivity detail = Robolectric.buildActivity(DeliveryOrderDetailActivity.class, intent).setup().get();
        ListView rows = detail.findViewById(R.id.lv_list);
        waitFor(() -> rows.getAdapter() != null);
        // Errand order 203 fills four list rows. Row 0 shows the number with a # prefix, and row 2
        // joins the delivery address and phone with one space in text2.
        assertEquals(4, rows.getAdapter().getCount());
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("#PT20261217203", text(first.findViewById(android.R.id.text1)));
        // no pickup name: the address stands in its place
        assertEquals("天河路203号", text(rows.getAdapter().getView(1, null, rows).findViewById(android.R.id.text1)));
        View to = rows.getAdapter().getView(2, null, rows);
        assertEquals("体育西路203号 13600000203", text(to.findViewById(android.R.id.text2)));
    }
}

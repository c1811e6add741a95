/*
 * Drives the order-scanning screen end to end. The @Before step opens it from the main screen,
 * then each test hands handleDecode a decoded text and checks what follows: the dialog, the toast,
 * the server's order state and the handler messages. RecordingCapture swaps in a handler that only
 * records message codes, so a test can count how often the screen goes back to scanning without a
 * camera running.
 */
package cn.jalvalix.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.ServerTest;
import cn.jalvalix.driver.common.api.ApiHttpClient;
import cn.jalvalix.driver.common.ui.dialog.ScanOrderDialog;

import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyCaptureActivityTest extends ServerTest {
    private RecordingCapture capture;

    /** Keeps the messages sent to the capture screen's handler. */
    public static class RecordingCapture extends MyCaptureActivity {
        final List<Integer> messages = new ArrayList<>();
        /**
         * Records each message's what code in arrival order instead of acting on it; the tests
         * compare this list, for example [6] after one return to scanning.
         */
        private final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what);
            }
        };

        @Override
        public Handler getHandler() {
            return handler;
        }
    }

    @Before
    public void scanFromMain() {
        MainActivity main = openMain();
        click(main.findViewById(R.id.main_scan_img));
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Building the subclass from the very intent the main screen started keeps every extra the
        // real launch carries.
        capture = Robolectric.buildActivity(RecordingCapture.class, scan).setup().get();
    }

    /**
     * The Result carries only the text; raw bytes, result points and format are null. Robolectric
     * clears the latest dialog between tests, so the first dialog seen here is the one this decode
     * opened.
     */
    private Dialog decoded(String code) {
        capture.handleDecode(new Result(code, null, null, null));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void scannedOrderIsShownAndAccepted() {
        // The code's trailing digits name the order, here 101, as the later server lookup of order
        // 101 shows.
        Dialog dialog = decoded("WM20261217101");
        assertTrue(dialog instanceof ScanOrderDialog);
        assertEquals("老王面馆", text(dialog.findViewById(R.id.tv_shop_name)));
        assertEquals("预计39分钟内送达", text(dialog.findViewById(R.id.tv_remaining_time)));
        dialog.findViewById(R.id.accept_order).performClick();
        // Acceptance reaches the server asynchronously, so the test waits until order 101's status
        // reads 3 before checking the dialog and the toast.
        waitFor(() -> server.order("101").get("status").getAsString().equals("3"));
        waitFor(() -> !dialog.isShowing());
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        // the dismissal has the capture screen scan again
        assertEquals(Collections.singletonList(6), capture.messages);
    }

    @Test
    public void takenOrderIsNotRequestedAndLookOpensTheDetail() {
        Dialog dialog = decoded("WM20261217105");
        click(dialog.findViewById(R.id.look_order_detail));
        Intent detail = shadowOf(capture).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the order id 105 under the extra key driver.
        assertEquals("105", detail.getStringExtra("driver"));
        dialog.findViewById(R.id.accept_order).performClick();
        assertEquals("订单已被接单", ShadowToast.getTextOfLatestToast());
        // Pressing accept on an order already taken only shows the toast; its shopperid stays 1,
        // so no grab reached the server.
        assertEquals("1", server.order("105").get("shopperid").getAsString());
    }

    @Test
    public void shopDeliveredOrderOnlyGetsTheNotice() {
        Dialog notice = decoded("WM20261217103");
        assertTrue(!(notice instanceof ScanOrderDialog));
        // The notice's content view holds one container: child 1 is the message text and child 2
        // is the dismiss control.
        ViewGroup items = (ViewGroup) ((ViewGroup) notice.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("自取订单和商家自配送订单不可查看", text(items.getChildAt(1)));
        click(items.getChildAt(2));
        assertEquals(Collections.singletonList(6), capture.messages);
    }

    @Test
    public void unknownCodeOrFailedLookupTellsWhyAndScansAgain() {
        capture.handleDecode(new Result("NOPE", null, null, null));
        waitFor(() -> !capture.messages.isEmpty());
        assertEquals("没有这个订单", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // With this address the lookup fails, so the second decode ends in the request_fail toast
        // and a second code 6.
        ApiHttpClient.API_URL = "http://127.0.0.1:1/%s";
        capture.handleDecode(new Result("WM20261217101", null, null, null));
        waitFor(() -> capture.messages.size() == 2);
        assertEquals(capture.getString(R.string.request_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(6, 6), capture.messages);
    }
}

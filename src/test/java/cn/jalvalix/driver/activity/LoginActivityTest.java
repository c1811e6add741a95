/*
 * Logs in through the real login screen against the stub server, then checks what the main screen
 * shows and that a stored login skips the form. Also checks the two ways a login attempt stays on
 * the form.
 */
package cn.jalvalix.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ServerTest {

    @Test
    public void loginOpensMainWithTheDriverAndDutyState() {
        Intent intent = logIn("13800000001", "123456");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("张师傅", ((TextView) main.findViewById(R.id.tv_account_name)).getText().toString());
        assertEquals("13800000001", ((TextView) main.findViewById(R.id.tv_account_mobile)).getText().toString());
        // in_order is the on-duty state the seeded driver starts in.
        assertEquals(main.getString(R.string.in_order), ((TextView) main.findViewById(R.id.main_top_tag)).getText().toString());

        // the saved login opens the main screen at once
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordAndEmptyFieldsStayOnLogin() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.btn_submit).performClick();
        // Empty fields are caught before any reply is needed, so the toast is already there right
        // after the click.
        assertEquals(login.getString(R.string.input_empty), ShadowToast.getTextOfLatestToast());

        ((TextView) login.findViewById(R.id.et_one)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_two)).setText("wrong");
        login.findViewById(R.id.btn_submit).performClick();
        // A wrong password needs the server's reply, so the test waits for the failure toast
        // before checking that no screen was started.
        waitFor(() -> login.getString(R.string.login_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}

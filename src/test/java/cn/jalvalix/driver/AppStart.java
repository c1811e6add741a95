/*
 * Logs in through openMain and waits until the main screen's order list has rows. It then prints
 * the driver, duty state, badge counts, tab titles and one line per laid-out order row, and draws
 * the whole window into a PNG. The class config replaces the inherited tall screen with a
 * phone-sized one, and native graphics mode makes drawing produce real pixels.
 */
package cn.jalvalix.driver;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvalix.driver.activity.MainActivity;

import com.google.android.material.tabs.TabLayout;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the stub server up, the launcher run, the seeded driver logged in,
 * and what the main screen shows printed and drawn to target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h780dp-xhdpi")
public class AppStart extends ServerTest {

    @Test
    public void start() throws Exception {
        MainActivity main = openMain();
        // The pager holds several tab lists with the same id, and findViewById returns the first
        // match in its hierarchy.
        RecyclerView list = main.findViewById(R.id.viewpager_order).findViewById(R.id.rv_orders);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        System.out.println("== main screen");
        System.out.println("driver: " + text(main, R.id.tv_account_name) + " " + text(main, R.id.tv_account_mobile));
        System.out.println("duty: " + text(main, R.id.main_top_tag));
        System.out.println("new takeaway orders: " + text(main, R.id.tv_waimai_count) + ", new errands: " + text(main, R.id.tv_paotui_count));
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(tabs.getTabAt(i).getText()).append("  ");
        System.out.println("tabs: " + titles);
        // Only rows the RecyclerView has laid out are children, so orders below the screen height
        // are not printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("order " + text(row, R.id.tv_order_num) + "  " + text(row, R.id.tv_shop_name)
                    + " -> " + text(row, R.id.tv_customer_address) + "  " + text(row, R.id.tv_remaining_time));
        }
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist under the working directory, or opening the
        // stream throws.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/main-screen.png");
    }

    private static String text(Object parent, int id) {
        // Activity and ViewGroup both have findViewById but share no type that declares it, hence
        // the branch; any other parent fails the cast.
        View view = parent instanceof MainActivity ? ((MainActivity) parent).findViewById(id) : ((ViewGroup) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}

/*
 * Small view helpers: a number badge that hides itself for counts of zero or less, and a two-line
 * list adapter built from string pairs on the platform's simple_list_item_2 layout.
 */
package cn.jalvalix.driver.common.tool;

import android.content.Context;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewUtils {

    /**
     * Shows a count badge, hidden when the count is zero.
     */
    public static void setImageCount(TextView badge, int count) {
        // Negative counts are hidden as well, so 0 or -2 hide the badge while 3 shows "3".
        if (count <= 0) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.VISIBLE);
            badge.setText(String.valueOf(count));
        }
    }

    /**
     * Rows of two texts each, a title and a line under it.
     */
    public static SimpleAdapter twoLineAdapter(Context context, List<String[]> rows) {
        List<Map<String, String>> data = new ArrayList<>();
        // Each row must hold at least two strings: row[0] fills text1 and row[1] fills text2.
        for (String[] row : rows) {
            Map<String, String> map = new HashMap<>();
            map.put("title", row[0]);
            map.put("text", row[1]);
            data.add(map);
        }
        return new SimpleAdapter(context, data, android.R.layout.simple_list_item_2,
                new String[]{"title", "text"}, new int[]{android.R.id.text1, android.R.id.text2});
    }
}

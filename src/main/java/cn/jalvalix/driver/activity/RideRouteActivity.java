package cn.jalvalix.driver.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Hands a destination (extras "endsLat", "endLng", "shop_address_name") to the phone's map app for
 * a riding route, then closes. Without that app, any map app shows the place.
 */
public class RideRouteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String lat = getIntent().getStringExtra("endsLat");
        String lng = getIntent().getStringExtra("endLng");
        String name = getIntent().getStringExtra("shop_address_name");
        String label = name == null ? "" : Uri.encode(name);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng
                    + "&dname=" + label + "&dev=0&t=3")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + label + ")")));
        }
        finish();
    }
}

/*
 * Shows one category's title, description and thumbnail from the launching intent, then after a
 * short delay hands the title to Browser as the "site" extra and closes itself. The handoff runs
 * on a Handler posted from onCreate, so the screen acts as a brief interstitial between the
 * category grid and the web view.
 */
package com.quatelio.Deals_For_Amazon;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

public class Book_Activity extends AppCompatActivity {
    /**
     * Delay in milliseconds before Browser opens. It is public, static and not final, so any
     * assignment elsewhere changes the delay for every later launch.
     */
    public static int SPLASH_TIME_OUT = 1000;
    private ImageView img;
    private Toolbar toolbar;
    private TextView tvtitle, tvdescription, tvcategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_);

        toolbar = findViewById(R.id.toolbar);
        tvtitle = findViewById(R.id.txttitle);
        tvdescription = findViewById(R.id.txtDesc);
        img = findViewById(R.id.bookthumbnail);
        Intent intent = getIntent();
        // The intent must carry extras, because getExtras() returns null when there are none and
        // the chained call would throw. The title also serves as the key that Browser.getUrl
        // matches.
        final String siteName = intent.getExtras().getString("Title");
        final String description = intent.getExtras().getString("Description");
        final int thumbnail = intent.getExtras().getInt("Thumbnail");

        // titleText and txttitle are two separate views, and both show the same title.
        TextView tvtitle1 = findViewById(R.id.titleText);
        tvtitle1.setText(siteName);
        tvtitle.setText(siteName);
        tvtitle.setTextColor(Color.parseColor("#df4718"));

        tvdescription.setText(description);
        tvdescription.setTextColor(Color.parseColor("#df4718"));

        img.setImageResource(thumbnail);

        // Show the category briefly, then open it in the browser
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The title is forwarded unchanged as "site", so "Deals" here selects the "Deals"
                // case in Browser.getUrl.
                Intent activity = new Intent(Book_Activity.this, Browser.class);
                activity.putExtra("site", siteName);
                startActivity(activity);
                // Finishing removes this screen from the back stack, so Back from Browser skips
                // past it.
                finish();
            }
        }, SPLASH_TIME_OUT);
    }


}

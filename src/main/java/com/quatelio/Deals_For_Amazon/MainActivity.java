/*
 * Home screen that starts the ads SDK, wires the navigation drawer and shows sixteen fixed
 * category entries in a RecyclerView grid. onCreate fills lstBook before calling start, which
 * hands the list to RecyclerViewAdapter. Drawer items open Play Store listings, an info popup, a
 * share chooser, the in-app Disclaimer screen or the disclaimer address in an external app. Back
 * closes the drawer before leaving the activity.
 */
package com.quatelio.Deals_For_Amazon;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Filled once in onCreate, and its order is the grid order. The names match the case labels in
     * Browser.getUrl exactly, for example "Health & Household".
     */
    private final List<Book> lstBook = new ArrayList<>();

    private Dialog notificationDialog;
    private TextView notificationTitle, notificationText;
    private Button notificationDismiss, notificationClosebtn;
    private ImageView notificationIcon, notificationClose;
    private InterstitialAd interstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Initialises the ads SDK with the selected app ID before the interstitial and banner are
        // configured.
        MobileAds.initialize(this, Constants.getAppId());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(Constants.getInterAdId());

        mAdView = findViewById(R.id.adView);
        mAdView.setAdSize(AdSize.BANNER);
        // The size and the unit ID must both precede loadAd.
        mAdView.setAdUnitId(Constants.getBannerAdId());
        AdRequest adRequest = new AdRequest.Builder().build();
        this.mAdView.loadAd(adRequest);

        SharedPreferences pref = getSharedPreferences("prefs", MODE_PRIVATE);
        pref.getBoolean("firstStart", true);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's navigation icon. syncState makes the icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        lstBook.add(new Book("Home", "Categorie Book", "Connecting to store", R.drawable.home));
        lstBook.add(new Book("Deals", "Categorie Book", "Connecting to store", R.drawable.deals));
        lstBook.add(new Book("Gift Cards", "Categorie Book", "Connecting to store", R.drawable.giftcard));
        lstBook.add(new Book("Coupons", "Categorie Book", "Connecting to store", R.drawable.coupon));
        lstBook.add(new Book("Electronics", "Categorie Book", "Connecting to store", R.drawable.electromics));
        lstBook.add(new Book("Man's", "Categorie Book", "Connecting to store", R.drawable.mens));
        lstBook.add(new Book("Women's", "Categorie Book", "Connecting to store", R.drawable.womens));
        lstBook.add(new Book("Health & Household", "Categorie Book", "Connecting to store", R.drawable.household));
        lstBook.add(new Book("Kitchen", "Categorie Book", "Connecting to store", R.drawable.kitchen));
        lstBook.add(new Book("Sports", "Categorie Book", "Connecting to store", R.drawable.sports));
        lstBook.add(new Book("Toys", "Categorie Book", "Connecting to store", R.drawable.toy));
        lstBook.add(new Book("Baby", "Categorie Book", "Connecting to store", R.drawable.baby));
        lstBook.add(new Book("Art & Craft", "Categorie Book", "Connecting to store", R.drawable.art));
        lstBook.add(new Book("Kindle", "Categorie Book", "Connecting to store", R.drawable.kindle));
        lstBook.add(new Book("Apps", "Categorie Book", "Connecting to store", R.drawable.app));
        lstBook.add(new Book("Share", "Categorie Book", "Connecting to store", R.drawable.share));

        // Must come after the list is filled, because the adapter receives lstBook as it is at
        // this call.
        start();

    }

    /**
     * Builds a new Dialog on each call. The transparent window background lets the popup layout's
     * own shape show. The dismiss button closes the dialog, and the body text comes from the
     * versionName string resource.
     */
    public void notification() {
        notificationDialog = new Dialog(MainActivity.this);
        notificationDialog.setContentView(R.layout.popup);
        notificationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        notificationTitle = notificationDialog.findViewById(R.id.NotiTitle);
        notificationText = notificationDialog.findViewById(R.id.NotiText);
        notificationDismiss = notificationDialog.findViewById(R.id.NotiDismiss);
        notificationIcon = notificationDialog.findViewById(R.id.NotiImg);

        notificationTitle.setText("Deals for amazon");
        notificationText.setText(R.string.versionName);
        notificationIcon.setImageResource(R.mipmap.ic_launcher_foreground);

        notificationDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notificationDialog.dismiss();
            }
        });

        notificationDialog.show();
    }

    public void start() {
        int noOfColumns = calculateNoOfColumns(this, 180);
        int mNoOfColumns = 0;
        // The grid uses 3 columns in landscape and 2 in portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mNoOfColumns = 3;
        } else {
            mNoOfColumns = 2;
        }
        RecyclerView myrv = findViewById(R.id.recyclerview_id);
        RecyclerViewAdapter myAdapter = new RecyclerViewAdapter(this, lstBook);
        myrv.setLayoutManager(new GridLayoutManager(this, mNoOfColumns));

        myrv.setAdapter(myAdapter);
    }


    /**
     * While the drawer is open, Back only closes it. A second press then reaches the default
     * handling.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * action_settings is consumed with no action. Every other item falls through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_camera) {

        } else if (id == R.id.nav_rate) {
            final String appName = "com.quatelio.Deals_For_Amazon";
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appName)));
        } else if (id == R.id.nav_slideshow) {
            notification();
        } else if (id == R.id.nav_manage) {
            final String appName = "com.bluewine.statusSaver";
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appName)));

        } else if (id == R.id.nav_share) {
            // Sends the text through a chooser titled "Share Using", so the user picks the target
            // app.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "Amazon Deals");
            String sAux = "Get the best Deals from Amazon " + "\n\n ";
            sAux = sAux + "https://play.google.com/store/apps/details?id=com.quatelio.Deals_For_Amazon";
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "Share Using"));

        } else if (id == R.id.nav_send) {
            // nav_send shows the disclaimer inside the app, while nav_disclaimer below hands the
            // same address to an external viewer.
            startActivity(new Intent(this, Disclaimer.class));

        } else if (id == R.id.nav_disclaimer) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://app-privacy.example/disclaimer.html")));
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Converts the screen width from pixels to dp by dividing by density, then rounds to the
     * nearest whole number of columns. For example, 1080 px at density 3.0 gives 360 dp, and
     * 360/180 + 0.5 = 2.5 truncates to 2. Likewise 1440 px at 2.625 gives about 548.6 dp, and 3.05
     * + 0.5 truncates to 3.
     */
    public int calculateNoOfColumns(Context context, float columnWidthDp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        return (int) ((screenWidthDp / columnWidthDp) + 0.5);
    }

}

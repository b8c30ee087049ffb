/*
 * Loads a store page for a category name in a WebView, with a banner ad below it. onCreate reads
 * the "site" extra, shows it as the title, enables JavaScript, requests the ad, maps the name to
 * an address through getUrl and loads that address. Back steps through the WebView's history first
 * and leaves the screen only when no history is left. The on-screen button calls gotoBack directly
 * and leaves at once. Web builds an alternative client that refreshes the options menu on page
 * events.
 */
package com.quatelio.Deals_For_Amazon;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Browser extends AppCompatActivity {

    /**
     * Dismissed by the onPageFinished callback of the client that Web installs.
     */
    private ProgressDialog progDailog;
    private WebView webView;
    private AdView mAdView;
    /**
     * Set once in onCreate from getUrl and then loaded.
     */
    private String url;
    /**
     * Unlike the Back key, this button closes the screen without stepping back through web
     * history.
     */
    Button btnback;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);

        btnback = findViewById(R.id.goback);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Blanks the toolbar's own title because the titleText view shows the site name instead.
        getSupportActionBar().setTitle("");

        // This is the key Book_Activity writes. If the intent has no extras, getExtras() returns
        // null.
        String site = getIntent().getExtras().getString("site");

        final TextView tvtitle = findViewById(R.id.titleText);
        tvtitle.setText(site);
        webView = findViewById(R.id.web);
        WebSettings webSettings = webView.getSettings();
        // WebView starts with JavaScript off. Turning it on lets the loaded pages run their
        // scripts.
        webSettings.setJavaScriptEnabled(true);

        mAdView = findViewById(R.id.adView2);
        mAdView.setAdSize(AdSize.BANNER);
        // The size and the unit ID must both be set before loadAd. The ID comes from the profile
        // selected in Constants.
        mAdView.setAdUnitId(Constants.getBannerAdId());
        AdRequest adRequest = new AdRequest.Builder().build();
        this.mAdView.loadAd(adRequest);

        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser app.
        webView.setWebViewClient(new WebViewClient());
        // Any name that getUrl does not recognise gets the home page.
        url = getUrl(site);
        webView.loadUrl(url);

        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes straight to the framework's Back handling, bypassing the history check in
                // onBackPressed below.
                gotoBack();
            }
        });
    }

    /**
     * Installs a client that refreshes the options menu when a page starts, finishes or fails, and
     * dismisses progDailog when a page finishes. Any link the page tries to follow is replaced by
     * a fixed address.
     */
    private void Web(final String url) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                invalidateOptionsMenu();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells WebView that this callback handled the navigation, so the
                // requested URL is not loaded.
                webView.loadUrl("https://google.com");
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progDailog.dismiss();
                invalidateOptionsMenu();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                invalidateOptionsMenu();
            }
        });
    }

    /**
     * Runs the inherited Back behaviour, which finishes the activity. Both the button and the
     * override below use it.
     */
    private void gotoBack() {
        super.onBackPressed();
    }

    /**
     * For example, after following two links inside the page, two presses go back to the category
     * page and a third press closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            gotoBack();
        }
    }

    private String getUrl(String site) {
        String url = "https://amazon.com";

        switch (site) {
            case "Home":
                url = "https://amazon.com";
                break;
            case "Deals":
                url = "https://www.amazon.com/international-sales-offers/b/?ie=UTF8&node=15529609011&ref_=nav_navm_intl_deal_btn";
                break;
            case "Gift Cards":
                url = "https://www.amazon.com/gift-cards/b/?ie=UTF8&node=2238192011&ref_=nav_cs_gift_cards";
                break;
            case "Electronics":
                url = "https://www.amazon.com/s/browse/ref=nav_shopall-export_nav_mw_sbd_intl_electronics?_encoding=UTF8&node=16225009011";
                break;
            case "Women's":
                url = "https://www.amazon.com/s/browse/ref=nav_shopall-export_nav_mw_sbd_intl_womenfasion?_encoding=UTF8&node=16225018011";
                break;
            case "Man's":
                url = "https://www.amazon.com/s/browse/ref=nav_shopall-export_nav_mw_sbd_intl_menfasion?_encoding=UTF8&node=16225019011";
                break;
            case "Health & Household":
                url = "https://www.amazon.com/s/browse/ref=nav_shopall-export_nav_mw_sbd_intl_health?_encoding=UTF8&node=16225010011";
                break;
            case "Kitchen":
                url = "https://www.amazon.com/s/browse/ref=nav_shopall-export_nav_mw_sbd_intl_kitchen?_encoding=UTF8&node=16225011011";
                break;
            case "Sports":
                url = "https://www.amazon.com/s/browse/ref=nav_shopall-export_nav_mw_sbd_intl_sports?_encoding=UTF8&node=16225014011";
                break;
            case "Toys":
                url = "https://www.amazon.com/s/browse/ref=nav_shopall-export_nav_mw_sbd_intl_toys?_encoding=UTF8&node=16225015011";
                break;
            case "Baby":
                url = "https://www.amazon.com/s/browse/ref=nav_shopall-export_nav_mw_sbd_intl_baby?_encoding=UTF8&node=16225005011";
                break;
            case "Books":
                url = "https://www.amazon.com/s/browse/ref=nav_shopall-export_nav_mw_sbd_intl_books?_encoding=UTF8&node=283155";
                break;

            case "Art & Craft":
                url = "https://www.amazon.com/s/browse/ref=nav_shopall-export_nav_mw_sbd_intl_arts?_encoding=UTF8&node=4954955011";
                break;
            case "Kindle":
                url = "https://www.amazon.com/s/browse/ref=nav_shopall-export_nav_mw_sbd_intl_kindle?_encoding=UTF8&node=133140011";
                break;
            case "Coupons":
                url = "https://www.coupons.com/coupon-codes/amazon/";
                break;
            case "Apps":
                // "Apps" and "Share" map to bare words rather than http addresses, and onCreate
                // passes the result to loadUrl as it is.
                url = "apps";
                break;
            case "Share":
                url = "share";
                break;
        }
        return url;
    }
}

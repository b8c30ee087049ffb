/*
 * Shows a fixed disclaimer page in a WebView, with a banner ad, as a plain Activity without an
 * action bar toolbar. MainActivity's nav_send item opens it. Back steps through the page history
 * before closing the screen.
 */
package com.quatelio.Deals_For_Amazon;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Disclaimer extends Activity {

    private ProgressDialog progDailog;
    private WebView webView;
    private AdView mAdView;
    private String url;
    Button btnback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);

        // The size and the unit ID must be set before loadAd runs.
        mAdView = findViewById(R.id.adView3);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(Constants.getBannerAdId());
        AdRequest adRequest = new AdRequest.Builder().build();
        this.mAdView.loadAd(adRequest);
        webView = findViewById(R.id.web1);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Keeps link navigation inside this WebView, so the history that onBackPressed checks is
        // built here.
        webView.setWebViewClient(new WebViewClient());
        url = "https://app-privacy.example/disclaimer.html";
        webView.loadUrl(url);
    }

    /**
     * Calls the inherited Back handling, which finishes the activity.
     */
    private void gotoBack() {
        super.onBackPressed();
    }

    /**
     * Back first walks the WebView history and closes the screen only once canGoBack is false.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            gotoBack();
        }
    }
}

/*
 * Robolectric tests that follow a home-grid tile through its splash screen into the in-app
 * Browser. The helpers chain together: tapTile builds MainActivity and clicks a laid-out grid
 * child, and openBrowser feeds the resulting intent to Book_Activity, advances the main looper by
 * SPLASH_TIME_OUT and builds Browser from whatever the splash started. withHistory gives a web
 * view's shadow an extra page, so that back has somewhere to go; DrawerTest reuses it.
 */
package com.quatelio.Deals_For_Amazon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CategoryFlowTest {

    /** Taps the tile at position on the home grid and returns the intent that it starts. */
    static Intent tapTile(int position) {
        // setup() takes the activity through create, start and resume, so the grid exists before
        // it is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getChildAt indexes laid-out children, so position must be a tile that startGrid has
        // already brought on screen.
        MainActivityTest.startGrid(main).getChildAt(position).performClick();
        // Returns null when the click started nothing; reading the intent also removes it from the
        // shadow's queue.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Runs a tile's splash through its delay and returns the Browser that it hands on to. */
    static Browser openBrowser(int position) {
        Book_Activity splash = Robolectric.buildActivity(Book_Activity.class, tapTile(position)).setup().get();
        // The main looper is paused, so the splash's delayed hand-off runs only once this clock
        // advance reaches its delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Book_Activity.SPLASH_TIME_OUT));
        return Robolectric.buildActivity(Browser.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** Gives the web view's loaded page one page after it, to step back from. */
    static ShadowWebView withHistory(WebView web) {
        ShadowWebView page = shadowOf(web);
        // Re-pushing the loaded page and then a second page leaves one earlier entry behind the
        // current one.
        page.pushEntryToHistory(page.getLastLoadedUrl());
        page.pushEntryToHistory("https://example.test/next");
        return page;
    }

    @Test
    public void tileTapOpensSplashOfThatCategory() {
        // Position 1 is the second tile; the assertions below pin its title, description and
        // drawable.
        Intent intent = tapTile(1);
        assertEquals(Book_Activity.class.getName(), intent.getComponent().getClassName());

        Book_Activity splash = Robolectric.buildActivity(Book_Activity.class, intent).setup().get();
        assertEquals("Deals", ((TextView) splash.findViewById(R.id.titleText)).getText().toString());
        assertEquals("Deals", ((TextView) splash.findViewById(R.id.txttitle)).getText().toString());
        assertEquals("Connecting to store", ((TextView) splash.findViewById(R.id.txtDesc)).getText().toString());
        ImageView thumbnail = splash.findViewById(R.id.bookthumbnail);
        // getCreatedFromResId names the resource behind the drawable, which shows that the
        // Thumbnail extra arrived intact.
        assertEquals(R.drawable.deals, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void splashHandsOnToBrowserAfterItsDelay() {
        // Only created, so that no frame time passes before the delay is counted.
        Book_Activity splash = Robolectric.buildActivity(Book_Activity.class, tapTile(1)).create().get();

        // One millisecond short of the delay, nothing has started and the splash is still alive;
        // the next millisecond crosses it, which pins the hand-off to exactly SPLASH_TIME_OUT.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Book_Activity.SPLASH_TIME_OUT - 1));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent browser = shadowOf(splash).getNextStartedActivity();
        assertEquals(Browser.class.getName(), browser.getComponent().getClassName());
        // The splash passes the category title on as the "site" extra, which Browser uses to
        // choose its page.
        assertEquals("Deals", browser.getStringExtra("site"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void browserLoadsTheCategoryPageOrTheDefault() {
        // Position 3, the fourth tile, is expected to load a category-specific page.
        Browser browser = openBrowser(3);
        WebView web = browser.findViewById(R.id.web);
        assertEquals("Coupons", ((TextView) browser.findViewById(R.id.titleText)).getText().toString());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("https://www.coupons.com/coupon-codes/amazon/", shadowOf(web).getLastLoadedUrl());
        assertTrue(browser.findViewById(R.id.adView2) instanceof AdView);

        // Built directly, with no splash, to show that a site name Browser does not list falls
        // back to its default page.
        Intent unlisted = new Intent().putExtra("site", "Garden");
        browser = Robolectric.buildActivity(Browser.class, unlisted).setup().get();
        assertEquals("https://amazon.com", shadowOf((WebView) browser.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void backStepsThroughPageHistoryButTheBackButtonLeavesAtOnce() {
        Browser browser = openBrowser(1);
        ShadowWebView page = withHistory(browser.findViewById(R.id.web));

        // The first press steps back in the web history and keeps the activity; once that entry is
        // used up, the second press finishes it.
        browser.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(browser.isFinishing());
        browser.onBackPressed();
        assertTrue(browser.isFinishing());

        browser = openBrowser(1);
        page = withHistory(browser.findViewById(R.id.web));
        // The on-screen back button ignores the history entry: it finishes at once and never calls
        // goBack.
        browser.findViewById(R.id.goback).performClick();
        assertEquals(0, page.getGoBackInvocations());
        assertTrue(browser.isFinishing());
    }
}

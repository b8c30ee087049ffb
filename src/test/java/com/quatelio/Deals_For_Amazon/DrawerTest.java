/*
 * Robolectric tests of MainActivity's navigation drawer and its options menu. Before each test,
 * the activity is built and the drawer is opened without animation. Each test then picks an item
 * through choose, which fires the NavigationView menu action. It then steps the closing slide
 * frame by frame in drawerSlidesClosed and returns the intent that was started, or null when the
 * item starts no activity. assertViews checks the ACTION_VIEW intents that hand a page to another
 * app.
 */
package com.quatelio.Deals_For_Amazon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * JUnit makes a new instance for each test, so these start fresh each time.
     */
    private MainActivity main;
    private DrawerLayout drawer;

    @Before
    public void openDrawer() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = main.findViewById(R.id.drawer_layout);
        // Without animation the drawer is open at once, so the check below needs no frames.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Runs the drawer's slide through the frames that the screen would draw; true when it ends closed. */
    private boolean drawerSlidesClosed() {
        // Sixty 16 ms frames give the slide a little under a second to settle; computeScroll
        // advances the drag helper, and idleFor runs the callbacks each frame posts. A slower
        // close would return false.
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        return !drawer.isDrawerOpen(GravityCompat.START);
    }

    /** Chooses a drawer item as a tap on the NavigationView does, and returns what it started. */
    private Intent choose(int item) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // True only when a listener handled the item, so an item that has lost its handler fails
        // here.
        assertTrue(nav.getMenu().performIdentifierAction(item, 0));
        // Every item is expected to close the drawer before acting on its choice.
        assertTrue(drawerSlidesClosed());
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertViews(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void homeOnlyClosesTheDrawer() {
        // Home starts nothing; it only closes the drawer.
        assertNull(choose(R.id.nav_camera));
    }

    @Test
    public void aboutShowsThePopupUntilDismissed() {
        // About starts no activity; it shows a dialog instead.
        assertNull(choose(R.id.nav_slideshow));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("Deals for amazon", ((TextView) popup.findViewById(R.id.NotiTitle)).getText().toString());
        // The popup text is the app's versionName string resource, compared against itself rather
        // than a literal.
        assertEquals(main.getString(R.string.versionName),
                ((TextView) popup.findViewById(R.id.NotiText)).getText().toString());
        ImageView icon = popup.findViewById(R.id.NotiImg);
        assertEquals(R.mipmap.ic_launcher_foreground, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // The popup's own dismiss button is what hides it.
        popup.findViewById(R.id.NotiDismiss).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void rateAndOtherAppOpenTheirStorePages() {
        assertViews("market://details?id=com.quatelio.Deals_For_Amazon", choose(R.id.nav_rate));
        // The previous choice closed the drawer, so it is reopened before the next item is picked.
        drawer.openDrawer(GravityCompat.START, false);
        assertViews("market://details?id=com.bluewine.statusSaver", choose(R.id.nav_manage));
    }

    @Test
    public void shareOffersAChooserAroundPlainText() {
        Intent chooser = choose(R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Amazon Deals", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the tail is checked, so the share text may carry any prefix before the store link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.quatelio.Deals_For_Amazon"));
    }

    @Test
    public void privacyOpensTheInAppPageWhoseBackStepsHistoryFirst() {
        Intent privacy = choose(R.id.nav_send);
        // The privacy item's intent is fed straight into Disclaimer to test the page it opens.
        Disclaimer page = Robolectric.buildActivity(Disclaimer.class, privacy).setup().get();
        // Disclaimer's web view is web1, not web, and gets the same two-page history as Browser's.
        ShadowWebView web = CategoryFlowTest.withHistory(page.findViewById(R.id.web1));
        assertEquals("https://app-privacy.example/disclaimer.html", web.getLastLoadedUrl());
        assertTrue(page.findViewById(R.id.adView3) instanceof AdView);

        page.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void disclaimerOpensThePageOutside() {
        // The disclaimer item sends the same page to another app instead of showing it in-app.
        assertViews("https://app-privacy.example/disclaimer.html", choose(R.id.nav_disclaimer));
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        // With the drawer open, back only starts closing it; the activity stays.
        main.onBackPressed();
        assertTrue(drawerSlidesClosed());
        assertFalse(main.isFinishing());

        // With the drawer closed, back leaves the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsIsShownAndConsumed() {
        // Runs queued main-thread work so the toolbar menu has been built before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_settings).isVisible());
        // True means the settings action was consumed, though it starts nothing that is checked
        // here.
        assertTrue(menu.performIdentifierAction(R.id.action_settings, 0));
    }
}

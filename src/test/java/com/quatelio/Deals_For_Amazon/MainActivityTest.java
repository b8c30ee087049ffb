/*
 * Robolectric tests of the home screen: the toolbar with its navigation icon, the banner ad view,
 * and the category grid with its tile count, first tile and columns in each orientation. They also
 * check which ad ids Constants hands out. startGrid is shared with CategoryFlowTest.
 */
package com.quatelio.Deals_For_Amazon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Idles the main looper so the grid has laid out its children before callers index them with
     * getChildAt.
     */
    static RecyclerView startGrid(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recyclerview_id);
    }

    @Test
    public void startShowsToolbarBannerAndSixteenTilesInTwoColumns() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = startGrid(activity);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(toolbar.getNavigationIcon());
        assertNotNull((AdView) activity.findViewById(R.id.adView));
        // Sixteen entries in the adapter, laid out in two columns in portrait.
        assertEquals(16, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Child 0 is the first tile, expected to be Home with its matching drawable.
        TextView title = grid.getChildAt(0).findViewById(R.id.book_title_id);
        ImageView picture = grid.getChildAt(0).findViewById(R.id.book_img_id);
        assertEquals("Home", title.getText().toString());
        assertEquals(R.drawable.home, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeGridHasThreeColumns() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(3, ((GridLayoutManager) startGrid(activity).getLayoutManager()).getSpanCount());
    }

    @Test
    public void adsTakeTheIdsOfTheSelectedSet() {
        // Each getter must return the didi set's field, so choosing another id set in Constants
        // breaks these three checks.
        assertEquals(Constants.didiAppId, Constants.getAppId());
        assertEquals(Constants.didiInterAdId, Constants.getInterAdId());
        assertEquals(Constants.didiBannerAdId, Constants.getBannerAdId());
    }
}

package com.melrelio.wallpaperschrismas.wallpaper;

import static com.melrelio.wallpaperschrismas.TestApi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrelio.wallpaperschrismas.AdsIronSource;
import com.melrelio.wallpaperschrismas.Constant;
import com.melrelio.wallpaperschrismas.R;
import com.melrelio.wallpaperschrismas.TestApi;
import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperJobsTest {
    private TestApi api;
    private String[] images;

    @Before
    public void setUp() throws Exception {
        api = new TestApi();
        images = new String[] {api.image("/a.png"), api.image("/b.png"), api.image("/c.png")};
        Constant.WallpaperApi = api.json("/wallpapers", "{\"ResponseData\":[{\"wallpaper_image\":\"" + images[0]
                + "\"},{\"wallpaper_image\":\"" + images[1] + "\"},{\"wallpaper_image\":\"" + images[2] + "\"}]}");
        Constant.adsApi = api.json("/ads", "{\"heroes\":[],\"ads\":[]}");
        AdsIronSource.check = 0;
    }

    private HomeScreenActivity home() {
        return Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
    }

    private RecyclerView loadedGrid(HomeScreenActivity activity) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.idRVWallpapers);
        waitFor(() -> grid.findViewHolderForAdapterPosition(2) != null);
        return grid;
    }

    @Test
    public void gridShowsEveryWallpaperAndHidesSpinner() throws Exception {
        HomeScreenActivity activity = home();
        RecyclerView grid = loadedGrid(activity);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.idPBLoading).getVisibility());
        ImageView image = grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.idIVWallpaper);
        waitFor(() -> image.getDrawable() != null);

        ArrayList<WallpaperItem> banner = new ArrayList<>();
        banner.add(new WallpaperItem(images[0], "Sale", "banner", ""));
        grid.setAdapter(new WallpaperRVAdapter(banner, activity));
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
    }

    @Test
    public void tapOpensWallpaperThatBecomesTheDeviceWallpaper() throws Exception {
        HomeScreenActivity activity = home();
        loadedGrid(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(images[1], opened.getStringExtra("imgUrl"));

        WallpaperActivity wallpaper = Robolectric.buildActivity(WallpaperActivity.class, opened).setup().get();
        ImageView image = wallpaper.findViewById(R.id.idIVWallpaperFull);
        waitFor(() -> image.getDrawable() != null);
        wallpaper.findViewById(R.id.idBtnSetWallpaper).performClick();
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(WallpaperManager.getInstance(wallpaper)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void everyThirdTapGoesThroughTheInterstitial() throws Exception {
        HomeScreenActivity activity = home();
        RecyclerView grid = loadedGrid(activity);
        IronSource.makeInterstitialReady();
        for (int tap = 1; tap <= 6; tap++) {
            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
            if (tap == 3) {
                // The ready ad shows first; the wallpaper opens once it reports closed. By the
                // sixth tap no ad is ready, so that one opens at once.
                assertNull(shadowOf(activity).getNextStartedActivity());
                waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            }
            assertEquals(images[0], shadowOf(activity).getNextStartedActivity().getStringExtra("imgUrl"));
        }
    }

    @Test
    public void failuresAndAnswersWithoutWallpapers() throws Exception {
        String wallpapers = Constant.WallpaperApi;
        Constant.WallpaperApi = api.route("/down", 500, new byte[0]);
        home();
        waitFor(() -> "Fail to get data..".equals(ShadowToast.getTextOfLatestToast()));

        Constant.WallpaperApi = api.json("/empty", "{\"other\":[]}");
        HomeScreenActivity activity = home();
        waitFor(() -> activity.findViewById(R.id.idPBLoading).getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.idRVWallpapers)).getAdapter().getItemCount());

        // The wallpapers show even when the ads request fails, the grid being laid out before they come.
        Constant.WallpaperApi = wallpapers;
        Constant.adsApi = api.route("/adsdown", 500, new byte[0]);
        api.held = new CountDownLatch(1);
        HomeScreenActivity late = home();
        waitFor(() -> late.findViewById(R.id.idRVWallpapers).getWidth() > 0);
        api.held.countDown();
        loadedGrid(late);
    }
}

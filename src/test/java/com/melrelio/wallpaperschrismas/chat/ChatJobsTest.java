package com.melrelio.wallpaperschrismas.chat;

import static com.melrelio.wallpaperschrismas.TestApi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrelio.wallpaperschrismas.Constant;
import com.melrelio.wallpaperschrismas.R;
import com.melrelio.wallpaperschrismas.TestApi;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobsTest {
    private TestApi api;

    @Before
    public void setUp() throws Exception {
        api = new TestApi();
        Constant.adsApi = api.json("/ads", "{\"heroes\":[],\"ads\":[{\"imageurl\":\"" + api.image("/ad.png")
                + "\",\"name\":\"Sale\",\"goToWebsite\":\"\"}]}");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    private TextView bubble(int position) {
        return MessageActivity.messageList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textview_message);
    }

    @Test
    public void questionTapAddsItAndItsReplyScrolledIntoViewWithSound() throws Exception {
        Robolectric.buildActivity(MessageActivity.class).setup();
        MediaPlayer first = null;
        for (int tap = 0; tap < 8; tap++) {
            MessageActivity.availableMessages.findViewHolderForAdapterPosition(1).itemView.performClick();
            waitFor(() -> !MessageActivity.messageList.isLayoutRequested());
            if (tap == 0) first = MessageActivity.availableAdapter.mp;
        }
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(16, MessageActivity.adapter.getItemCount());
        assertEquals(15, ((LinearLayoutManager) MessageActivity.messageList.getLayoutManager()).findLastVisibleItemPosition());
        assertTrue(MessageActivity.messageList.findViewHolderForAdapterPosition(14) instanceof SentMessageViewHolder);
        assertTrue(MessageActivity.messageList.findViewHolderForAdapterPosition(15) instanceof RcvdMessageViewHolder);
        assertEquals("How are you \uD83D\uDE01 ?", bubble(14).getText().toString());
        assertEquals(" I am very Good ", bubble(15).getText().toString());
        assertTrue(MessageActivity.availableAdapter.mp.isPlaying());
    }

    @Test
    public void adImageAndBannerShowAndTheBannerGoesWithTheActivity() throws Exception {
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup();
        ImageView adImage = controller.get().findViewById(R.id.custom_banner_AdImage);
        waitFor(() -> adImage.getDrawable() != null);
        FrameLayout container = controller.get().findViewById(R.id.ad_view_container);
        IronSourceBannerLayout banner = (IronSourceBannerLayout) container.getChildAt(0);
        controller.pause().stop().destroy();
        assertTrue(banner.isDestroyed());
    }

    @Test
    public void backArrowClosesTheChat() {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        activity.findViewById(R.id.backArrowChat).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedOrAdlessAdsAnswers() throws Exception {
        Constant.adsApi = api.route("/down", 500, new byte[0]);
        Robolectric.buildActivity(MessageActivity.class).setup();
        waitFor(() -> "Fail to get data..".equals(ShadowToast.getTextOfLatestToast()));

        Constant.adsApi = api.json("/adless", "{\"heroes\":[{\"imageurl\":\"" + api.image("/hero.png")
                + "\",\"name\":\"Hero\",\"goToWebsite\":\"\"}]}");
        int hits = api.hits;
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitFor(() -> api.hits > hits);
        // Let the answer reach the activity.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertNull(((ImageView) activity.findViewById(R.id.custom_banner_AdImage)).getDrawable());
    }
}

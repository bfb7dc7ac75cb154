package com.melrelio.wallpaperschrismas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.melrelio.wallpaperschrismas.chat.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class CallSantaTest {
    @Test
    public void voiceAndVideoCallOpenSantasCallAndCloseTheChat() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        for (int button : new int[] {R.id.VoiceCall, R.id.VideoCall}) {
            MessageActivity chat = Robolectric.buildActivity(MessageActivity.class).setup().get();
            chat.findViewById(button).performClick();
            assertTrue(chat.isFinishing());
            Intent call = shadowOf(chat).getNextStartedActivity();
            assertEquals(voicecallActivity.class.getName(), call.getComponent().getClassName());

            ActivityController<voicecallActivity> controller = Robolectric.buildActivity(voicecallActivity.class, call).setup();
            assertEquals("Santa Claus", ((TextView) controller.get().findViewById(R.id.idTVCharacterName)).getText().toString());
            assertTrue(controller.get().mp.isPlaying());
        }
    }
}

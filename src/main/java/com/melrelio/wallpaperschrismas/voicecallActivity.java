package com.melrelio.wallpaperschrismas;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Call screen: shows the character's picture and name and plays its voice until it closes.
 */
public class voicecallActivity extends AppCompatActivity {
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voicecall);
        ImageView image = findViewById(R.id.idIVCharacter);
        TextView name = findViewById(R.id.idTVCharacterName);
        image.setImageResource(getIntent().getIntExtra("image_char", 0));
        name.setText(getIntent().getStringExtra("name_char"));
        mp = MediaPlayer.create(this, getIntent().getIntExtra("voice_char", 0));
        mp.start();
    }

    @Override
    protected void onDestroy() {
        mp.release();
        super.onDestroy();
    }
}

package com.melrelio.wallpaperschrismas.wallpaper;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.melrelio.wallpaperschrismas.R;

import java.io.IOException;

/**
 * Shows the wallpaper passed as extra "imgUrl" and sets it as the device wallpaper on request.
 */
public class WallpaperActivity extends AppCompatActivity {
    private ImageView wallpaperIV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        wallpaperIV = findViewById(R.id.idIVWallpaperFull);
        Glide.with(this).load(getIntent().getStringExtra("imgUrl")).into(wallpaperIV);
        findViewById(R.id.idBtnSetWallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyWallpaper();
            }
        });
    }

    /**
     * Sets the image as it is shown; before it has loaded there is nothing to set.
     */
    private void applyWallpaper() {
        Drawable drawable = wallpaperIV.getDrawable();
        try {
            if (!(drawable instanceof BitmapDrawable)) {
                throw new IOException("wallpaper not loaded");
            }
            WallpaperManager.getInstance(this).setBitmap(((BitmapDrawable) drawable).getBitmap());
            Toast.makeText(this, "Wallpaper set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Fail to set wallpaper..", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Hosts the chat screen: a horizontal strip of prompts, a vertical conversation list, call
 * buttons, a back arrow, an IronSource banner and an image banner fetched from a JSON endpoint.
 * onCreate wires the views and publishes both lists and their adapters through static fields.
 * AvailableMessageAdapter reads those fields when a prompt is tapped and swaps in a new
 * conversation adapter. Pause and resume are forwarded to IronSource, and the banner is destroyed
 * before the activity goes away. The remote fetch runs asynchronously through Volley and touches
 * only the banner image when it returns.
 */
package com.melrelio.wallpaperschrismas.chat;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.melrelio.wallpaperschrismas.AdsIronSource;
import com.melrelio.wallpaperschrismas.Constant;
import com.melrelio.wallpaperschrismas.R;
import com.melrelio.wallpaperschrismas.voicecallActivity;
import com.melrelio.wallpaperschrismas.wallpaper.WallpaperItem;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends AppCompatActivity {
    public Dialog Dialog_message;
    public Context context= MessageActivity.this;
    private ImageView back;
    public Button Rate;
    public Button Exit ;
    /**
     * These are static so the prompt adapter can reach the conversation list, and they point at
     * the views of the most recently created instance.
     */
    public static RecyclerView messageList;
    public static MessageAdapter adapter;
    public static RecyclerView availableMessages;
    public static AvailableMessageAdapter availableAdapter;
    /**
     * Plays the tap sound for the conversation list; each new player replaces the previous one.
     */
    MediaPlayer mp;

    private ImageView qImageView;
    //bannerAds
    IronSourceBannerLayout banner;

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the ad SDK in step with the activity's lifecycle so it can pause and resume its
        // work.
        IronSource.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // The banner stays null until the last step of onCreate assigns it, hence the check before
        // destroying it ahead of super.onDestroy.
        if (banner!=null)
            IronSource.destroyBanner(banner);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        // The image view is looked up before the fetch starts so the response callback has a
        // target.
        qImageView = findViewById(R.id.custom_banner_AdImage);
        getAdsFromApi();

        findViewById(R.id.VideoCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both call buttons launch the same call screen with identical extras (a drawable,
                // a name string and a raw audio resource). They then finish this activity, so
                // going back from the call screen does not return here.
                Intent iw = new Intent(MessageActivity.this, voicecallActivity.class);
                iw.putExtra("image_char", R.drawable.santa_background);
                iw.putExtra("name_char", getString(R.string.santa_claus));
                iw.putExtra("voice_char", R.raw.conversion);
                startActivity(iw);
                finish();
            }
        });

        findViewById(R.id.VoiceCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iw = new Intent(MessageActivity.this, voicecallActivity.class);
                iw.putExtra("image_char", R.drawable.santa_background);
                iw.putExtra("name_char", getString(R.string.santa_claus));
                iw.putExtra("voice_char", R.raw.conversion);
                startActivity(iw);
                finish();
            }
        });

        back= findViewById(R.id.backArrowChat);

        availableMessages= findViewById(R.id.availableMessage);
        messageList= findViewById(R.id.messageList);

        // The conversation grows vertically, while the prompts scroll horizontally.
        messageList.setLayoutManager(new LinearLayoutManager(this));
        availableMessages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        // The prompts come from Data in order, so their adapter positions match Data's reply
        // indices.
        availableAdapter = new AvailableMessageAdapter(this, Data.getMessages());
        availableMessages.setAdapter(availableAdapter);

        Dialog_message = new Dialog(this);
        Dialog_message.setCanceledOnTouchOutside(false);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        messageList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Releasing the previous player before creating a new one keeps only one
                    // player alive at a time.
                    if (mp != null) mp.release();
                    mp = MediaPlayer.create(MessageActivity.this, R.raw.messenger);
                    mp.start();

                }catch (android.content.ActivityNotFoundException anfe) {
                    Log.d("response ", "privacy");
                }

            }
        });


    // The banner is created last and kept in a field so onDestroy can destroy it.
    FrameLayout banner_container = findViewById(R.id.ad_view_container);
        this.banner=AdsIronSource.ShowBanner(banner_container,MessageActivity.this);

    }
    /**
     * Fetches ad data from Constant.adsApi with a one-off Volley queue. It turns each entry of the
     * "ads" array into a WallpaperItem and loads the first item's image URL into the banner image
     * with Glide. If the "heroes" or "ads" key is missing, getJSONArray throws JSONException,
     * which is caught and printed, and the image stays unchanged. Network or HTTP failures show a
     * short toast instead. Volley delivers both callbacks on the main thread, so they may update
     * views.
     */
    private void getAdsFromApi(){
        ArrayList<WallpaperItem> bannerAds = new ArrayList<WallpaperItem>();
        //Step 1: Initialize the RequestQueue

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // One request per queue, so its threads stop once that request is done.
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        //Step 2&3: Create a JsonObjectRequest
        String ads_url=Constant.adsApi;
        Log.d("ENTER","I am here API");
        JsonObjectRequest jsonObjectRequest= new JsonObjectRequest(
                Request.Method.GET,
                ads_url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            /**heroes JSON Array**/
                            JSONArray heros = response.getJSONArray("heroes");
                            /**ads JSON Array**/
                            JSONArray Ads = response.getJSONArray("ads");
                            /**collect banner ads**/
                            for (int i=0; i < Ads.length(); i++){
                                JSONObject Ad = Ads.getJSONObject(i);
                                String img_link= Ad.getString("imageurl");
                                String name= Ad.getString("name");
                                bannerAds.add(new WallpaperItem(img_link,name,"banner","https://www.google.com"));
                            }
                            // An empty "ads" array loads nothing, and only the first item is shown
                            // even when several arrive.
                            if (!bannerAds.isEmpty()) {
                                Glide.with(MessageActivity.this).load(bannerAds.get(0).getImageUrl()).into(qImageView);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("OUT","I am here");
                        Toast.makeText(MessageActivity.this,"Fail to get data..",Toast.LENGTH_SHORT).show();
                    }
                }

        );
        //Step 4: Add the JSON Object Request to the RequestQueue
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    public void onBackPressed() {
        // Back behaves the same as the back arrow and just finishes the screen.
        finish();
    }
}

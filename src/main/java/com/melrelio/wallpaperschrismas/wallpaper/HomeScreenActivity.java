package com.melrelio.wallpaperschrismas.wallpaper;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.melrelio.wallpaperschrismas.Constant;
import com.melrelio.wallpaperschrismas.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a three-column grid of wallpapers loaded from one endpoint, then rebuilds the list after a
 * second request to an ads endpoint.
 */
public class HomeScreenActivity extends AppCompatActivity {
    private ImageView qImageView;
    private RecyclerView wallpaperRV,categoryRV;
    private ProgressBar loadingPB;
    private ArrayList<WallpaperItem> wallpaperArrayList;
    private ArrayList<CategoryRVModal> categoryRVModals;
    private WallpaperRVAdapter wallpaperRVAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        wallpaperRV = findViewById(R.id.idRVWallpapers);
        loadingPB = findViewById(R.id.idPBLoading);
        wallpaperArrayList = new ArrayList<>();
        categoryRVModals = new ArrayList<>();
        qImageView = findViewById(R.id.custom_banner_AdImage);
        // The adapter holds this same list instance, so later clear and addAll calls on
        // wallpaperArrayList are what the grid displays after a notify.
        wallpaperRVAdapter = new WallpaperRVAdapter(wallpaperArrayList, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        wallpaperRV.setLayoutManager(layoutManager);
        wallpaperRV.setAdapter(wallpaperRVAdapter);
        // Only entry point for loading; the ads request is chained from its success path, so the
        // ads fetch never starts if this one fails.
        getWallpapers();
    }

    /**
     * Clears the shared list before fetching, so until the response arrives the adapter sees zero
     * items.
     */
    private void getWallpapers() {
        wallpaperArrayList.clear();
        loadingPB.setVisibility(View.VISIBLE);
        String url = Constant.WallpaperApi;

// creating a new variable for our request queue
        RequestQueue queue = Volley.newRequestQueue(this);
        // One request per queue, so its threads stop once that request is done.
        queue.addRequestFinishedListener(request -> queue.stop());
        Log.d("ENTER", "I am here");
        // making a get request to api.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Hidden before parsing, so a JSONException still leaves the spinner gone but the
                // grid empty with no toast.
                loadingPB.setVisibility(View.GONE);
                // in on response method we are extracting data
                // from json response and adding this data
                // to our array list.
                try {
                    // in below line we are extracting data from json array.
                    JSONArray ResponseData = response.getJSONArray("ResponseData");
                    // Every entry must carry "wallpaper_image"; one missing key throws and aborts
                    // the loop, leaving only the items already added and skipping the ads request.
                    for(int i=0;i<ResponseData.length();i++){
                        JSONObject wallpaperobj = ResponseData.getJSONObject(i);
                        String imageUrl = wallpaperobj.getString("wallpaper_image");
                        // Typed "image" with empty text and link so the adapter can tell
                        // wallpapers from entries that came from the ads endpoint.
                        wallpaperArrayList.add(new WallpaperItem(imageUrl,"","image",""));
                    }
                    wallpaperRVAdapter.notifyDataSetChanged();
                    // Called only after all wallpapers are in the list, because the next step
                    // copies wallpaperArrayList in order.
                    getAdsFromApi();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // error in getting json object data.
                Log.d("OUT", "I am here");
                loadingPB.setVisibility(View.GONE);
                Toast.makeText(HomeScreenActivity.this, "Fail to get data..", Toast.LENGTH_SHORT).show();
            }
        });
        queue.add(jsonObjectRequest);
    }
    /**
     * Parses "heroes" and "ads" from the ads endpoint, then writes the wallpaper list back into
     * the shared list and refreshes the adapter.
     */
    private void getAdsFromApi() {
        ArrayList<WallpaperItem> wallpaperAds = new ArrayList<>();
        ArrayList<WallpaperItem> bannerAds = new ArrayList<>();
        ArrayList<WallpaperItem> finalData = new ArrayList<>();
        String url = Constant.adsApi;

// creating a new variable for our request queue
        RequestQueue queue = Volley.newRequestQueue(this);
        // One request per queue, so its threads stop once that request is done.
        queue.addRequestFinishedListener(request -> queue.stop());
        Log.d("ENTER", "I am here API");
        // making a get request to api.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loadingPB.setVisibility(View.GONE);
                // in on response method we are extracting data
                // from json response and adding this data
                // to our array list.
                try {
                    // extracting data from json array
                    JSONArray ResponseAd = response.getJSONArray("heroes");
                    // Both arrays must be present; if either key is missing, nothing below runs
                    // and the grid keeps the wallpapers added by the first request.
                    JSONArray ResponseBanner = response.getJSONArray("ads");
                    for (int i=0;i<ResponseBanner.length();i++){
                        JSONObject bannerAd = ResponseBanner.getJSONObject(i);
                        String imageUrl = bannerAd.getString("imageurl");
                        String name = bannerAd.getString("name");
                        String goToWebsite = bannerAd.getString("goToWebsite");

                        // after extracting data we are
                        // adding data to our modal.
                        bannerAds.add(new WallpaperItem(imageUrl,name,"banner",goToWebsite));
                    }
                    // Each hero entry needs "imageurl", "name" and "goToWebsite", or the whole
                    // merge is skipped.
                    for (int i=0;i<ResponseAd.length();i++){
                        JSONObject bannerAd = ResponseAd.getJSONObject(i);
                        String imageUrl = bannerAd.getString("imageurl");
                        String name = bannerAd.getString("name");
                        String goToWebsite = bannerAd.getString("goToWebsite");

                        // after extracting data we are
                        // adding data to our modal.
                        wallpaperAds.add(new WallpaperItem(imageUrl,name,"ads",goToWebsite));
                    }
                    int index=0;
                    // Both branches add the same wallpaper, so finalData ends as a copy of
                    // wallpaperArrayList in the same order; the parsed ad lists are not inserted.
                    for (int i=0;i<wallpaperArrayList.size();i++){
                        if (i%3==0){
                            finalData.add(wallpaperArrayList.get(i));

                            Log.d("getAds size", String.valueOf(wallpaperAds.size()));
                        }
                        else {
                            finalData.add(wallpaperArrayList.get(i));
                        }
                        Log.d("getAds", String.valueOf(index));
                    }
                    // Clear and addAll keep the list instance the adapter holds, rather than
                    // assigning a new one.
                    wallpaperArrayList.clear();
                    wallpaperArrayList.addAll(finalData);
                    // Refreshes the grid with the rebuilt list; the wallpapers parsed in the first
                    // request were shown when they came.
                    wallpaperRVAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // error in getting json object data.
                Log.d("OUT", "I am here");
                Toast.makeText(HomeScreenActivity.this, "Fail to get data..", Toast.LENGTH_SHORT).show();
            }
        });
        queue.add(jsonObjectRequest);
        
    }
}

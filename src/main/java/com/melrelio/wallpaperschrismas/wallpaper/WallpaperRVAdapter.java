package com.melrelio.wallpaperschrismas.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melrelio.wallpaperschrismas.AdsIronSource;
import com.melrelio.wallpaperschrismas.R;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.ArrayList;

/**
 * Binds WallpaperItem entries to one shared layout and opens WallpaperActivity on tap, sometimes
 * after an interstitial.
 */
public class WallpaperRVAdapter extends RecyclerView.Adapter<WallpaperRVAdapter.ViewHolder> {

    // on below line we are creating a variable
    // for our array list and context.
    private ArrayList<WallpaperItem> wallPaperList;
    private Context context;

    // on below line we are creating a constructor.
    public WallpaperRVAdapter(ArrayList<WallpaperItem> wallPaperList, Context context) {
        // Keeps a reference to the caller's list, not a copy, so the owner must call a notify
        // method after changing it.
        this.wallPaperList = wallPaperList;
        this.context = context;
    }
    @Override
    public int getItemViewType(int position) {
        WallpaperItem wallpaperItem = wallPaperList.get(position);
        Log.d("getItemViewType",wallpaperItem.getType());
        if(wallpaperItem.getType().equals("image")){
            return 0;
        }else{
            return 1;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // we are initializing our view holder class with our view.
        final View view = LayoutInflater.from(context).inflate(R.layout.wallpaper_rv_item, parent, false);
        // Every view type inflates the same layout, so the type makes no visual difference.
        return new ViewHolder(view,R.id.idIVWallpaper);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        final WallpaperItem wallpaperObj = wallPaperList.get(position);
        Log.d("onBindViewHolder",holder.imageView == null ? "NULL" : "NOT NULL");
        // Glide loads the URL into the holder; recycled holders get a new load for the new
        // position.
        Glide.with(context).load(wallpaperObj.getImageUrl()).into(holder.imageView);
            // on below line we are setting on click
            // listener for item of recycler view.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // inside on click listener we are creating a new intent.
                    final Intent i = new Intent(context, WallpaperActivity.class);
                    // on below line we are passing data to our modal via intent.
                    i.putExtra("imgUrl", wallPaperList.get(position).getImageUrl());
                    AdsIronSource.getIncrement();
                    // Every third tap, counted by AdsIronSource.check after getIncrement, tries to
                    // show an interstitial first.
                    if (AdsIronSource.check%3==0) {
                        if (IronSource.isInterstitialReady()) {
                            IronSource.showInterstitial();
                            // The listener is set after showInterstitial is called; navigation in
                            // this path happens when the ad reports it closed or failed to show.
                            IronSource.setInterstitialListener(new InterstitialListener() {
                                // Invoked when Interstitial Ad failed to load.
                                @Override
                                public void onInterstitialAdLoadFailed(IronSourceError error) {}
                                // Invoked when Interstitial is Ready to shown.
                                @Override
                                public void onInterstitialAdReady() {}
                                // Invoked when the ad fails to show.
                                @Override
                                public void onInterstitialAdShowFailed(IronSourceError error) {
                                    context.startActivity(i);
                                }
                                // Invoked right before the Interstitial screen is about to open.
                                @Override
                                public void onInterstitialAdOpened() {}
                                // Invoked when the ad screen is closed and the user is about to return to the application.
                                @Override
                                public void onInterstitialAdClosed() {
                                    // Starts the activity once the ad closes, then requests the
                                    // next interstitial.
                                    context.startActivity(i);
                                    AdsIronSource.LoadInterstitial();
                                }
                                // Invoked when the ad screen is open.
                                @Override
                                public void onInterstitialAdShowSucceeded() {}
                                @Override
                                public void onInterstitialAdClicked() {
                                }

                            });
                        } else {
                            // When no ad is ready, the tap navigates straight away and still asks
                            // for a new ad to load.
                            context.startActivity(i);
                            AdsIronSource.LoadInterstitial();
                        }
                    } else {
                        context.startActivity(i);
                    }
                }
            });
    }



    @Override
    public int getItemCount() {
        // inside get item count we are returning the size of our array list.
        return wallPaperList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        // on below line we are creating a variable for our image view.
        private ImageView imageView;

        /**
         * imageRef is the id of the ImageView inside itemView; if not found, imageView is null and
         * image loading in onBindViewHolder has no target.
         */
        public ViewHolder(View itemView,int imageRef) {
            super(itemView);

            // on below line we are initializing our image view.
            imageView = itemView.findViewById(imageRef);
        }
    }

}

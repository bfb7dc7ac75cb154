package com.melrelio.wallpaperschrismas.wallpaper;

// on below line we are creating a modal class.
public class WallpaperItem {

    // on below line we are creating
    // the variables for our item.
    private String imageUrl;
    /**
     * Holds a name for entries from the ads endpoint and an empty string for wallpapers.
     */
    private String text;
    /**
     * One of "image", "banner" or "ads" as set by the activity; the adapter only tests for
     * "image".
     */
    private String type;
    /**
     * Link value from the ads endpoint; empty for wallpapers.
     */
    private String goToWebsite;
    // on below line we are creating a constructor.
    public WallpaperItem(String imageUrl,String text,String type,String goToWebsite) {
        this.imageUrl = imageUrl;
        this.text = text;
        this.type = type;
        this.goToWebsite = goToWebsite;
    }

    // on below line we are creating
    // getters and setters for the variable.
    public String getImageUrl() {
        return imageUrl;
    }

    public String getText(){
        return text;
    }
    public String getType(){
        return type;
    }
    public String getGoToWebsite(){
        return goToWebsite;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setText(String text){
        this.text = text;
    }
    public void setType(String type){
        this.type = type;
    }
    public void setGoToWebsite(String goToWebsite){
        this.goToWebsite = goToWebsite;
    }
}

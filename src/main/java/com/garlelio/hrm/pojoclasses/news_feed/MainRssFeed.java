package com.garlelio.hrm.pojoclasses.news_feed;

import com.google.gson.annotations.SerializedName;

/**
 * Top level of the JSON made from the feed XML. The rss part is null if the JSON has no "rss"
 * key.
 */
public class MainRssFeed {

    @SerializedName("rss")
    private Rss rss;

    public Rss getRss() {
        return rss;
    }

    public void setRss(Rss rss) {
        this.rss = rss;
    }

}

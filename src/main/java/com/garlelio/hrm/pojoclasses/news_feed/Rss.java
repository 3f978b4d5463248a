/*
 * Top-level Gson target where the "channel" key fills a ChannelFeed; it stays null when the JSON
 * lacks that key, so callers of getChannel must check.
 */
package com.garlelio.hrm.pojoclasses.news_feed;

import com.google.gson.annotations.SerializedName;

public class Rss {

    @SerializedName("channel")
    private ChannelFeed channel;

    public ChannelFeed getChannel() {
        return channel;
    }

    public void setChannel(ChannelFeed channel) {
        this.channel = channel;
    }

}

/*
 * Gson target for an RSS channel, where each key named in @SerializedName fills a field and item
 * holds the entries as ItemNewsFeed objects. Text fields are typed Object so Gson accepts whatever
 * shape the JSON has. Most getters return "" for a missing value and otherwise cast to String,
 * while getDescription goes through ItemNewsFeed.textOf, which uses toString and treats an empty
 * object as empty text. Setters keep the old value when given null, except setLastBuildDate, which
 * stores "".
 */
package com.garlelio.hrm.pojoclasses.news_feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChannelFeed {

    @SerializedName("title")
    private Object title;
    @SerializedName("link")
    private Object link;
    @SerializedName("description")
    private Object description;
    @SerializedName("language")
    private Object language;
    @SerializedName("pubDate")
    private Object pubDate;
    @SerializedName("lastBuildDate")
    private Object lastBuildDate;
    @SerializedName("generator")
    private Object generator;
    @SerializedName("item")
    private List<ItemNewsFeed> item = null;

    public Object getTitle() {
        if (title != null) {
            // The cast holds only when Gson read a JSON string here; an object or number raises
            // ClassCastException, a case getDescription avoids through textOf.
            return (String) title;
        }
        return "";
    }

    public void setTitle(Object title) {
        // A null argument leaves the current title untouched rather than clearing it.
        if (title != null) {
            this.title = title;
        }
    }

    public Object getLink() {
        if (link != null) {
            return (String) link;
        }
        return "";
    }

    public void setLink(Object link) {
        if (link != null) {
            this.link = link;
        }
    }

    public Object getDescription() {
        // Example: an empty description element that arrives as an empty map prints as "{}", which
        // textOf turns into "".
        return ItemNewsFeed.textOf(description);
    }

    public void setDescription(Object description) {
        if (description != null) {
            this.description = description;
        }
    }

    public Object getLanguage() {
        if (language != null) {
            return (String) language;
        }
        return "";
    }

    public void setLanguage(Object language) {
        if (language != null) {
            this.language = language;
        }
    }

    public Object getPubDate() {
        if (pubDate != null) {
            return (String) pubDate;
        }
        return "";
    }

    public void setPubDate(Object pubDate) {
        if (pubDate != null) {
            this.pubDate = pubDate;
        }
    }

    public Object getLastBuildDate() {
        if (lastBuildDate != null) {
            return (String) lastBuildDate;
        }
        return "";
    }

    public void setLastBuildDate(Object lastBuildDate) {
        if (lastBuildDate != null) {
            this.lastBuildDate = lastBuildDate;
        }else {
            this.lastBuildDate = "";
        }
    }

    public Object getGenerator() {
        if (generator != null) {
            return (String) generator;
        }
        return "";
    }

    /**
     * Takes a String and stores null as given, which the getter then reports as "".
     */
    public void setGenerator(String generator) {
        this.generator = generator;
    }

    public List<ItemNewsFeed> getItem() {
        return item;
    }

    public void setItem(List<ItemNewsFeed> item) {
        this.item = item;
    }

}

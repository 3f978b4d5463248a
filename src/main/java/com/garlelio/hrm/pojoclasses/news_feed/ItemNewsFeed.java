/*
 * Gson target for one feed entry: title, link, subtitle, content and dates arrive as untyped
 * values, media:content fills a MediaContent, and description fills the inner Description holding
 * its CDATA text. getTitle, getLink and getSubtitle read through textOf, which maps a missing
 * value or empty object to "". getContent, getModDate and getPubDate instead cast to String, so
 * they need a string value. Setters replace null with "" rather than storing null.
 */
package com.garlelio.hrm.pojoclasses.news_feed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ItemNewsFeed {

    @SerializedName("title")
    private Object title;

    @SerializedName("link")
    private Object link;

    @SerializedName("media:content")
    private MediaContent mediaContent;

    @SerializedName("contentType")
    private String contentType;

    @SerializedName("pubDate")
    private Object pubDate;

    @SerializedName("subtitle")
    private Object subtitle;

    @SerializedName("content")
    private Object content;


    @SerializedName("modDate")
    private Object modDate;

    @SerializedName("description")
    private Description description;

    /** An element's text, or "" when it is missing or empty (an empty element is parsed as an empty object). */
    static String textOf(Object element) {
        // Example: a title parsed as an empty map has toString "{}" and yields "", while the text
        // "News" is returned as "News".
        if (element == null || TextUtils.equals(element.toString(), "{}")) {
            return "";
        }
        return element.toString();
    }

    public Object getTitle() {
        return textOf(title);
    }

    public void setTitle(Object title) {
        if (title != null) {
            this.title = title;
        } else {
            this.title = "";
        }
    }

    public Object getLink() {
        return textOf(link);
    }

    public void setLink(Object link) {
        if (link != null) {
            this.link = link;
        } else {
            this.link = "";
        }
    }

    public MediaContent getMediaContent() {
        if (mediaContent != null) {
            return mediaContent;
        }
        // A new empty MediaContent is built on each call so callers can read its url or type
        // without a null check; it is not stored, so changing it does not change this item.
        return new MediaContent();
    }

    public void setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Object getSubtitle() {
        return textOf(subtitle);
    }

    public void setSubtitle(Object subtitle) {
        if (subtitle != null) {
            this.subtitle = subtitle;
        } else {
            this.subtitle = "";
        }
    }

    public Object getContent() {
        if (content != null) {
            // Unlike getTitle this does not pass through textOf, so the cast needs a JSON string
            // and an empty object is not turned into "".
            return (String) content;
        }
        return "";
    }

    public void setContent(Object content) {
        if (content != null) {
            this.content = content;
        } else {
            this.content = "";
        }
    }

    public Object getModDate() {
        if (modDate != null) {
            return (String) modDate;
        }
        return "";
    }

    public void setModDate(Object modDate) {
        if (modDate != null) {
            this.modDate = modDate;
        } else {
            this.modDate = "";
        }
    }

    public Description getDescription() {
        // Returns null when the entry has no description key, with no empty fallback as for media
        // content.
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public String getPubDate() {
        if (pubDate != null) {
            return (String) pubDate;
        }
        return "";
    }

    /**
     * Accepts only a String, though the field is Object so Gson can fill it with any type.
     */
    public void setPubDate(String pubDate) {
        if (pubDate != null) {
            this.pubDate = pubDate;
        } else {
            this.pubDate = "";
        }
    }

    /**
     * getCdataSection returns the raw value without a cast or textOf, so it may be a non-string
     * object, and "" only when nothing was parsed.
     */
    public class Description {
        @SerializedName("#cdata-section")
        private Object cdataSection;

        public Object getCdataSection() {
            if (cdataSection != null) {
                return cdataSection;
            }
            return "";
        }

        public void setCdataSection(Object cdataSection) {
            // A null argument keeps the previous value.
            if (cdataSection != null) {
                this.cdataSection = cdataSection;
            }
        }

    }

}

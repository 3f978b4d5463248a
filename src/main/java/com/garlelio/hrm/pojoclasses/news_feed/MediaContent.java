/*
 * Gson target for a media:content element, whose attributes arrive under keys with a leading
 * hyphen. Getters for url and type return "" when missing and otherwise cast to String, while
 * getFileSize also accepts a number. Setters store "" for null.
 */
package com.garlelio.hrm.pojoclasses.news_feed;

import com.google.gson.annotations.SerializedName;

public class MediaContent {

    @SerializedName("-url")
    private Object url;
    @SerializedName("-fileSize")
    private Object fileSize;
    @SerializedName("-type")
    private Object type;

    public Object getUrl() {
        if (url != null) {
            return (String) url;
        }
        return "";
    }

    public void setUrl(Object url) {
        if (url != null) {
            this.url = url;
        } else {
            this.url = "";
        }
    }

    /**
     * The size is read as text, a number as its whole digits, and a missing size reads as "".
     */
    public Object getFileSize() {
        if (fileSize instanceof Number) {
            // Example: a size read as the number 12345.0 becomes "12345"; longValue drops any
            // fraction, so 1.9 would give "1".
            return String.valueOf(((Number) fileSize).longValue());
        }
        if (fileSize != null) {
            return (String) fileSize;
        }
        return "";
    }

    public void setFileSize(Object fileSize) {
        if (fileSize != null) {
            this.fileSize = fileSize;
        } else {
            this.fileSize = "";
        }
    }

    public Object getType() {
        if (type != null) {
            return (String) type;
        }
        return "";
    }

    public void setType(Object type) {
        if (type != null) {
            this.type = type;
        } else {
            this.type = "";
        }
    }

}

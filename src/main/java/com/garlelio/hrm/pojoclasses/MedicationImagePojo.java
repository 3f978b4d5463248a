package com.garlelio.hrm.pojoclasses;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One medicine picture, kept as the text of its URI. Two pictures are equal when their URIs are.
 */
public class MedicationImagePojo {
    @SerializedName("imageUri")
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(uri, ((MedicationImagePojo) o).uri);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(uri);
    }
}

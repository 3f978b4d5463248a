package com.garlelio.hrm.pojoclasses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One medication reminder, stored with Gson in the "reminderValue" list. Only "id" shares its JSON
 * name with BpBgRemPojo, so a BP / BG reminder's JSON read as this class gives just its id.
 * Equality is by value, so a copy parsed back from JSON matches the stored entry. The times are
 * left out: the edit form changes them in place, and the edited entry must still match.
 */
public class MedicationRemPojo {
    @SerializedName("id")
    private long id;
    @SerializedName("medicationName")
    private String medicationName;
    @SerializedName("medicationImages")
    private List<MedicationImagePojo> imageList;
    @SerializedName("remindsMe")
    private String remindsMe;
    @SerializedName("medicationTimes")
    private List<MedicationTimePojo> timeReminder;
    @SerializedName("medicationStartDate")
    private String startDate;
    @SerializedName("medicationEndDate")
    private String endDate;
    @SerializedName("medicationStock")
    private String stock;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMedicationName() {
        return medicationName;
    }

    public void setMedicationName(String medicationName) {
        this.medicationName = medicationName;
    }

    /**
     * Never null: a reminder saved without pictures gives an empty list.
     */
    public List<MedicationImagePojo> getImageList() {
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        return imageList;
    }

    public void setImageList(List<MedicationImagePojo> imageList) {
        this.imageList = imageList;
    }

    public String getRemindsMe() {
        return remindsMe;
    }

    public void setRemindsMe(String remindsMe) {
        this.remindsMe = remindsMe;
    }

    public List<MedicationTimePojo> getTimeReminder() {
        return timeReminder;
    }

    public void setTimeReminder(List<MedicationTimePojo> timeReminder) {
        this.timeReminder = timeReminder;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MedicationRemPojo that = (MedicationRemPojo) o;
        return id == that.id && Objects.equals(medicationName, that.medicationName)
                && getImageList().equals(that.getImageList()) && Objects.equals(remindsMe, that.remindsMe)
                && Objects.equals(startDate, that.startDate) && Objects.equals(endDate, that.endDate)
                && Objects.equals(stock, that.stock);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, medicationName, startDate);
    }
}

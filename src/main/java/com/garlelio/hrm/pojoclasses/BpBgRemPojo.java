package com.garlelio.hrm.pojoclasses;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One blood pressure ("bp") or blood glucose ("bg") reminder, stored with Gson under
 * "bpReminderValue" or "bgReminderValue". Only "id" shares its JSON name with MedicationRemPojo.
 * Equality is by value, so a copy parsed back from JSON matches the stored entry. The time is left
 * out: the edit form changes it in place, and the edited entry must still match.
 */
public class BpBgRemPojo {
    @SerializedName("id")
    private long id;
    @SerializedName("reminderTag")
    private String reminderTag;
    @SerializedName("reminderTime")
    private MedicationTimePojo reminderTime;
    @SerializedName("reminderStartDate")
    private String startDate;
    @SerializedName("reminderEndDate")
    private String endDate;
    @SerializedName("reminderType")
    private String type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getReminderTag() {
        return reminderTag;
    }

    public void setReminderTag(String reminderTag) {
        this.reminderTag = reminderTag;
    }

    public MedicationTimePojo getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(MedicationTimePojo reminderTime) {
        this.reminderTime = reminderTime;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BpBgRemPojo that = (BpBgRemPojo) o;
        return id == that.id && Objects.equals(reminderTag, that.reminderTag)
                && Objects.equals(startDate, that.startDate) && Objects.equals(endDate, that.endDate)
                && Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, reminderTag, startDate, type);
    }
}

/*
 * Holds one medication time entry: text time, dose and dose type, separate hour and minute
 * numbers, and a long timestamp. Setters store values as given without checks, so nothing keeps
 * the text time, hour and minute, and timestamp consistent.
 */
package com.garlelio.hrm.pojoclasses;

public class MedicationTimePojo {
    private String mTime;
    private String mDose;
    private String mDoseType;
    /**
     * No range is enforced here, so any int is accepted for hour and minutes.
     */
    private int mHour,mMinutes;
    private long mTimeStamp;
    public String getTime() {
        return mTime;
    }
    public void setTime(String mTime) {
        this.mTime = mTime;
    }
    public String getDose() {
        return mDose;
    }
    public void setDose(String mDose) {
        this.mDose = mDose;
    }
    public String getDoseType() {
        return mDoseType;
    }
    public void setDoseType(String mDoseType) {
        this.mDoseType = mDoseType;
    }
    public int getHour() {
        return mHour;
    }
    public void setHour(int mHour) {
        this.mHour = mHour;
    }
    public int getMinutes() {
        return mMinutes;
    }
    public void setMinutes(int mMinutes) {
        this.mMinutes = mMinutes;
    }
    public long getTimeStamp() {
        return mTimeStamp;
    }
    public void setTimeStamp(long mTimeStamp) {
        this.mTimeStamp = mTimeStamp;
    }
}

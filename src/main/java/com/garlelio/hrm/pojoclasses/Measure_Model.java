/*
 * Holds one stored measurement as an integer id plus five text fields, and each getter and setter
 * only reads or replaces its own field with no checks, so null or any text is kept exactly as
 * given.
 */
package com.garlelio.hrm.pojoclasses;

public class Measure_Model {
    private int _id;
    /**
     * All five values stay plain strings and nothing here parses them, so lists or averages are
     * held in whatever text form the caller stores.
     */
    private String _hbAvg,_timeStamp,_measureList,_tagList,_graphList;


    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String get_hbAvg() {
        return _hbAvg;
    }

    public void set_hbAvg(String _hbAvg) {
        this._hbAvg = _hbAvg;
    }

    public String get_timeStamp() {
        return _timeStamp;
    }

    public void set_timeStamp(String _timeStamp) {
        this._timeStamp = _timeStamp;
    }

    public String get_measureList() {
        return _measureList;
    }

    public void set_measureList(String _measureList) {
        this._measureList = _measureList;
    }

    public String get_tagList() {
        return _tagList;
    }

    public void set_tagList(String _tagList) {
        this._tagList = _tagList;
    }

    public String get_graphList() {
        return _graphList;
    }

    public void set_graphList(String _graphList) {
        this._graphList = _graphList;
    }
}

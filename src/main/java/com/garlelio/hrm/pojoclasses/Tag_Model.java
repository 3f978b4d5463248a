package com.garlelio.hrm.pojoclasses;

/**
 * One tag row. The icon is a drawable name, and custom is 1 for a tag the user added and 0 for a
 * default one.
 */
public class Tag_Model {
    private int id;
    private String icon;
    private String label;
    private int custom;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int isCustom() {
        return custom;
    }

    public void setCustom(int custom) {
        this.custom = custom;
    }
}

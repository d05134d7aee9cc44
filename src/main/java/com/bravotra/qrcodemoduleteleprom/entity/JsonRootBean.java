/*
 * Serializable root object pairing an integer version with an ArrayList of QrStyleEntity styles;
 * both fields are plain get/set with no checks, so data stays null until it is set.
 */
package com.bravotra.qrcodemoduleteleprom.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class JsonRootBean implements Serializable {
    private int version;
    private ArrayList<QrStyleEntity> data;

    public ArrayList < QrStyleEntity > getData() {
        return data;
    }

    public int getVersion() {
        return version;
    }

    public void setData(ArrayList < QrStyleEntity > data) {
        this.data = data;
    }


    public void setVersion(int version) {
        this.version = version;
    }


}

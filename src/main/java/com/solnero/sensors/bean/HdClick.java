/*
 * Mutable holder for one click event's fields, which the tracker's click method copies one by one
 * into an event map; every field starts null.
 */
package com.solnero.sensors.bean;

/** A click event. */
public class HdClick {
    private String hd_aname;
    private String hd_name;
    private String hd_title;
    /**
     * Stored as the enum itself, so the event map holds the HdClickType value rather than its
     * name.
     */
    private HdClickType hd_click_type;
    private String hd_module;

    public String getHd_aname() {
        return hd_aname;
    }

    public void setHd_aname(String hd_aname) {
        this.hd_aname = hd_aname;
    }

    public String getHd_name() {
        return hd_name;
    }

    public void setHd_name(String hd_name) {
        this.hd_name = hd_name;
    }

    public String getHd_title() {
        return hd_title;
    }

    public void setHd_title(String hd_title) {
        this.hd_title = hd_title;
    }

    public HdClickType getHd_click_type() {
        return hd_click_type;
    }

    public void setHd_click_type(HdClickType hd_click_type) {
        this.hd_click_type = hd_click_type;
    }

    public String getHd_module() {
        return hd_module;
    }

    public void setHd_module(String hd_module) {
        this.hd_module = hd_module;
    }
}

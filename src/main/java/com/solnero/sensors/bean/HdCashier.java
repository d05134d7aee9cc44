package com.solnero.sensors.bean;

/** A cashier (VIP purchase page) event. */
public class HdCashier {
    private String hd_name;

    public String getHd_name() {
        return hd_name;
    }

    public void setHd_name(String hd_name) {
        this.hd_name = hd_name;
    }
}

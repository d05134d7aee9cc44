/*
 * Mutable holder for one order event; the tracker's order method copies all eight fields into the
 * HdOrder event in declaration order, and any field left unset goes in as null.
 */
package com.solnero.sensors.bean;

/** An order event. */
public class HdOrder {
    private String hd_order_id;
    private String hd_suit_id;
    /**
     * Kept as the HdCurrency enum value, which is what lands in the event map.
     */
    private HdCurrency hd_currency;
    /**
     * Boxed Float, so an amount that was never set stays null instead of reading as 0.
     */
    private Float hd_cur_original_amount;
    /**
     * Paid amount, kept apart from the original amount above; it is also null until set.
     */
    private Float hd_paid_amount;
    /**
     * Cashier name and title, the same pair of fields HdPayment carries.
     */
    private String hd_cashier_name;
    private String hd_cashier_title;
    private String hd_sku;

    public String getHd_order_id() {
        return hd_order_id;
    }

    public void setHd_order_id(String hd_order_id) {
        this.hd_order_id = hd_order_id;
    }

    public String getHd_suit_id() {
        return hd_suit_id;
    }

    public void setHd_suit_id(String hd_suit_id) {
        this.hd_suit_id = hd_suit_id;
    }

    public HdCurrency getHd_currency() {
        return hd_currency;
    }

    public void setHd_currency(HdCurrency hd_currency) {
        this.hd_currency = hd_currency;
    }

    public Float getHd_cur_original_amount() {
        return hd_cur_original_amount;
    }

    public void setHd_cur_original_amount(Float hd_cur_original_amount) {
        this.hd_cur_original_amount = hd_cur_original_amount;
    }

    public Float getHd_paid_amount() {
        return hd_paid_amount;
    }

    public void setHd_paid_amount(Float hd_paid_amount) {
        this.hd_paid_amount = hd_paid_amount;
    }

    public String getHd_cashier_name() {
        return hd_cashier_name;
    }

    public void setHd_cashier_name(String hd_cashier_name) {
        this.hd_cashier_name = hd_cashier_name;
    }

    public String getHd_cashier_title() {
        return hd_cashier_title;
    }

    public void setHd_cashier_title(String hd_cashier_title) {
        this.hd_cashier_title = hd_cashier_title;
    }

    public String getHd_sku() {
        return hd_sku;
    }

    public void setHd_sku(String hd_sku) {
        this.hd_sku = hd_sku;
    }
}

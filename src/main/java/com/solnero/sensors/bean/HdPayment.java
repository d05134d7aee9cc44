/*
 * Mutable holder for one payment event; the tracker's payment method copies its eight fields into
 * the event map, putting null for any that were not set.
 */
package com.solnero.sensors.bean;

/** A payment event. */
public class HdPayment {
    /**
     * Shares its event key hd_order_id with the order event.
     */
    private String hd_order_id;
    private HdCurrency hd_currency;
    /**
     * Boxed Float: null until set, never a default of 0.
     */
    private Float hd_paid_amount;
    /**
     * Which HdPaidPlatform the payment went through, stored as the enum value.
     */
    private HdPaidPlatform hd_paid_platform;
    /**
     * Payment outcome; recorded under the key hd_result, the same key task and login events use.
     */
    private HdPaymentResult hd_result;
    private String hd_cashier_name;
    private String hd_cashier_title;
    private String hd_sku;

    public String getHd_order_id() {
        return hd_order_id;
    }

    public void setHd_order_id(String hd_order_id) {
        this.hd_order_id = hd_order_id;
    }

    public HdCurrency getHd_currency() {
        return hd_currency;
    }

    public void setHd_currency(HdCurrency hd_currency) {
        this.hd_currency = hd_currency;
    }

    public Float getHd_paid_amount() {
        return hd_paid_amount;
    }

    public void setHd_paid_amount(Float hd_paid_amount) {
        this.hd_paid_amount = hd_paid_amount;
    }

    public HdPaidPlatform getHd_paid_platform() {
        return hd_paid_platform;
    }

    public void setHd_paid_platform(HdPaidPlatform hd_paid_platform) {
        this.hd_paid_platform = hd_paid_platform;
    }

    public HdPaymentResult getHd_result() {
        return hd_result;
    }

    public void setHd_result(HdPaymentResult hd_result) {
        this.hd_result = hd_result;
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

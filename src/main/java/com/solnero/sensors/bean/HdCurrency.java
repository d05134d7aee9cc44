package com.solnero.sensors.bean;

/** Currency of an order or payment. */
public enum HdCurrency {
    CNY
}

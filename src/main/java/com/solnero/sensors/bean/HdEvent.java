package com.solnero.sensors.bean;

/** The event types that context properties can be attached to. */
public enum HdEvent {
    HdEventCashier, Order, Payment
}

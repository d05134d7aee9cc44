package com.solnero.sensors.bean;

/** What kind of control a click event came from. */
public enum HdClickType {
    Button
}

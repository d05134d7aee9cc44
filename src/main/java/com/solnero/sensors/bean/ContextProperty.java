package com.solnero.sensors.bean;

/** A context property that the app attaches to chosen events. */
public enum ContextProperty {
    AB
}

package com.solnero.sensors.bean;

/** Outcome of a login. */
public enum HdLoginResult {
    Success
}

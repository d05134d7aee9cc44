package com.solnero.sensors.bean;

/** Outcome of a task event. */
public enum HdTaskResult {
    Success, Fail
}

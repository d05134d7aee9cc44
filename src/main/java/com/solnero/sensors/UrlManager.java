package com.solnero.sensors;

/**
 * Where the analytics events would go. This build sends nothing: the tracker keeps its events in
 * memory, so no server address is held here.
 */
public class UrlManager {
}

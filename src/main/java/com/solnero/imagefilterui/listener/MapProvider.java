/*
 * Supplies a map from string keys to integer values on request.
 */
package com.solnero.imagefilterui.listener;

import java.util.HashMap;

public interface MapProvider {
    HashMap<String,Integer> getMap();
}

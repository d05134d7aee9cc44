package com.solnero.imagefilterui.bean.model;

/**
 * An item of a picture project kept in its JSON; the filter editor adds none.
 */
public class CollageInfo {
}

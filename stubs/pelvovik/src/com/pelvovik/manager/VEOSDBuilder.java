// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): only the members the app calls.
package com.pelvovik.manager;

public class VEOSDBuilder {
    public enum OSDState { header, end }
}

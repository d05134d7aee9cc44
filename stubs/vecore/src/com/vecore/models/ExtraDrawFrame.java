// Stand-in for the VECore video SDK (com.vecore, closed, not served): ExtraDrawFrame.
package com.vecore.models;

public class ExtraDrawFrame {
}

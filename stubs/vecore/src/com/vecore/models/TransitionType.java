// Stand-in for the VECore video SDK (com.vecore, closed, not served): TransitionType.
package com.vecore.models;

public enum TransitionType {
}

// Stand-in for the VECore video SDK (com.vecore, closed, not served): the kind of transition between scenes.
package com.vecore.models;

public enum TransitionType {
    TRANSITION_NULL
}

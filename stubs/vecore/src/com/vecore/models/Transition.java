// Stand-in for the VECore video SDK (com.vecore, closed, not served): Transition.
package com.vecore.models;

public class Transition {
}

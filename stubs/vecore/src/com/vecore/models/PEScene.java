// Stand-in for the VECore video SDK (com.vecore, closed, not served): PEScene.
package com.vecore.models;

public class PEScene {
}

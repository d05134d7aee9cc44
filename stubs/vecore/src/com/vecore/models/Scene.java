// Stand-in for the VECore video SDK (com.vecore, closed, not served): Scene.
package com.vecore.models;

public class Scene {
}

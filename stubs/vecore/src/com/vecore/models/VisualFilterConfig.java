// Stand-in for the VECore video SDK (com.vecore, closed, not served): VisualFilterConfig.
package com.vecore.models;

public class VisualFilterConfig {
}

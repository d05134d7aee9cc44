// Stand-in for the VECore video SDK (com.vecore, closed, not served): AudioConfig.
package com.vecore.models;

public class AudioConfig {
}

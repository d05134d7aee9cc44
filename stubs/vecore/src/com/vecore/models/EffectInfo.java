// Stand-in for the VECore video SDK (com.vecore, closed, not served): EffectInfo.
package com.vecore.models;

public class EffectInfo {
}

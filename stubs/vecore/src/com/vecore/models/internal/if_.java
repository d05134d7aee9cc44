// Stand-in for the VECore video SDK (com.vecore, closed, not served): caption information of an animation
// (its obfuscated name).
package com.vecore.models.internal;

public class if_ {
}

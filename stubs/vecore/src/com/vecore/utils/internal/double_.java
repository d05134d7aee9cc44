// Stand-in for the VECore video SDK (com.vecore, closed, not served): double_.
package com.vecore.utils.internal;

public class double_ {
}

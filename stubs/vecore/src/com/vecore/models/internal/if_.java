// Stand-in for the VECore video SDK (com.vecore, closed, not served): if_.
package com.vecore.models.internal;

public class if_ {
}

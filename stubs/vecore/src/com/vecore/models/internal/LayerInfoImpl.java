// Stand-in for the VECore video SDK (com.vecore, closed, not served): LayerInfoImpl.
package com.vecore.models.internal;

public class LayerInfoImpl {
}

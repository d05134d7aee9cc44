// Stand-in for the VECore video SDK (com.vecore, closed, not served): a custom effect registered with the engine.
package com.vecore.models.customfilter;

public interface IEffect {
    int getId();
}

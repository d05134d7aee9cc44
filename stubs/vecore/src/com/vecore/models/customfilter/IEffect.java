// Stand-in for the VECore video SDK (com.vecore, closed, not served): IEffect.
package com.vecore.models.customfilter;

public interface IEffect {
}

// Stand-in for the VECore video SDK (com.vecore, closed, not served): IRecorderCallBackShot.
package com.vecore.recorder.api;

public interface IRecorderCallBackShot {
}

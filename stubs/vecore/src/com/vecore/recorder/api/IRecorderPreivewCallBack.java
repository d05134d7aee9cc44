// Stand-in for the VECore video SDK (com.vecore, closed, not served): IRecorderPreivewCallBack.
package com.vecore.recorder.api;

public interface IRecorderPreivewCallBack {
}

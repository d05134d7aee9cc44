// Stand-in for the VECore video SDK (com.vecore, closed, not served): IRecorderTextureCallBack.
package com.vecore.recorder.api;

public interface IRecorderTextureCallBack {
}

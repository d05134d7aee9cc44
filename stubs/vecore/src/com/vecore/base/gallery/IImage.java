// Stand-in for the VECore video SDK (com.vecore, closed, not served): one picture of the device media store.
package com.vecore.base.gallery;

public interface IImage {
    String getDataPath();

    String getDisplayName();

    /** The file is there and not empty. */
    boolean isValid();
}

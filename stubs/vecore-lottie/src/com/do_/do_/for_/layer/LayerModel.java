// Stand-in for VECore's Lottie layer model (the closed VECore animation engine is not in the build;
// it is not rebuilt): a layer's composition and the id of the asset it shows.
package com.do_.do_.for_.layer;

import animation.lottie.core.Composition;

public class LayerModel {
    private final Composition composition;
    private final String refId;

    public LayerModel(Composition composition, String refId) {
        this.composition = composition;
        this.refId = refId;
    }

    public Composition getComposition() {
        return composition;
    }

    public String getRefId() {
        return refId;
    }
}

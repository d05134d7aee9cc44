/*
 * Supplies a list of VECore Scene objects on request.
 */
package com.bravotra.videoframeenhanceuimodule.callback;

import com.vecore.models.Scene;

import java.util.List;

public interface SceneListProvider {

    List<Scene> getSceneList();

}

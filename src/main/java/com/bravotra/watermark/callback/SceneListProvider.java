/*
 * Supplies a list of Scene objects from the vecore library on request.
 */
package com.bravotra.watermark.callback;

import com.vecore.models.Scene;

import java.util.List;

public interface SceneListProvider {
    List<Scene> getSceneList();
}

/*
 * Recursively copies an asset folder into the file system from the constructor. Creating the
 * object does the whole copy on the calling thread before onDone runs.
 */
package com.module.duikouxing.utils

import android.content.Context
import java.io.File

/**
 * Copies the asset folder assetDir (with its sub-folders) to destDir/assetDir, then runs onDone.
 */
class CopyAssetsToSd(context: Context, assetDir: String, destDir: String, onDone: () -> Unit) {
    init {
        copy(context, assetDir, File(destDir, assetDir))
        onDone()
    }

    private fun copy(context: Context, assetPath: String, target: File) {
        val children = context.assets.list(assetPath) ?: emptyArray()
        // A path that lists no children is taken as a file: its parent folders are made and its
        // bytes are streamed over, replacing any existing file.
        if (children.isEmpty()) {
            target.parentFile?.mkdirs()
            context.assets.open(assetPath).use { input -> target.outputStream().use { input.copyTo(it) } }
            return
        }
        target.mkdirs()
        for (child in children) {
            copy(context, "$assetPath/$child", File(target, child))
        }
    }
}

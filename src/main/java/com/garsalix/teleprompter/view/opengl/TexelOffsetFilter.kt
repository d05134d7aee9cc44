/*
 * Draws the external (SurfaceTexture) video texture through one GLES 2.0 program whose fragment
 * shader averages a 5 by 5 grid of samples spaced by uOffset. onDrawFrame uses the public matrix
 * with zero offset, so all 25 samples land on the same texel and the frame stays sharp.
 * drawWithTexelOffsets uses the identity matrix with a non-zero offset, giving a blurred
 * full-viewport copy. onSurfaceCreated must build the program on the GL thread before either draw
 * does anything.
 */
package com.garsalix.teleprompter.view.opengl

import android.content.Context
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Draws the video's external (SurfaceTexture) texture: onDrawFrame as a quad placed by matrix (the
 * view's letterbox projection), drawWithTexelOffsets over the whole viewport, blurred by sampling
 * neighbours blur/10 texels apart.
 */
class TexelOffsetFilter(private val context: Context, private val textureId: Int) {
    /**
     * Public and read on each onDrawFrame; callers write the projection into it, and it starts as
     * identity.
     */
    val matrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
    private val identity = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
    private var program = 0

    fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        program = GlPrograms.build(
            "uniform mat4 uMatrix; attribute vec4 aPos; attribute vec2 aTex; varying vec2 vTex;" +
                "void main(){ gl_Position = uMatrix * aPos; vTex = aTex; }",
            "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float; uniform samplerExternalOES uTex; uniform vec2 uOffset; varying vec2 vTex;" +
                "void main(){ vec4 c = vec4(0.0); for (int x = -2; x <= 2; x++) for (int y = -2; y <= 2; y++)" +
                " c += texture2D(uTex, vTex + vec2(float(x), float(y)) * uOffset); gl_FragColor = c / 25.0; }"
        )
    }

    fun onDrawFrame(gl: GL10?) {
        draw(matrix, 0f, 0f)
    }

    fun drawWithTexelOffsets(width: Int, height: Int, blur: Int) {
        // A zero size would make the offsets infinite, so the call does nothing.
        if (width <= 0 || height <= 0) return
        // Samples fall blur/10 pixels apart: with blur 20 and width 1080, offsetX is 2/1080, so
        // the grid from -2 to +2 spans 8 pixels across.
        draw(identity, blur / 10f / width, blur / 10f / height)
    }

    private fun draw(mvp: FloatArray, offsetX: Float, offsetY: Float) {
        if (program == 0) return
        GLES20.glUseProgram(program)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        // samplerExternalOES reads only the external target, so a GL_TEXTURE_2D binding would not
        // reach this shader.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTex"), 0)
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "uOffset"), offsetX, offsetY)
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMatrix"), 1, false, mvp, 0)
        GlPrograms.drawQuad(program, GlPrograms.QUAD, GlPrograms.TEX_FLIPPED)
    }
}

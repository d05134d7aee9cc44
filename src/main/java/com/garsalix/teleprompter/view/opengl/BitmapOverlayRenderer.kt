/*
 * Draws a bitmap as a textured full-viewport quad with a small GLES 2.0 program, and holds
 * GlPrograms, the shader building and quad drawing that TexelOffsetFilter uses too. The GL
 * callbacks run on the GL thread: onSurfaceCreated builds the program, then each onDrawFrame
 * uploads any bitmap given to setBitmap since the last frame and draws. setBitmap and onDrawFrame
 * share pendingBitmap under the instance lock, so only the latest bitmap set before a frame is
 * uploaded.
 */
package com.garsalix.teleprompter.view.opengl

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Draws a bitmap over the whole viewport from its own 2D texture (the texture name the view hands
 * in). setBitmap may come from any thread; the upload happens on the next frame.
 */
class BitmapOverlayRenderer(private val context: Context, private val textureId: Int) {
    private var program = 0
    /**
     * setBitmap writes this and onDrawFrame takes it, both under the same lock; a second setBitmap
     * before a frame replaces the first, which is then never uploaded.
     */
    private var pendingBitmap: Bitmap? = null
    /**
     * Set on the first upload and never cleared, so later frames keep drawing the last uploaded
     * texture without uploading again.
     */
    private var hasBitmap = false

    fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        program = GlPrograms.build(
            "attribute vec4 aPos; attribute vec2 aTex; varying vec2 vTex;" +
                "void main(){ gl_Position = aPos; vTex = aTex; }",
            "precision mediump float; uniform sampler2D uTex; varying vec2 vTex;" +
                "void main(){ gl_FragColor = texture2D(uTex, vTex); }"
        )
    }

    @Synchronized
    fun setBitmap(bitmap: Bitmap?) {
        pendingBitmap = bitmap
    }

    fun onDrawFrame(gl: GL10?) {
        // Takes and clears the pending bitmap in one locked step, so a setBitmap racing with the
        // frame is either uploaded now or kept for the next frame.
        val bitmap = synchronized(this) { pendingBitmap.also { pendingBitmap = null } }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        // Null or recycled bitmaps are skipped and the texture keeps its earlier content, so
        // setBitmap(null) does not hide an overlay already shown.
        if (bitmap != null && !bitmap.isRecycled) {
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            // Linear filtering without mipmaps plus clamp-to-edge is what GLES 2.0 needs for
            // non-power-of-two textures, so bitmaps of any size sample correctly.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
            hasBitmap = true
        }
        // Nothing is drawn before the first upload or while program is 0, as it is before
        // onSurfaceCreated.
        if (!hasBitmap || program == 0) return
        GLES20.glUseProgram(program)
        // Points the sampler at texture unit 0, the unit the texture was bound to above.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTex"), 0)
        // texImage2D puts the bitmap's first row at v 0, and TEX_FLIPPED gives v 0 at the top of
        // the viewport, so the picture shows upright.
        GlPrograms.drawQuad(program, GlPrograms.QUAD, GlPrograms.TEX_FLIPPED)
    }
}

/** Shader building and the full-viewport quad shared by the two renderers of this view. */
internal object GlPrograms {
    /**
     * Clip-space corners in the order bottom-left, bottom-right, top-left, top-right, which a
     * four-vertex GL_TRIANGLE_STRIP turns into two triangles covering the viewport.
     */
    val QUAD: FloatBuffer = floats(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)
    /**
     * Texture coordinates in the same corner order, with v 0 at the bottom.
     */
    val TEX: FloatBuffer = floats(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f)
    /**
     * The same coordinates with v reversed, so the top corners sample v 0.
     */
    val TEX_FLIPPED: FloatBuffer = floats(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f)

    /**
     * A direct buffer in native byte order, 4 bytes per float, because GL reads vertex arrays from
     * native memory; the 8 values of a quad take 32 bytes.
     */
    fun floats(vararg values: Float): FloatBuffer =
        ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
            put(values)
            // put leaves the position at the end, so it is rewound for GL to read from the first
            // value.
            position(0)
        }

    /**
     * Needs a current GL context, as in onSurfaceCreated; it compiles both shaders, attaches and
     * links them, and returns the program name that callers test against 0.
     */
    fun build(vertex: String, fragment: String): Int {
        val program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, vertex))
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, fragment))
        GLES20.glLinkProgram(program)
        return program
    }

    private fun shader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        return shader
    }

    /**
     * The program must declare attributes named aPos and aTex. Both get two floats per vertex, the
     * strip is drawn, and the arrays are disabled again so they do not stay on for other draws.
     */
    fun drawQuad(program: Int, quad: FloatBuffer, tex: FloatBuffer) {
        val pos = GLES20.glGetAttribLocation(program, "aPos")
        val texCoord = GLES20.glGetAttribLocation(program, "aTex")
        GLES20.glEnableVertexAttribArray(pos)
        GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 0, quad)
        GLES20.glEnableVertexAttribArray(texCoord)
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, tex)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(pos)
        GLES20.glDisableVertexAttribArray(texCoord)
    }
}

/*
 * OpenGL ES 2.0 surface view whose renderer only clears each frame to opaque black. Both
 * constructors set the ES version before setRenderer, which GLSurfaceView requires, and choose
 * render-when-dirty. Frames are then drawn only on requestRender or on surface changes, not
 * continuously.
 */
package com.jalvatro.sdk.ui.album

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.util.AttributeSet

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class GLPageView : GLSurfaceView {

    /**
     * Lazily created and passed to setRenderer in these constructors.
     */
    private val render: GLPageView.Render by lazy { Render() }

    constructor(context: Context?) : super(context) {
        setEGLContextClientVersion(2)
        setRenderer(render)
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setEGLContextClientVersion(2)
        setRenderer(render)
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY)
    }

    class Render: GLSurfaceView.Renderer {

        override fun onDrawFrame(gl: GL10?) {
            // Returns early on a null handle, even though the drawing uses static GLES20 calls
            // rather than gl.
            gl ?: return

            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

        }

        override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
            gl ?: return

            // The clear color is set on each surface change; glClear in onDrawFrame then fills the
            // frame with black.
            GLES20.glClearColor(0f,0f,0f,1f)

        }

        override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
            gl ?: return


        }
    }

}

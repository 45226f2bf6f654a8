package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/** Device stand-in, ahead of android-all on the test classpath: android-all's one loads the native GL. */
public class EGLContextImpl extends EGLContext {
	public EGLContextImpl(long ctx) {
	}

	@Override
	public GL getGL() {
		// Gives null, unlike Android's, which returns a GL object.
		return null;
	}
}

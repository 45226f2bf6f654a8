package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * Device stand-in, ahead of android-all on the test classpath: android-all's EGLContext loads the
 * native EGL. This one hands out an EGL that has no display and offers one config.
 */
public abstract class EGLContext {
	/**
	 * Every call succeeds without doing anything, unlike Android's, which calls native EGL.
	 */
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] { EGL10.class }, (proxy, method, args) -> {
				if (method.getName().equals("eglChooseConfig"))
					((int[]) args[4])[0] = 1;
				return method.getReturnType() == boolean.class ? (Object) true
						: method.getReturnType() == int.class ? (Object) 0 : null;
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}

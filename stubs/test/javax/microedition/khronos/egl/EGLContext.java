// Device stand-in: replaces javax.microedition.khronos.egl.EGLContext, whose EGL needs the device's
// native EGL. Its EGL answers eglChooseConfig with one config and every other call with a default.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] { EGL10.class }, (proxy, method, args) -> {
				if (method.getName().equals("eglChooseConfig")) {
					((int[]) args[4])[0] = 1;
					return true;
				}
				if (method.getName().equals("eglGetCurrentContext"))
					return new EGLContext() {
						@Override
						public GL getGL() {
							return null;
						}
					};
				Class<?> type = method.getReturnType();
				return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}

// Device stand-in: replaces the device's GLImpl, whose class init needs the native GL library. EGL10's
// constants build one through EGLContextImpl; nothing draws through it.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

public class GLImpl implements GL {
}

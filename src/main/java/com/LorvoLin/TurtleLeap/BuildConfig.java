package com.LorvoLin.TurtleLeap;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

/*
 * Two int limits, 1000 and 2000; callers inline compile-time constants, so a change needs callers
 * recompiled.
 */
package com.quavoria.hanukkah.folder;

public final class FolderConstants {
    public static final int smallLimit = 1000;

    public static final int largeLimit = 2000;
}

/*
 * Each invocation builds and returns a new VideoCacheAdapter.
 */
package com.quavoria.user.videocache

internal object VideoCacheActivityFactory : () -> VideoCacheAdapter {
    override operator fun invoke(): VideoCacheAdapter = VideoCacheAdapter()
}

/*
 * Holds one mutable string, avatarUserId, in a small wrapper object.
 */
package com.quavoria.network.data

class AvatarUserId(var avatarUserId: String)

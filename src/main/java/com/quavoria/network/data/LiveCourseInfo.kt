package com.quavoria.network.data

/**
 * A live course in the live lists; the server sends the same course record as the live room.
 */
typealias LiveCourseInfo = LiveRoomInfoResponse

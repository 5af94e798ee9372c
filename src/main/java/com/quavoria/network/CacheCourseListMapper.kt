/*
 * Returns the video cache course response it is given, unchanged, as a function object usable
 * wherever a mapper is expected.
 */
package com.quavoria.network

import com.quavoria.network.data.VideoCacheCourseResponse

internal object CacheCourseListMapper : (VideoCacheCourseResponse) -> VideoCacheCourseResponse {
    override fun invoke(response: VideoCacheCourseResponse): VideoCacheCourseResponse = response
}

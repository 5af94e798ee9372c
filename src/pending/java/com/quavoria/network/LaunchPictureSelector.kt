package com.quavoria.network

import com.quavoria.data.LaunchPictureInfo
import com.quavoria.data.LaunchpictureResponse

class LaunchPictureSelector private constructor() : (LaunchpictureResponse) -> LaunchPictureInfo {

    /**
     * Keeps only launchPictureInfo; the rest of the response is discarded.
     */
    override fun invoke(response: LaunchpictureResponse): LaunchPictureInfo {
        return response.launchPictureInfo!!
    }

    companion object {
        @JvmField
        val INSTANCE = LaunchPictureSelector()
    }
}

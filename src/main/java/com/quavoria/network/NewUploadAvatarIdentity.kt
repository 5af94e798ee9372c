/*
 * Identity function over UploadAvatarResponse, shared as the single INSTANCE that the private
 * constructor allows.
 */
package com.quavoria.network

import com.quavoria.network.data.UploadAvatarResponse

class NewUploadAvatarIdentity private constructor() : (UploadAvatarResponse) -> UploadAvatarResponse {

    override fun invoke(response: UploadAvatarResponse): UploadAvatarResponse {
        return response
    }

    companion object {
        @JvmField
        val INSTANCE = NewUploadAvatarIdentity()
    }
}

/*
 * Returns the AuthOcrResult it receives, unchanged and uncopied.
 */
package com.quavoria.network

import com.quavoria.data.AuthOcrResult

internal object OcrSignMapper : (AuthOcrResult) -> AuthOcrResult {
    override fun invoke(result: AuthOcrResult): AuthOcrResult = result
}

/*
 * Receives the completion, error and cancel callbacks of a Tencent IUiListener.
 */
package com.quavoria.share

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

class ShareUiListener : IUiListener {

    override fun onComplete(o: Any) {

    }

    override fun onError(uiError: UiError) {

    }

    override fun onCancel() {

    }
}

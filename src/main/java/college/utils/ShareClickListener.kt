/*
 * Maps a share choice: 1 and 2 go to the supplied listener with the saved JsParams, 3 copies url
 * to the clipboard, and others are ignored.
 */
package college.utils

import com.quavoria.util.CommonUtils
import com.quavoria.util.JsParams
import com.quavoria.util.OnShareClickListener

class ShareClickListener(private val listener: (Int, JsParams) -> Unit, private val jsParams: JsParams) : OnShareClickListener {
    override fun onShareListener(int: Int) {
        when (int) {
            1, 2 -> listener(int, jsParams)
            3 -> CommonUtils.clipboard(jsParams.url ?: "")
        }
    }
}

/*
 * Function object that returns the InvoiceConfigInfo it receives, the same instance, unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.InvoiceConfigInfo

internal object InvoiceConfigIdentity : (InvoiceConfigInfo) -> InvoiceConfigInfo {
  override operator fun invoke(info:InvoiceConfigInfo): InvoiceConfigInfo {
    return info
  }
}

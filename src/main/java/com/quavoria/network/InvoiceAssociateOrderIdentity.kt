/*
 * Function object that returns the given InvoiceDetail list reference, neither copied nor
 * filtered.
 */
package com.quavoria.network

import com.quavoria.network.data.InvoiceDetail

internal object InvoiceAssociateOrderIdentity:(List<InvoiceDetail>) -> List<InvoiceDetail> {
  override operator fun invoke(list:List<InvoiceDetail>): List<InvoiceDetail> {
    return list
  }
}

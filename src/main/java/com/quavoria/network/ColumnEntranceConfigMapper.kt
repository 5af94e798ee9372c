/*
 * Identity function for a list of ColumnEntranceResponse: invoke returns the very list it is
 * given, with no copy.
 */
package com.quavoria.network

import com.quavoria.network.data.ColumnEntranceResponse
import kotlin.jvm.internal.Lambda

internal object ColumnEntranceConfigMapper : 
    Lambda<List<ColumnEntranceResponse>>(1), (List<ColumnEntranceResponse>) -> List<ColumnEntranceResponse> {
  public override fun invoke(it: List<ColumnEntranceResponse>):
      List<ColumnEntranceResponse> = it
}

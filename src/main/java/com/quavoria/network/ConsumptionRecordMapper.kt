/*
 * Identity function for a list of ConsumptionRecordInfo: invoke returns the same list instance,
 * neither copied nor filtered.
 */
package com.quavoria.network

import com.quavoria.network.data.ConsumptionRecordInfo
import kotlin.jvm.internal.Lambda

internal object ConsumptionRecordMapper : 
    Lambda<List<ConsumptionRecordInfo>>(1), (List<ConsumptionRecordInfo>) -> List<ConsumptionRecordInfo> {
  public override fun
      invoke(it: List<ConsumptionRecordInfo>): List<ConsumptionRecordInfo> = it
}

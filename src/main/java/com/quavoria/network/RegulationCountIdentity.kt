/*
 * Function object that returns the RegulationCount it receives, the same instance, unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.RegulationCount

internal object RegulationCountIdentity : (RegulationCount) -> RegulationCount {
  override operator fun invoke(count:RegulationCount):RegulationCount{
    return count
  }
}

package com.quavoria.network

import com.quavoria.network.data.AreaInfo

/**
 * Returns the given area list reference; empty lists pass through unchanged, and so does null (no
 * further level).
 */
internal object ProvinceAndCityIdentity : (List<AreaInfo>?) -> List<AreaInfo>? {
  override operator fun invoke(list:List<AreaInfo>?):List<AreaInfo>?{
    return list
  }
}

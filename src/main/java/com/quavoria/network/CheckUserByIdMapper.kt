/*
 * Identity function for LegalUserInfo: invoke returns its argument unchanged.
 */
package com.quavoria.network

import com.quavoria.data.LegalUserInfo
import kotlin.jvm.internal.Lambda

internal object CheckUserByIdMapper : Lambda<LegalUserInfo>(1), (LegalUserInfo) -> LegalUserInfo {
  public override fun invoke(it: LegalUserInfo): LegalUserInfo = it
}

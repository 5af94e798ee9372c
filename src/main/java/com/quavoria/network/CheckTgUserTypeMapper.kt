/*
 * Identity function for LegalUserInfo: invoke returns the same instance.
 */
package com.quavoria.network

import com.quavoria.data.LegalUserInfo
import kotlin.jvm.internal.Lambda

internal object CheckTgUserTypeMapper : Lambda<LegalUserInfo>(1), (LegalUserInfo) -> LegalUserInfo {
  public override fun invoke(it: LegalUserInfo): LegalUserInfo = it
}

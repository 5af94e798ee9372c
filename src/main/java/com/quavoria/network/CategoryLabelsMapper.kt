/*
 * Pulls labelCategoryInfos out of an AllLabelResponse and returns that list as is, dropping every
 * other field.
 */
package com.quavoria.network

import com.quavoria.data.LabelCategory
import com.quavoria.network.data.AllLabelResponse
import kotlin.jvm.internal.Lambda

internal object CategoryLabelsMapper : Lambda<List<LabelCategory>>(1), (AllLabelResponse) -> List<LabelCategory> {
  public override fun invoke(it: AllLabelResponse): List<LabelCategory> = it.labelCategoryInfos
}

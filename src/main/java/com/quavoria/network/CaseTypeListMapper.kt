/*
 * Identity function for an ArrayList of CaseTypeList: the same list instance comes back from
 * invoke.
 */
package com.quavoria.network

import com.quavoria.network.data.CaseTypeList
import kotlin.jvm.internal.Lambda

internal object CaseTypeListMapper : Lambda<ArrayList<CaseTypeList>>(1),
    (ArrayList<CaseTypeList>) -> ArrayList<CaseTypeList> {
  public override fun invoke(it: ArrayList<CaseTypeList>): ArrayList<CaseTypeList> = it
}

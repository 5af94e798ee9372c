/*
 * Identity function for a list of strings: returns the same list.
 */
package com.quavoria.network

import kotlin.jvm.internal.Lambda

internal object CollegeHotWordMapper : Lambda<List<String>>(1), (List<String>) -> List<String> {
  public override fun invoke(it: List<String>): List<String> = it
}

/*
 * Identity function for a string list: invoke returns that list itself.
 */
package com.quavoria.network

import kotlin.jvm.internal.Lambda

internal object CollegeSearchTypeAheadMapper : Lambda<List<String>>(1), (List<String>) -> List<String> {
  public override fun invoke(it: List<String>): List<String> = it
}

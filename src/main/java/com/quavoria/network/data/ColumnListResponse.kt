/*
 * Carries one page of columns: page and pages default to 1, and list defaults to empty but may be
 * null.
 */
package com.quavoria.network.data

data class ColumnListResponse(var page: Int = 1,
                              var list: List<CourseColumnInfo>? = emptyList(),
                              var pages: Int = 1)

/*
 * Bundles four mutable strings; none has a default, so callers must pass every field.
 */
package com.quavoria.data

data class UploadData(var file: String,var headPic: String, var userId: String, var token: String)

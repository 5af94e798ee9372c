package com.quavoria.network.data

/**
 * Every field is nullable and defaults to null, so check before using any path.
 */
data class CourseDataList(
    var fUrl: String? = null,  //文件路径
    var fName: String? = null, //名称
    var name: String? = null,  //文件名称
    var suffix: String? = null, //文件后缀
    var fileId: String? = null,  //文件id
    var url: String? = null,  //下载文件路径
    var previewUrl: String? = null //预览文件路径

)

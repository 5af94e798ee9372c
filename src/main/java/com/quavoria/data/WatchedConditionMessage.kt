package com.quavoria.data

/**
 * 功能描述：订阅消息详情
 */
data class WatchedConditionMessage(var id: String? = null,
                                   var messageId: String? = null,
                                   var watchedConditionID: String? = null,
                                   var watchedConditionName: String? = null,
                                   var count: Int = 0,
                                   var name: String? = null,
                                   var watchDate: String? = null,
                                   var createDate: String? = null,
                                   var isWatchCancelled: Boolean = false,
                                   var watchedConditionDetails: List<SearchCondition>? = null)

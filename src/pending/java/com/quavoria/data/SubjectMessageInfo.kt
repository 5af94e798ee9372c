package com.quavoria.data

import com.quavoria.database.model.SubjectCardMessage
import com.quavoria.database.model.SubjectCooperationOrderMessage
import com.quavoria.database.model.SubjectMultiCardMessage
import com.quavoria.database.model.SubjectSimpleMessage

/**
 * A message of a subscribed subject as the server pushes it. type tells which one of the bodies is
 * set: 1 a card, 2 several cards, 3 a plain message, 5 a cooperation order.
 */
data class SubjectMessageInfo(
    var id: String = "",
    var subjectId: String = "",
    var type: Int = 1,
    var simpleMessage: SubjectSimpleMessage? = null,
    var singleCard: SubjectCardMessage? = null,
    var multiCard: SubjectMultiCardMessage? = null,
    var cooperationOrderMessage: SubjectCooperationOrderMessage? = null
)

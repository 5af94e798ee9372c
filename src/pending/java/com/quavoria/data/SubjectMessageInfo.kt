package com.quavoria.data

/**
 * A message of a subject (topic) as pushed over the message channels; one of the four bodies is
 * set, as type says.
 */
data class SubjectMessageInfo(
    var id: String = "",
    var subjectId: String = "",
    var type: Int = 1,
    var simpleMessage: SimpleMessage? = null,
    var singleCard: Card? = null,
    var multiCard: MultiCard? = null,
    var cooperationOrderMessage: CooperationOrderMessage? = null
) {
    data class SimpleMessage(var title: String? = null, var content: String? = null, var imageUrl: String? = null)

    data class Card(
        var title: String? = null,
        var subtitle: String? = null,
        var description: String? = null,
        var url: String? = null,
        var imageUrl: String? = null,
        var buttonTxt: String? = null
    )

    data class MultiCard(var title: String? = null, var cards: List<Card?>? = null)

    data class CooperationOrderMessage(
        var title: String? = null,
        var content: String? = null,
        var orderId: String? = null,
        var orderType: Int = 0
    )
}

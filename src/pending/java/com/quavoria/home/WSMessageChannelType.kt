package com.quavoria.home

/**
 * The message centre's preset channels (channelTypeOf maps a subject id to one of them); Unknow for
 * any other subject.
 */
enum class WSMessageChannelType {
    CaseRetrieval,
    LawCooperation,
    College,
    Coupon,
    Team,
    Unknow
}

package com.quavoria.home

import college.PresetIdHolder

/**
 * An empty id is Unknow without comparing to the presets. Otherwise the first matching preset
 * wins, and anything unmatched is Unknow.
 */
fun channelTypeOf(subjectId: String): WSMessageChannelType {
    if (subjectId.isEmpty()) {
        return WSMessageChannelType.Unknow
    }

    if (subjectId == PresetIdHolder.firstId) {
        return WSMessageChannelType.CaseRetrieval
    }

    if (subjectId == PresetIdHolder.secondId) {
        return WSMessageChannelType.LawCooperation
    }

    if (subjectId == PresetIdHolder.thirdId) {
        return WSMessageChannelType.College
    }

    if (subjectId == PresetIdHolder.fourthId) {
        return WSMessageChannelType.Coupon
    }

    if (subjectId == PresetIdHolder.fifthId) {
        return WSMessageChannelType.Team
    }

    return WSMessageChannelType.Unknow

}

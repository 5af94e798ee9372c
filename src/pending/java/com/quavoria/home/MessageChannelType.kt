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

    if (subjectId == PresetIdHolder.getFirstId()) {
        return WSMessageChannelType.CaseRetrieval
    }

    if (subjectId == PresetIdHolder.getSecondId()) {
        return WSMessageChannelType.LawCooperation
    }

    if (subjectId == PresetIdHolder.getThirdId()) {
        return WSMessageChannelType.College
    }

    if (subjectId == PresetIdHolder.getFourthId()) {
        return WSMessageChannelType.Coupon
    }

    if (subjectId == PresetIdHolder.getFifthId()) {
        return WSMessageChannelType.Team
    }

    return WSMessageChannelType.Unknow

}

/*
 * Wraps a list of SimpleJudgementInfo entries, null unless one is supplied.
 */
package com.quavoria.network.data

import com.quavoria.data.SimpleJudgementInfo

data class SimpleJudgementResponse(var judgements: List<SimpleJudgementInfo>? = null)

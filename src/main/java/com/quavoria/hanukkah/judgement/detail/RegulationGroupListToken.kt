/*
 * Gson type token describing a list of regulation groups by trial round.
 */
package com.quavoria.hanukkah.judgement.detail

import com.google.gson.reflect.TypeToken
import com.quavoria.data.RegulationGroupByTrialRoundInfo

class RegulationGroupListToken : TypeToken<List<RegulationGroupByTrialRoundInfo>>()

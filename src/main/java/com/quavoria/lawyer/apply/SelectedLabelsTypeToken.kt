/*
 * Gives Gson the generic List<SelectedBusinessLabels> type for JSON deserialization.
 */
package com.quavoria.lawyer.apply

import com.google.gson.reflect.TypeToken
import com.quavoria.network.data.SelectedBusinessLabels

class SelectedLabelsTypeToken : TypeToken<List<SelectedBusinessLabels>>()

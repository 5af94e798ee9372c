/*
 * Identity function over a List<OpportunityManager>. The invoke method returns the very list it
 * was given, through the one INSTANCE.
 */
package com.quavoria.network

import com.quavoria.data.OpportunityManager

class LawyerRequirementsListIdentity private constructor() : (List<OpportunityManager>) -> List<OpportunityManager> {

    override fun invoke(list: List<OpportunityManager>): List<OpportunityManager> {
        return list
    }

    companion object {
        @JvmField
        val INSTANCE = LawyerRequirementsListIdentity()
    }
}

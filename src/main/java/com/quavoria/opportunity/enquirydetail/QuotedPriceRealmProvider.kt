/*
 * Supplies the default Realm instance each time this function object runs.
 */
package com.quavoria.opportunity.enquirydetail

import io.realm.Realm

object QuotedPriceRealmProvider : () -> Realm {
    override fun invoke(): Realm {
        return Realm.getDefaultInstance()
    }
}

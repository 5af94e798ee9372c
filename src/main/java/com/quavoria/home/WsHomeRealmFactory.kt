/*
 * Function object that returns Realm's default instance each time it is invoked.
 */
package com.quavoria.home

import io.realm.Realm

internal object WsHomeRealmFactory : () -> Realm {
    override fun invoke(): Realm {
        return Realm.getDefaultInstance()
    }
}

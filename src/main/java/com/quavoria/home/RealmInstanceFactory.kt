/*
 * Function object that returns Realm's default instance on every invocation.
 */
package com.quavoria.home

import io.realm.Realm

internal object RealmInstanceFactory : () -> Realm {
    override fun invoke(): Realm = Realm.getDefaultInstance()
}

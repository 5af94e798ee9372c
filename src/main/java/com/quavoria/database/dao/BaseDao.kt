/*
 * Holds the single Realm instance that subclass DAOs read and write through.
 */
package com.quavoria.database.dao

import io.realm.Realm

open class BaseDao(val realm: Realm)

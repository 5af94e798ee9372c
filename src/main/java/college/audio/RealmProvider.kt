package college.audio

import io.realm.Realm

object RealmProvider : () -> Realm {
    /**
     * Each call returns a Realm.getDefaultInstance() result; nothing is cached here.
     */
    override fun invoke() = Realm.getDefaultInstance()
}

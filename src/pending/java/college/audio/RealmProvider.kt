package college.audio

import io.realm.z1_2

object RealmProvider : () -> z1_2 {
    /**
     * Each call returns a fresh z1_2.c2() result; nothing is cached here.
     */
    override fun invoke() = z1_2.c2()
}

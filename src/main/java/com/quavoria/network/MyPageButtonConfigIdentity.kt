/*
 * Returns its MyPageButtonConfig argument as is, as a function value exposed through INSTANCE.
 */
package com.quavoria.network

import com.quavoria.network.data.MyPageButtonConfig

class MyPageButtonConfigIdentity private constructor() : (MyPageButtonConfig) -> MyPageButtonConfig {

    override fun invoke(config: MyPageButtonConfig): MyPageButtonConfig {
        return config
    }

    companion object {
        @JvmField
        val INSTANCE = MyPageButtonConfigIdentity()
    }
}

/*
 * One config entry: a required key string paired with its value.
 */
package com.quavoria.data

data class OnlineConfigInfo(var key: String,
                            var value: String)

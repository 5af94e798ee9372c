/*
 * One team role type; selected defaults to false, not null.
 */
package com.quavoria.network.data

data class TeamRoleTypes (

    var id : String? = null,
    var type : Int? = null,
    var name : String? = null, //	name
    var selected : Boolean? = false //	是否已选
)

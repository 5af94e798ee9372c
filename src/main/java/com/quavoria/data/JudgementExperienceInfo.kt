/*
 * Holds one user's experience post on a judgement, with its likes, flags for authorship and
 * liking, and the author's profile; the numeric role is turned into a display label.
 */
package com.quavoria.data

data class JudgementExperienceInfo(var experienceId: String? = null,
                                   var judgementId: String? = null,
                                   var userId: String? = null,
                                   var content: String? = null,
                                   var likeCount: Long = 0,
                                   var isMine: Boolean = false,
                                   var modifyDate: String? = null,
                                   var userName: String? = null,
                                   var isLike: Boolean = false,
                                   var role: Int = 0,
                                   var region: String? = null,
                                   var lawFirm: String? = null,
                                   var judgementCount: String? = null,
                                   var profileId: String? = null){
    /**
     * Returns a label for the appellee's counsel for role 1, the appellant's counsel for 2 and
     * other lawyers for 3; any other role, including the default 0, gives an empty string.
     */
    fun getJudgementType(): String{
        return when(role){
            1 -> "被上诉人代理律师"
            2 -> "上诉人代理律师"
            3 -> "其他律师"
            else -> ""
        }
    }
}

/*
 * Fills the mine page header from a user info response: the nickname passes through
 * CommonUtils.resetName and the photo is loaded with Glide into the avatar view.
 */
package com.quavoria.user.refactor

import app.binding.MineDetailBinding
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.network.data.TempUserInfoResponse
import com.quavoria.util.CommonUtils

/**
 * Updates avatar image and display name on the mine page header.
 */
internal class AvatarNameUpdater(
    private val binding: MineDetailBinding,
) : (TempUserInfoResponse) -> Unit {

    override fun invoke(response: TempUserInfoResponse) {
        // A null nickName is replaced by a fixed prompt before resetName runs.
        binding.userName.text = CommonUtils.resetName(response.nickName ?: "请设置名称")

        // The placeholder shows until the photo loads.
        Glide.with(App.instance)
            .load(response.photo)
            .placeholder(R.drawable.icon_my_avatar_default)
            .into(binding.headAvatar)
    }
}

/*
 * Applies a refreshed full user profile to the fragment's detail view. It ends any pull-to-refresh
 * spinner, caches the profile and an updated login record, then copies the article, following and
 * follower counts into fragment fields and shows each count or its empty-state view. An avatar
 * load is always scheduled 100 ms later, even when no profile came back.
 */
package com.quavoria.user

import android.os.Handler
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.data.FullUserInfo
import com.quavoria.data.LoginUserInfo
import app.binding.MyDetailBinding

/** Updates the user area of [MainMyFragment] from [FullUserInfo]. */
class UserInfoUpdater(
    private val detailBinding: MyDetailBinding,
    private val loginUserInfo: LoginUserInfo,
    private val fragment: MainMyFragment
) : (FullUserInfo?) -> Unit {

    override fun invoke(res: FullUserInfo?) {
        // The refresh layout may be absent from the binding, so the spinner is stopped only when
        // it exists and is running.
        detailBinding.swipeRefreshLayout?.run {
            if (isRefreshing) setRefreshing(false)
        }
        res?.let { userInfo ->
            UserSessionCache.setFullUserInfo(userInfo)
            // A missing certification type is stored as -1 before the login record is cached
            // again.
            loginUserInfo.certificationType = userInfo.certificationType ?: -1
            UserSessionCache.setLoginUserInfo(loginUserInfo)

            fragment.updateView()

            // Each count is kept on the fragment in userType, pageState or learningState before it
            // is shown in parentheses, so 4 becomes (4).
            fragment.userType = userInfo.articleCount
            detailBinding.myArticleNum?.text = "(${fragment.userType})"

            fragment.pageState = userInfo.followingCount
            detailBinding.myFollowAuthorsNum.text = "(${fragment.pageState})"

            fragment.learningState = userInfo.followersCount
            detailBinding.myFansNum?.text = "(${fragment.learningState})"

            // A zero count hides the number and shows the matching empty-state view, and any other
            // value, negative included, does the reverse.
            if (fragment.userType == 0) {
                detailBinding.myArticleNum?.visibility = View.GONE
                detailBinding.noarticles?.visibility = View.VISIBLE
            } else {
                detailBinding.myArticleNum?.visibility = View.VISIBLE
                detailBinding.noarticles?.visibility = View.GONE
            }

            if (fragment.pageState == 0) {
                detailBinding.myFollowAuthorsNum?.visibility = View.GONE
                detailBinding.nofollow?.visibility = View.VISIBLE
            } else {
                detailBinding.myFollowAuthorsNum?.visibility = View.VISIBLE
                detailBinding.nofollow?.visibility = View.GONE
            }

            if (fragment.learningState == 0) {
                detailBinding.myFansNum?.visibility = View.GONE
                detailBinding.nofan?.visibility = View.VISIBLE
            } else {
                detailBinding.myFansNum?.visibility = View.VISIBLE
                detailBinding.nofan?.visibility = View.GONE
            }
            // Only a positive certification type hides the authentication entry, and it is never
            // made visible again here.
            if ((userInfo.certificationType ?: -1) > 0) {
                detailBinding.lawyerAuthentication.visibility = View.GONE
            }
        }

        Handler().postDelayed({
            if (detailBinding.headAvatar != null) {
                fragment.activity?.let {
                    Glide.with(it)
                        .load(res?.avatarUrl)
                        .transform(RoundedCorners(100))
                        .placeholder(R.drawable.icon_my_avatar_default)
                        .into(detailBinding.headAvatar)
                }
            }
        }, 100)
    }
}

/*
 * Screen that shows one feature article collection, picked by the "articleId" intent extra. It
 * asks a presenter to load that collection and gets the result back through the view callbacks.
 * The callbacks fill a header image, title, optional description and a Realm-backed article list.
 * Realm is opened in onCreate before initView, which passes it to the adapter with !!, so that
 * order is required; it is closed in onDestroy. Pull-to-refresh repeats the same load, and the
 * share button works only after a loaded result has set featureArticlesId.
 */
package com.quavoria.victory.article.list

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.FeatureArticlesInfo
import com.quavoria.share.GridSharedBottomSheetDialog
import com.quavoria.victory.article.list.adapter.ArticleAdapter
import com.quavoria.victory.featurearticle.FeatureArticleContract
import com.quavoria.victory.featurearticle.FeatureArticlePresenter
import com.quavoria.widget.ItemDividerDecoration
import io.realm.Realm
import kotlinx.android.synthetic.main.activity_feature_article.*
import org.jetbrains.anko.toast

class FeatureArticleActivity : BaseActivity(), GridSharedBottomSheetDialog.OnShareMenuClick, FeatureArticleContract.View {

    var articleId: String? = null
    private var presenter: FeatureArticleContract.Presenter? = null
    var articleAdapter: ArticleAdapter? = null
    var realm: Realm? = null
    /**
     * Set only by showFeatureArticle; while it is null or empty, tapping share does nothing.
     */
    var featureArticlesId: String? = null
    var featureArticlesInfo: FeatureArticlesInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feature_article)
        initToolbar()
        articleId = intent.getStringExtra("articleId")
        // Must run before initView, which dereferences realm with !! when building the adapter.
        realm = Realm.getDefaultInstance();
        presenter = FeatureArticlePresenter(this)



        // When the extra is missing, nothing is loaded here and refreshing also does nothing.
        articleId?.let { presenter?.loadFeatureArticle(it) }
        initView()
    }

    fun initView() {
        txt_more.setVisibility(View.VISIBLE)
        txt_more.setBackgroundResource(R.drawable.ic_menu_share)
        swipe_refresh_layout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))
        articleAdapter = ArticleAdapter(realm!!, this, 0, null)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = articleAdapter
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(ItemDividerDecoration(this))
        swipe_refresh_layout.setOnRefreshListener {
            articleId?.let {
                presenter?.loadFeatureArticle(it)
            }
        }
        txt_more.setOnClickListener {
            // Sharing passes both the stored info and its id, so it waits until a result has
            // arrived.
            if (!isEmpty(featureArticlesId)) {
                GridSharedBottomSheetDialog.showBottom(this, GridSharedBottomSheetDialog.SHARE_FEATURE, featureArticlesInfo, featureArticlesId, this)
            }
        }

    }

    override fun changeFontSize(px: String) {


    }

    override fun showFeatureArticle(featureArticlesInfo: FeatureArticlesInfo) {
        Glide.with(this).load(featureArticlesInfo.topImageUrl).placeholder(R.drawable.default_feature_bg).into(img_top)
        supportActionBar?.setTitle(featureArticlesInfo.title)
        this.featureArticlesInfo = featureArticlesInfo
        // A null or empty description hides the view, leaving no blank gap under the header.
        if(TextUtils.isEmpty(featureArticlesInfo.description)){

            txt_description.setVisibility(View.GONE);

        }else{
            txt_description.setVisibility(View.VISIBLE);
            txt_description.setText(featureArticlesInfo.description)

        }
        featureArticlesId = featureArticlesInfo.id
        // A null or empty list skips setArticles, so a refresh that returns no articles keeps the
        // items already shown.
        if (featureArticlesInfo.articles != null&&(featureArticlesInfo.articles?.size?:0)>0) {

            articleAdapter?.setArticles(featureArticlesInfo.articles!!)
        }
    }

    override fun showErrorRetry(errMsg: String?, date: String?) {
       toast(errMsg!!)
    }

    override fun showLoadingIndicator(active: Boolean) {
        if (swipe_refresh_layout != null) {
            // The spinner change is applied 500 ms later; the view is checked again inside the
            // block because it may no longer be available when it runs.
            swipe_refresh_layout.postDelayed({
                if (swipe_refresh_layout != null) {
                    swipe_refresh_layout.isRefreshing = active
                }

            }, 500)
        }

    }

    override fun showError(errorDesc: String) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the instance opened in onCreate, balancing that getDefaultInstance call.
        if (realm != null)
            realm!!.close()
        presenter?.detachView()

    }

}

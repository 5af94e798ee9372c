/*
 * Shows a set of articles fetched by the id passed in the "articleId" intent extra. The presenter
 * answers through showFeatureArticle, which fills the top image, action-bar title, description and
 * article list, and keeps the result for the share button. Swipe-to-refresh repeats the same load,
 * and the presenter drives the spinner through showLoadingIndicator. The Realm opened in onCreate
 * is handed to ArticleAdapter and closed in onDestroy, which also tells the presenter to tear
 * down.
 */
package com.quavoria.victory.featurearticle

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FeatureArticleBinding
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.FeatureArticlesInfo
import com.quavoria.share.GridSharedBottomSheetDialog
import com.quavoria.util.FixedToastUtils
import com.quavoria.victory.article.list.adapter.ArticleAdapter
import com.quavoria.widget.DividerItemDecoration
import io.realm.Realm

class FeatureArticleActivity : BaseActivity(),
        FeatureArticleContract.FeatureArticleView,
        GridSharedBottomSheetDialog.OnShareMenuClick {
    private lateinit var binding: FeatureArticleBinding

    /**
     * Read once from the "articleId" extra in onCreate; while it is null no load is ever
     * requested.
     */
    var articleId: String? = null
    private var presenter: FeatureArticleContract.FeatureArticlePresenter? = null
    private var adapter: ArticleAdapter? = null

    /**
     * Must be open before initView runs, because initView passes it to ArticleAdapter with !!;
     * onDestroy closes it.
     */
    var realm: Realm? = null

    // 分享数据
    private var featureId: String? = null
    /**
     * Both are set only by showFeatureArticle, so until a load succeeds the share button does
     * nothing.
     */
    private var featureArticles: FeatureArticlesInfo? = null


    fun initView() {
        binding.layoutActionbar.txtMore.visibility = View.VISIBLE
        binding.layoutActionbar.txtMore.setBackgroundResource(R.drawable.ic_menu_share)
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_green))
        adapter = ArticleAdapter(realm!!, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this))

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Refresh needs the "articleId" extra. Like onCreate, it skips the load when it is
            // null, and stops the spinner.
            val id = articleId
            if (id != null) presenter?.loadFeatureArticles(id) else binding.swipeRefreshLayout.isRefreshing = false
        }

        // The share sheet opens only once featureId is non-empty, which needs a successful
        // showFeatureArticle call; it is passed the last loaded result.
        binding.layoutActionbar.txtMore.setOnClickListener {
            if (!isEmpty(featureId)) {
                GridSharedBottomSheetDialog.showBottom(this, 7, featureArticles, featureId, this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeatureArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpActionBar()
        articleId = intent.getStringExtra("articleId")

        // Assigned before initView (called below), which reads it with !!.
        realm = Realm.getDefaultInstance()
        presenter = FeatureArticlePresenterImpl(this)
        articleId?.let { presenter?.loadFeatureArticles(it) }

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter holds this Realm, so it cannot be used after this point.
        realm?.close()
        presenter?.onDestroy()
    }

    override fun showError(errorDesc: String) {

    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either hides the description. A null or empty
     * articles list leaves the adapter's current rows in place, so a refresh that returns no
     * articles keeps the old list.
     */
    override fun showFeatureArticle(featureArticlesInfo: FeatureArticlesInfo) {
        Glide.with(this)
                .load(featureArticlesInfo.topImageUrl)
                .placeholder(R.drawable.default_feature_bg)
                .into(binding.imgTop)
        supportActionBar?.title = featureArticlesInfo.title
        featureArticles = featureArticlesInfo
        if (TextUtils.isEmpty(featureArticlesInfo.description))
            binding.txtDescription.visibility = View.GONE
        else {
            binding.txtDescription.visibility = View.VISIBLE
            binding.txtDescription.text = featureArticlesInfo.description
        }
        featureId = featureArticlesInfo.id
        featureArticlesInfo.articles?.let {
            if (it.size > 0) {
                adapter?.replaceList(it)
            }
        }
    }

    override fun changeFontSize(px: String) {

    }

    /**
     * The spinner state is applied 500 ms after the call, through the swipe layout's own post
     * queue.
     */
    override fun showLoadingIndicator(loading: Boolean) {
        binding.swipeRefreshLayout.postDelayed({
            binding.swipeRefreshLayout.isRefreshing = loading
        }, 500)
    }

    override fun showErrorRetry(message: String?, retryMessage: String?) {
        // message must be non-null here; retryMessage is not used and no retry is offered.
        FixedToastUtils.show(App.context, message!!)
    }
}

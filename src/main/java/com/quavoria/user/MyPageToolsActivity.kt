/*
 * Loads the tool list once, in onCreate, and installs one grid click listener that looks up the
 * tapped position in the list field that the request fills. Links starting with "quavoria" need a
 * logged-in user and go through the URL router. Other links open in a web view. Type 1 needs login
 * and appends accountId. Type 2 appends it only when an id exists. Any other type opens the URL
 * unchanged.
 */
package com.quavoria.user

import android.os.Bundle
import android.util.Log
import app.binding.ActivityMyToolsBinding
import college.utils.NativeRouter
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.CooperationToolInfo
import com.quavoria.network.RestClient
import com.quavoria.util.MatchUrlUtils

/**
 * Shows cooperation tools in a grid loaded from the server. A tap routes by the tool URL: in-app
 * for "quavoria" links, otherwise a web page whose handling depends on the tool type.
 */
class MyPageToolsActivity : BaseActivity() {

    private lateinit var binding: ActivityMyToolsBinding
    /**
     * Replaced by the server response, and indexed by grid position when an item is tapped.
     */
    var list: List<CooperationToolInfo>? = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyToolsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        loadTools()
        setListener()
    }

    private fun loadTools() {
        // The error handler is empty, so a failed request leaves the column count and the list
        // unchanged.
        RestClient.get().cooperationToolInfo().subscribe( { response ->
            binding.gridView.numColumns = response.columnNumber
            list = response.tools
        }, {
        })
    }

    private fun setListener() {
        binding.gridView.setOnItemClickListener { parent, view, position, id ->
            val url = list?.get(position)?.toolUrl
            list?.get(position)?.toString()?.let { Log.d("tool_click", it) }
            // A tool without a URL makes the tap do nothing.
            url?.let {
                if (it.startsWith("quavoria")) {
                    val loginUserInfo = UserSessionCache.getLoginUserInfo()
                    // A logged-out user goes to the login screen instead of the in-app route.
                    if(loginUserInfo == null){
                        NativeRouter.openLogin(this)
                        return@setOnItemClickListener
                    }
                    MatchUrlUtils.urlRouter(this, it, "tools", null)
                } else {
                    if (list?.get(position)?.type == 1){

                        if(UserSessionCache.getLoginUserInfo() == null){
                            NativeRouter.openLogin(this)
                            return@setOnItemClickListener
                        }
                        // Login was checked just above, but a missing hanukkahUserId still gives
                        // an empty accountId value.
                        val id = UserSessionCache.getLoginUserInfo()?.hanukkahUserId ?: ""
                        list?.get(position)?.toolUrl?.let {
                            val urlBuilder =  StringBuilder()
                            // For example, page?b=1 becomes page?b=1&accountId=42, and page
                            // becomes page?accountId=42.
                            if(it.contains("?")){
                                urlBuilder.append(it)
                                urlBuilder.append("&accountId=")
                            }else{
                                urlBuilder.append(it)
                                urlBuilder.append("?accountId=")
                            }
                            WebViewActivity.start(this, list?.get(position)?.title,  urlBuilder.append(id).toString())
                        }
                    }else if(list?.get(position)?.type == 2){
                        // Type 2 does not require login: without a user or with an empty id, the
                        // plain URL is opened instead.
                        val id = UserSessionCache.getLoginUserInfo()?.hanukkahUserId ?: ""

                        if(id.isNotEmpty()){
                            list?.get(position)?.toolUrl?.let {
                                val urlBuilder =  StringBuilder()
                                if(it.contains("?")){
                                    urlBuilder.append(it)
                                    urlBuilder.append("&accountId=")
                                }else{
                                    urlBuilder.append(it)
                                    urlBuilder.append("?accountId=")
                                }
                                WebViewActivity.start(this, list?.get(position)?.title,  urlBuilder.append(id).toString())
                            }
                        }else{
                            list?.get(position)?.toolUrl?.let {
                                WebViewActivity.start(this,list?.get(position)?.title,it)
                            }
                        }
                    }else{
                        // Types other than 1 and 2 never get the account id appended.
                        list?.get(position)?.toolUrl?.let {
                            WebViewActivity.start(this,list?.get(position)?.title,it)
                        }
                    }
                }

            }
        }
    }
}

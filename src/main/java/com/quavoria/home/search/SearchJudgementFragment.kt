/*
 * Shows a search entry screen whose search bar and case-search button both open the Flutter page
 * retrievalHomePage, and whose cancel button finishes the host activity. getLayoutView inflates
 * the binding that afterCreate then wires, so it must run before afterCreate, or the lateinit
 * binding is read uninitialized.
 */
package com.quavoria.home.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SearchJudgementBinding
import com.quavoria.core.BaseFragment
import com.quavoria.flutter.FlutterPageRouter
import extension.setBoldText

class SearchJudgementFragment: BaseFragment(){
    private lateinit var binding: SearchJudgementBinding
    override fun afterCreate(savedInstanceState: Bundle?) {
        // The search bar is clickable but not focusable in touch mode, so a single tap fires the
        // click listener instead of only taking focus.
        binding.layoutIncludeSearchTopView.searchLayout.isClickable = true
        binding.layoutIncludeSearchTopView.searchLayout.isFocusableInTouchMode = false
        binding.layoutIncludeSearchTopView.searchLayout.setOnClickListener {
            FlutterPageRouter.openPage(context, "retrievalHomePage", null)
        }
        binding.layoutIncludeSearchTopView.cancel.setBoldText()
        binding.layoutIncludeSearchTopView.cancel.setOnClickListener {
            activity?.finish()
        }
        binding.btnSearchCase.setOnClickListener {
            FlutterPageRouter.openPage(context, "retrievalHomePage", null)
        }
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = SearchJudgementBinding.inflate(inflater, container, false)
        return binding.root
    }
}

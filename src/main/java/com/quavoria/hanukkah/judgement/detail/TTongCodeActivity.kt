/*
 * Shows the list of codes tied to one judgement and lets the user open a purchased code's page or
 * go to payment for an unpurchased one. onCreate reads the judgement id from the intent and sets
 * up the list layout. onResume then fetches the codes from the REST client; on success the handler
 * stores the list and flag in fields and installs a new adapter. The inner adapter reads those
 * fields directly for its count and rows. Each row's button checks login first, then routes to a
 * web view or to PayForCodeActivity, passing the judgement id along.
 */
package com.quavoria.hanukkah.judgement.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyleViewBinding
import college.utils.NativeRouter
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.hanukkah.pay.PayForCodeActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.TiantongCodeInfo
import com.quavoria.user.WebViewActivity
import com.quavoria.util.FixedToastUtils

class TTongCodeActivity:BaseActivity() {
   private lateinit var  binding:RecyleViewBinding

   /**
    * Taken from the "judgementId" extra; when it is null or empty, loadTianTongCodes returns
    * before any request is sent.
    */
   var judgementId: String? = null

   /**
    * Stays null until the first successful response, so the adapter reports zero rows until then.
    */
   private var tianTongCodes:List<TiantongCodeInfo>?=null

   private var free:Boolean = false

   /**
    * Shared by every row and cleared at the start of each bind, so its content only belongs to the
    * row currently being bound.
    */
   var stringBuffer = StringBuffer()
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      binding = RecyleViewBinding.inflate(layoutInflater)
      setContentView(binding.root)
      setUpActionBar()

      title = "天同码"


      judgementId = intent.getStringExtra("judgementId")


      initRecyclerView()
   }

   override fun onResume() {
      super.onResume()

      // Loading here rather than in onCreate means returning from login or payment triggers a new
      // fetch, so purchase state and button text reflect the latest server data.
      loadTianTongCodes()
   }

   private fun loadTianTongCodes() {
      if(judgementId.isNullOrEmpty()){
         return
      }

      RestClient.get().tianTongCodes(judgementId ?: "")
         .subscribe ({
            tianTongCodes = it.tiantongCodes
            free = it.free

            // A new adapter replaces the old one instead of notifying a change, so the whole list
            // is rebound from the new field values.
            binding.layoutRecyleviewView.recyclerView.adapter = TTongAdapter()
         }, {
            // Only QuavoRiaThrowable errors produce a toast; any other failure leaves the current
            // list unchanged with no message.
            if(it is QuavoRiaThrowable){
               FixedToastUtils.show(App.getInstance(), it.msg)
            }
         })

   }



   fun initRecyclerView(){
      // Pull-to-refresh is turned off, so the onResume fetch is the only way the list reloads.
      binding.layoutRecyleviewView.swipeRefresh.isEnabled = false
      var layoutManager = LinearLayoutManager(this)
      binding.layoutRecyleviewView.recyclerView.layoutManager=layoutManager
   }


   inner class TTongAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
         val tips = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_buy_tt_code, parent, false)
         return TTongViewHolder(tips)
      }

      override fun getItemCount(): Int {
         // A null list counts as zero rows.
         return tianTongCodes?.size?:0
      }

      override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
         if (holder is TTongViewHolder) {
            val tiantongCodeInfo = tianTongCodes?.get(position)

            holder!!.titleView.text = tiantongCodeInfo?.title
            holder!!.contentView.text = tiantongCodeInfo?.subTitle
            
            stringBuffer.setLength(0)

            // Each label is followed by " | ", so labels ["a", "b"] give the text "a | b | " after
            // the prefix.
            tiantongCodeInfo?.labels?.forEach {
               stringBuffer.append(it)
               stringBuffer.append(" | ")
            }

            holder!!.labelsView.text = "标签：$stringBuffer"

            // A type of 1 selects the first tag text; any other type, or a null item, selects the
            // second.
            var isBenPian = tiantongCodeInfo?.type==1

            if(isBenPian){
               holder!!.tagView.text = "本篇"
            }else{
               holder!!.tagView.text = "推荐相关"
            }


            // hasPurchased picks the button text here and, in the click handler, whether the tap
            // opens the page or the payment screen.
            if(tiantongCodeInfo?.hasPurchased!!){
               holder!!.buyButton.text = "已解锁，去查看"
            }else{
               holder!!.buyButton.text = "去购买解锁"
            }

            holder!!.buyButton.setOnClickListener {
               // Without a logged-in user the tap only shows a toast and opens login; after login,
               // onResume reloads the list.
               if(UserSessionCache.getLoginUserInfo()==null){
                  FixedToastUtils.show(App.getInstance(), "请先登录")
                  NativeRouter.openLogin(this@TTongCodeActivity)
                  return@setOnClickListener
               }



               if(tiantongCodeInfo!!.hasPurchased){
                  // Page URL is HANUKKAH_URL, then TIANTONGCODE_URL, then the code id, then
                  // "/page", joined with no added separators.
                  WebViewActivity.start(this@TTongCodeActivity, "天同码", RestClient.get().HANUKKAH_URL + RestClient.get().TIANTONGCODE_URL + tiantongCodeInfo?.tiantongCodeId + "/page" )
               }else{
                  // The payment screen gets the code id, a fixed "judgementList" source, and this
                  // screen's judgement id, with empty strings in place of nulls.
                  val it = Intent(holder!!.itemView.context, PayForCodeActivity::class.java)
                  it.putExtra("tiantongCodeId", tiantongCodeInfo?.tiantongCodeId?:"")
                  it.putExtra("sourcePage", "judgementList")
                  it.putExtra("judgementId", judgementId?:"")
                  holder!!.itemView.context.startActivity(it)
               }

            }


         }
      }


      /**
       * Looks up the five row views once per holder so binding does not search the view tree
       * again.
       */
      inner class TTongViewHolder(itemView: View) :
         RecyclerView.ViewHolder(itemView) {

         val titleView: TextView = itemView.findViewById(R.id.txt_title)
         val contentView: TextView = itemView.findViewById(R.id.txt_content)
         val labelsView: TextView = itemView.findViewById(R.id.txt_labels)
         val tagView: TextView = itemView.findViewById(R.id.txt_tag)
         val buyButton: Button = itemView.findViewById(R.id.btn_buy_code)
      }
   }


}

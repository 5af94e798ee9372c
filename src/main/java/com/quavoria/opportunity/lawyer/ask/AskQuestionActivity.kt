/*
 * Collects a paid question (text, city, reward, privacy flag and tags), places an order and starts
 * payment. Tapping pay reads the city picker's map, gathers tag texts, validates the input and
 * calls askQuestionOrder. On success, getPrePayId calls preOrder on the REST client and passes the
 * response's payment fields to preOrder. The result of payment arrives later as an EventBus
 * RxBusUpdateResult, which payStatus turns into a jump to the order detail screen. Custom tags
 * live in flowLayout and are tracked by the parallel lists labels and labelStates; the fixed hot
 * words live in allFlowLayout, and their selection is mirrored in set.
 */
package com.quavoria.opportunity.lawyer.ask

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import app.binding.MainAskBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.Province
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.user.WebViewActivity
import com.quavoria.util.ChineseOrEnglishTextWatcher
import com.quavoria.util.CityPickUtil
import com.quavoria.util.DensityUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.victory.knowledge.advice.AdviceOrderDetailActivity
import com.quavoria.victory.knowledge.advice.CustomPriceDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import extension.KeyboardUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Subscription
import java.util.HashSet

class AskQuestionActivity : BaseActivity(), CustomPriceDialog.PriceListener {

    /**
     * Filled from the picker map only when pay is tapped; cityId must be non-null or no order
     * request is sent.
     */
    var provinceId: String? = null
    /**
     * 0.0 means no reward chosen, and the pay click stops there. The preset buttons set 10, 20 or
     * 50; getCustomPrice parses the dialog's string.
     */
    var price: Double = 0.toDouble()
    /**
     * Set from the preOrder response; payStatus ignores pay_success while it is null or empty.
     */
    private var tradeNo: String? = null
    var cityId: String? = null
    var provinces: List<Province>? = null
    var orderId: String? = null
    /**
     * Sent to askQuestionOrder: 1 while the privacy switch is on, 2 otherwise.
     */
    private var mySecret = 2
    private val labelList = ArrayList<String>()
    /**
     * labels and labelStates are parallel, so index i in both refers to the same tag view. Every
     * add and every removal must touch both lists, or later lookups use the wrong state.
     */
    private val labels = ArrayList<TextView>() // 保存标签内容
    private val labelStates = ArrayList<Boolean>() // 标签选中状态
    private val allLabelList = arrayOf("信息咨询", "实务指导", "婚姻家事", "疑难解惑") // 预定义热词标签
    private var params: LinearLayout.LayoutParams? = null // 新建标签的参数
    private var editText: EditText? = null // 添加标签的输入框
    /**
     * Holds positions in allLabelList, not in labels.
     */
    internal val set: MutableSet<Int> = HashSet<Int>()  //标签全部的选中状态
    private var tagAdapter: TagAdapter<String>? = null
    /**
     * Holds "provinceId" and "cityId" from CityPickUtil; it is cleared in onDestroy.
     */
    var map: HashMap<String, String>? = null
    var subscription: Subscription? = null

    private lateinit var binding: MainAskBinding

    /**
     * initLabelView must run before initData and initEditText, because it creates params, which
     * getTag and the input box use as layout params.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainAskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.title = "请教问题"

        // Registration is what lets payStatus receive payment events; onDestroy unregisters.
        EventBus.getDefault().register(this)
        setListener()
        initLabelView()
        initData()
        initEditText()
        initAllLabelLayout()
        provinces = getProvinceAndCity()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (map != null) {
            map?.clear()
            map = null
        }
        EventBus.getDefault().unregister(this)
    }

    fun setListener() {
        // Pay stays disabled until the agreement checkbox is checked (see the checkbox listener
        // below).
        binding.btnPay.isEnabled = false
        val lengthFilter = ChineseOrEnglishTextWatcher(binding.edtInputQuestion, 1000)
        binding.edtInputQuestion.addTextChangedListener(lengthFilter)
        binding.txtCity.setOnClickListener {
            KeyboardUtils.hideKeyboard(this@AskQuestionActivity, binding.txtCity)
            // The picker opens only when provinces are cached; otherwise the tap just hides the
            // keyboard.
            if (UserSessionCache.getProvinces() != null) {
                map = CityPickUtil.selectCityPicker(this@AskQuestionActivity, binding.txtCity)
            }
        }
        // Each preset clears the other three selected states, so only one reward button shows as
        // selected.
        binding.txtTen.setOnClickListener {
            binding.txtTen.isSelected = true
            binding.txtTwenty.isSelected = false
            binding.txtFifty.isSelected = false
            binding.txtCustom.isSelected = false
            price = 10.0
        }
        binding.txtTwenty.setOnClickListener {
            binding.txtTwenty.isSelected = true
            binding.txtTen.isSelected = false
            binding.txtFifty.isSelected = false
            binding.txtCustom.isSelected = false
            price = 20.0
        }
        binding.txtFifty.setOnClickListener {
            binding.txtFifty.isSelected = true
            binding.txtTen.isSelected = false
            binding.txtTwenty.isSelected = false
            binding.txtCustom.isSelected = false
            price = 50.0
        }
        // Opening the dialog changes nothing by itself; price changes only when the dialog calls
        // getCustomPrice.
        binding.txtCustom.setOnClickListener {
            val customFragment = CustomPriceDialog()
            val fm = supportFragmentManager.beginTransaction()
            fm.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            customFragment.show(fm, "custom")
        }
        binding.switchBtn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mySecret = 1
                binding.privacyQuestion.visibility = View.VISIBLE
            } else {
                mySecret = 2
                binding.privacyQuestion.visibility = View.GONE
            }

        }
        binding.checkbox.setOnCheckedChangeListener { _, isChecked -> binding.btnPay.isEnabled = isChecked }
        binding.btnPay.setOnClickListener {
            // If the picker was never used, provinceId and cityId keep their old values (null at
            // first), and the cityId?.let below then skips the request without a message.
            if (map != null) {
                provinceId = map!!["provinceId"]
                cityId = map!!["cityId"]
            }
            // getLabelContent resets selected tags first, so the " x" suffix is not part of the
            // texts sent.
            getLabelContent()
            val str = binding.txtCity.text.toString()
            val detail = binding.edtInputQuestion.text.toString()
            if (TextUtils.isEmpty(detail)) {
                FixedToastUtils.show(App.appContext, "请输入问题描述")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(str)) {
                FixedToastUtils.show(App.appContext, "请选择城市")
                return@setOnClickListener
            }
            if (price == 0.0) {
                FixedToastUtils.show(App.appContext, "请选择回答酬劳")
                return@setOnClickListener
            }
            if (!binding.checkbox.isChecked) {
                FixedToastUtils.show(App.appContext, "请勾选服务协议")
                return@setOnClickListener
            }
            // The city text is split on single spaces and list[1] is read without a check, so the
            // picker's text must hold a province and a city separated by a space, e.g. "A B" gives
            // province "A" and city "B".
            val list = str.split(" ")
            val province = list[0]
            val city = list[1]

            // Disabled so a second tap cannot place a second order while this one is in flight;
            // each failure path re-enables it.
            binding.btnPay.isEnabled = false
            cityId?.let { cityId ->
                val askQuestionObservable = RestClient.get()
                        .askQuestionOrder(detail, province, city, cityId.toInt(), price, labelTxt, mySecret)
                // orderId is kept for payStatus, which opens the detail screen with it.
                askQuestionObservable.subscribe({ result ->
                    orderId = result.orderId
                    getPrePayId(result.outTradeNo)
                }) { throwable ->
                    binding.btnPay.isEnabled = true
                    // Only a QuavoRiaThrowable shows its message; any other error just re-enables
                    // the button.
                    if (throwable is QuavoRiaThrowable) {
                        FixedToastUtils.show(App.appContext, throwable.msg)
                    }
                }

            }
        }
        binding.edtInputQuestion.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

        })
        binding.txtAgree.setOnClickListener { v ->
            val url = RestClient.get().FIREFLY_URL + "adviceOrders/adviceOrder/serverProtocolPage"
            WebViewActivity.start(this@AskQuestionActivity, "", url)
        }
    }

    /**
     * Second payment step, run only after askQuestionOrder succeeds; payment type 3 is passed as
     * is.
     */
    internal fun getPrePayId(outTradeNo: String) {
        // The amount is sent as price times 100, rounded to Int, so 20.0 becomes 2000 and a
        // custom 12.5 becomes 1250.
        val obIsPay = RestClient.get().preOrder(outTradeNo, 3, Math.round(price * 100).toInt(), null)
        // tradeNo is stored before preOrder runs, so a later pay_success event is accepted.
        obIsPay.subscribe({ response ->
            tradeNo = response.tradeNo
            preOrder(response.appId, response.partnerId, response.prepayId, response.packageInfo, response.nonceStr,
                    response.timestamp, response.sign)
        }, { throwable -> binding.btnPay.isEnabled = true })
    }

    /**
     * Runs on the main thread. Any updateType other than "pay_success" re-enables pay so the user
     * can retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payStatus(event: RxBusUpdateResult) {
        if (event.updateType == "pay_success") {
            // A success event that arrives before getPrePayId stored tradeNo is ignored.
            if (TextUtils.isEmpty(tradeNo)) {
                return
            }
            FixedToastUtils.show(App.appContext, "支付成功")
            val intent = Intent(this, AdviceOrderDetailActivity::class.java)
            intent.putExtra("orderId", orderId)
            startActivity(intent)
            finish()
        } else {
            binding.btnPay.isEnabled = true
        }
    }


    /**
     * 判断标签是否已经存在列表，不存在则创建
     */
    private fun addLabel(text: EditText): Boolean {
        // Returns true on every path; callers ignore the result. Empty input adds nothing.
        var isLabel = true
        val mAddContent = text.text.toString()
        if ("" == mAddContent) {
            return isLabel
        } else {
            // Duplicates are matched against each tag's current text; on a match the input is
            // cleared and no tag is added.
            for (i in labels) {
                if (i.text.toString() == mAddContent) {
                    text.setText("")
                    text.requestFocus()
                    return isLabel
                }
            }
            val tag = getTag(text.text.toString())
            labels.add(tag) // 将新建标签加入list列表
            labelStates.add(false) // 初始为未选中状态
            // The first tap selects the tag; a tap on a selected tag deletes it.
            tag.setOnClickListener {
                //标签的点击事件 选中 不选中
                val index = labels.indexOf(tag)
                if (!labelStates[index]) { //  未选中
                    // The " x" suffix marks a selected tag. tagNormal strips it, and deselectByText
                    // matches against it.
                    tag.text = tag.text.toString() + " x"
                    tag.setBackgroundResource(R.drawable.btn_bg_pressed)
                    tag.setTextColor(ContextCompat.getColor(this@AskQuestionActivity, R.color.white))
                    labelStates[index] = true
                } else { // 已选中状态
                    //取消标签的选中
                    deselectByText(tag.text.toString())
                    binding.flowLayout.removeView(tag) // 从流标签布局中删除
                    labels.removeAt(index)
                    labelStates.removeAt(index)
                    //循环设置选中item
                    val sizes = labelList.size   //选中按钮的数量
                    // Re-applies adapter selection for each entry of labelList whose text matches
                    // a remaining tag.
                    for (k in 0 until sizes) {
                        val indexs = labels.indices.filter { labelList[k] == labels[it].text }
                        indexs.forEach { _ ->
                            //查看是否已经存在标签
                            tagAdapter?.setSelectedList(k) //设置为选中状态
                        }
                    }
                    tagAdapter?.notifyDataChanged()
                }
            }
            binding.flowLayout.addView(tag)
            // Moves the input box to the end of flowLayout, so new tags appear before it.
            text.bringToFront()   // 点击那么add标签After，标签出现在其他标签Before
            text.setText("")
            text.requestFocus()
            return isLabel
        }
    }

    /**
     * 创建用于展示的标签视图
     */
    private fun getTag(string: String): TextView {
        // params is shared by every tag and the input box, so changing its margins changes them
        // for all of them.
        params?.setMargins(DensityUtil.dip2px(this, 10f), 0, 0, 0)
        val tagView = TextView(applicationContext)

        tagView.minWidth = DensityUtil.dip2px(this, 72f)
        tagView.textSize = 14f
        tagView.gravity = Gravity.CENTER
        tagView.setBackgroundResource(R.drawable.shape_tools_green)//设置按钮的背景
        tagView.setTextColor(ContextCompat.getColor(this@AskQuestionActivity, R.color.main_green))
        tagView.text = string
        tagView.setPadding(DensityUtil.dip2px(this, 5f), 0, DensityUtil.dip2px(this, 5f), 0)
        tagView.layoutParams = params
        return tagView
    }

    /**
     * 流标签布局的触屏点击事件
     */
    private fun initLabelView() {
        // One shared params object: wrap-content width, 26dp height and a 10dp left margin.
        params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(this,
                26f))

        params!!.setMargins(DensityUtil.dip2px(this, 10f), 0, 0, 0)
        binding.flowLayout.setOnClickListener {
            // A tap on the layout commits pending input as a tag; with empty input it resets every
            // selected tag.
            if (TextUtils.isEmpty(editText?.text.toString())) {
                tagNormal()  // 全部标签设置 未选中的状态
            } else {
                addLabel(editText!!)
            }
        }
    }

    /**
     * Sent as the tag list in askQuestionOrder; rebuilt from flowLayout on each pay tap.
     */
    private var labelTxt = ArrayList<String>()

    /**
     * 获取标签的内容
     */
    private fun getLabelContent() {

        tagNormal()
        labelTxt.clear()
        // EditText is a TextView subclass, so the input box's current text, even if empty, is in
        // the list too.
        val list3 = (0..binding.flowLayout.childCount - 1).filter { binding.flowLayout.getChildAt(it) is TextView }
                .map { (binding.flowLayout.getChildAt(it) as TextView).text.toString() }
        labelTxt.addAll(list3)
    }


    // 初始化数据
    private fun initData() {
        // Each preset gets a fresh EditText used only to carry its text into addLabel;
        // initEditText later replaces editText with the real input box.
        val size = labelList.size
        for (i in 0 until size) {
            editText = EditText(applicationContext)
            editText!!.setText(labelList[i])
            addLabel(editText!!)
        }
    }

    /**
     * 初始化添加标签的输入框
     */
    private fun initEditText() {
        // Added as a child of flowLayout, so it sits among the tags and moves with bringToFront.
        editText = EditText(applicationContext) // 新建的按钮就是一个可编辑的EditText文本框
        editText!!.hint = "添加标签"
        editText!!.minEms = 4
        editText!!.textSize = 14f
        editText!!.minWidth = DensityUtil.dip2px(this, 72f)
        editText!!.setBackgroundResource(R.drawable.shape_add_label)//设置按钮的背景

        editText!!.setHintTextColor(ContextCompat.getColor(this@AskQuestionActivity, R.color.text_secondary))
        editText!!.setTextColor(ContextCompat.getColor(this@AskQuestionActivity, R.color.text_primary))
        editText!!.setPadding(DensityUtil.dip2px(this, 5f), 0, DensityUtil.dip2px(this, 5f), 0)
        editText!!.layoutParams = params

        binding.flowLayout.addView(editText)
        editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Typing in the box resets all selected tags to normal, so no tag stays in its
                // selected state.
                tagNormal()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Enter (key down only) commits the text as a tag and returns true to consume the key;
        // other keys return false.
        editText!!.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event != null && event.action == KeyEvent.ACTION_DOWN) {
                KeyboardUtils.hideKeyboard(this@AskQuestionActivity, editText!!)
                addLabel(editText!!)
                true
            } else {
                false
            }
        }
    }

    /**
     * 标签的选中初始化
     */
    private fun tagNormal() {

        // Strips every " x" from the text and restores the unselected background and color.
        val size = labelStates.size
        for (i in 0 until size) {
            if (labelStates[i]) {
                val tagView = labels[i]
                tagView.text = tagView.text.toString().replace(" x", "")
                labelStates[i] = false
                tagView.setBackgroundResource(R.drawable.shape_tools_green)
                tagView.setTextColor(ContextCompat.getColor(this@AskQuestionActivity, R.color.main_green))
            }
        }
    }

    /**
     * 标签进行初始化，并设置标签文本
     */
    private fun initAllLabelLayout() {

        // Hot words come from the fixed allLabelList; each is inflated from flag_adapter.
        tagAdapter = object : TagAdapter<String>(allLabelList) {
            override fun getView(parent: FlowLayout, position: Int, labelTitle: String): View {
                val view = layoutInflater.inflate(R.layout.flag_adapter, binding.allFlowLayout,
                        false) as TextView
                view.text = labelTitle
                return view
            }
        }
        binding.allFlowLayout.adapter = tagAdapter
        //循环设置选中item
        val size = labelList.size   //选中按钮的数量
        for (i in 0 until size) {
            val indexs = allLabelList.indices.filter { labelList[i] == allLabelList[it] }
            indexs.forEach { _ ->
                //查看是否已经存在标签
                tagAdapter?.setSelectedList(i) //设置为选中状态
            }
        }
        tagAdapter?.notifyDataChanged()

        // Tapping a hot word adds it as a custom tag if none has that text, or removes the
        // matching custom tag if one does. Returning false leaves the click to the library's
        // handling.
        binding.allFlowLayout.setOnTagClickListener { _, position, _ ->
            if (labels.size == 0) {
                editText!!.setText(allLabelList[position])
                addLabel(editText!!)
                return@setOnTagClickListener false
            }
            //获取当前标签中所有的文本内容
            val titleArrays = labels.map { it.text.toString() }

            if (titleArrays.contains(allLabelList[position])) {

                val size = titleArrays.size
                // Removes the matching tag from the layout and from both parallel lists at the
                // same index.
                for (i in 0 until size) {
                    if (allLabelList[position] == titleArrays[i]) {
                        binding.flowLayout.removeView(labels[i])
                        labels.removeAt(i)
                        labelStates.removeAt(i)
                    }
                }
            } else {
                editText!!.setText(allLabelList[position])
                addLabel(editText!!)
            }
            false
        }
        // set mirrors the adapter's current selection. deselectByText edits it and pushes it back.
        binding.allFlowLayout.setOnSelectListener { selectPosSet ->
            set.clear()
            set.addAll(selectPosSet)
        }
    }

    /**
     * Removes the matching hot word's position from set, then pushes the whole set back to the
     * adapter.
     */
    private fun deselectByText(labelWord: String) {
        val size = allLabelList.size
        for (i in 0 until size) {
            // Compares against the selected form "word x", because only selected tags reach
            // deselectByText.
            if (allLabelList[i] + " x" == labelWord) {
                set.remove(i)
            }
        }
        tagAdapter?.setSelectedList(set)
    }

    /**
     * Callback from CustomPriceDialog: "12.5" shows "￥12.5", selects the custom button and sets
     * price to 12.5. A non-numeric string makes Double.valueOf throw NumberFormatException.
     */
    override fun getCustomPrice(price: String) {
        binding.txtCustom.text = "￥$price"
        binding.txtFifty.isSelected = false
        binding.txtTen.isSelected = false
        binding.txtTwenty.isSelected = false
        binding.txtCustom.isSelected = true
        this.price = java.lang.Double.valueOf(price)
    }

}

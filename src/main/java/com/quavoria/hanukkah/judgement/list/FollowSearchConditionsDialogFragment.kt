/*
 * Lets the user name the current search conditions and save them as a followed (watched) search.
 * The conditions arrive as a JSON string in the arguments and are parsed in onCreate. In
 * onCreateView they supply both the read-only chips and a default name built from their labels.
 * The OK button trims the name and hands it to submitWatch, which sends the conditions and name
 * through RestClient, reports the result to the host through FollowSearchListener, and dismisses
 * on success. A counter and a text watcher keep the name within MAX_LENGTH characters.
 */
package com.quavoria.hanukkah.judgement.list

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.DensityUtil2
import com.quavoria.data.SearchCondition
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import rx.Subscription

class FollowSearchConditionsDialogFragment : DialogFragment() {

    /**
     * Set in onAttach only when the host activity implements FollowSearchListener, and cleared in
     * onDetach, so results that arrive after detach reach no one.
     */
    private var listener: FollowSearchListener? = null
    var nameInput: EditText? = null
    /**
     * Holds the in-flight watch request; it is unsubscribed before a new submit and in onDestroy,
     * and nulled when the request completes.
     */
    private var watchSubscription: Subscription? = null
    private var conditions: List<SearchCondition>? = null
    /**
     * Name limit in characters, used by the counter, the OK check and the text watcher.
     */
    private val MAX_LENGTH = 50
    var lengthView: TextView? = null

    private var conditionsContainer: LinearLayout? = null
    private var okButton: Button? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is FollowSearchListener) {
            listener = context as? SearchJudgementListActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, theme)
        val gson = Gson()
        // Reads the JSON written by newInstance; if the argument is absent, fromJson yields null,
        // so no chips are shown and the default name is empty.
        val conditionsJson = arguments?.getString("conditions")
        conditions = gson.fromJson<List<SearchCondition>>(conditionsJson, object : TypeToken<List<SearchCondition>>() {

        }.type)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.conditions_dialog, container, false)
        nameInput = view.findViewById(R.id.edt_conditions_name)
        conditionsContainer = view.findViewById(R.id.add_conditions)
        okButton = view.findViewById(R.id.btn_ok)
        lengthView = view.findViewById(R.id.txt_length)

        addConditionChips()
        // Builds the default name from the condition labels, each followed by a full-width comma.
        val nameBuilder = StringBuffer()

        (conditions ?: listOf()).forEach {

            nameBuilder.append(it.showLabel)
            nameBuilder.append("，")
        }

        // Drops the trailing separator, e.g. labels A and B give "A，B，" and then "A，B".
        val name = if (nameBuilder.isEmpty()) "" else nameBuilder.substring(0, nameBuilder.length - 1).toString()

        // A name longer than the limit is cut to 47 characters plus "...", exactly 50, so the
        // remaining-count shows 0; a 60-character name becomes its first 47 characters and "...".
        if (name.length > 50) {
            lengthView?.text = "0"
            nameInput?.setText(name.substring(0, 47) + "...")
        } else {
            nameInput?.setText(name)
            lengthView?.text = (MAX_LENGTH - name.length).toString()
        }

        okButton?.setOnClickListener {
            // Names over the limit are refused with a toast and nothing is sent.
            if (nameInput?.text.toString().length <= MAX_LENGTH) {
                // An empty input falls back to the generated name
                if (TextUtils.isEmpty(nameInput?.text.toString()))
                    nameInput?.setText(if (name.length > MAX_LENGTH) name.substring(0, 47) + "..." else name)
                val text = nameInput?.text.toString()
                // Trims spaces and control characters (everything up to ' ') from both ends before
                // sending.
                submitWatch(text.trim { it <= ' ' })
            } else {
                activity?.let { it1 -> FixedToastUtils.show(it1, "检索条件命名最多可以输入50个字") }
            }
        }

        nameInput?.addTextChangedListener(object : TextWatcher {
            // Holds the text from the latest onTextChanged so afterTextChanged can check its
            // length.
            private var textChangedListener: CharSequence? = null
            private var selectionStart = 0
            private var selectionEnd = 0

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                textChangedListener = charSequence
            }

            override fun afterTextChanged(editable: Editable) {
                val length = MAX_LENGTH - editable.length
                lengthView?.text = length.toString()
                selectionStart = nameInput?.selectionStart ?: 0
                selectionEnd = nameInput?.selectionEnd ?: 0
                val size = textChangedListener?.length ?: 0
                // Remove the character typed past the limit and keep the cursor in place
                if (size > MAX_LENGTH && selectionStart > 0) {
                    activity?.let { it1 -> FixedToastUtils.show(it1, "检索条件命名最多可以输入50个字") }
                    editable.delete(selectionStart - 1, selectionEnd)
                    val tempSelection = selectionEnd
                    // Writing the shortened text back fires the watcher again; by then the length
                    // is within the limit, so no further deletion happens.
                    nameInput?.setText(editable)
                    nameInput?.setSelection(tempSelection)

                }
            }

        })
        return view
    }

    private fun addConditionChips() {
        // With null or empty conditions no chips are added.
        if (conditions != null && conditions!!.isNotEmpty()) {
            for (i in conditions!!.indices) {
                var view = LayoutInflater.from(activity).inflate(R.layout.item_chips_view, null)
                val textView = view.findViewById<TextView>(R.id.txt_follow_item)
                val deleteView = view.findViewById<ImageButton>(R.id.delete)
                deleteView.visibility = View.GONE
                textView.text = conditions!![i].showLabel
                // Each chip gets a 10dp left margin; without a context the margin stays 0.
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                context?.let {
                    layoutParams.setMargins(DensityUtil2.instance.dpToPx(it, 10f), 0, 0, 0)
                }

                view.layoutParams = layoutParams

                conditionsContainer?.addView(view)
            }
        }
    }


    override fun onDestroy() {
        watchSubscription?.unsubscribe()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun submitWatch(name: String) {
        // Cancels any earlier request so only the latest submit can call the listener or dismiss.
        watchSubscription?.unsubscribe()
        watchSubscription = RestClient.get()
                .watchedCondition(conditions!!, name)
                .subscribe({ watchedConditionResponse ->
                    FixedToastUtils.show(App.getInstance(), "关注条件命名成功")
                    // The host hears followedCondition(true), then the id, then the name, and only
                    // then is the dialog dismissed; both values are force-unwrapped, so the
                    // response must carry a watchedCondition with id and name.
                    listener?.followedCondition(true)
                    listener?.getWatchId(watchedConditionResponse.watchedCondition?.id!!)
                    listener?.getWatchName(watchedConditionResponse.watchedCondition?.name!!)
                    watchSubscription = null
                    dismiss()
                }, { throwable ->
                    listener?.followedCondition(false)
                    if (throwable is QuavoRiaThrowable) {
                        FixedToastUtils.show(App.getInstance(), throwable.msg)
                    }
                    watchSubscription = null
                })
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Widens the dialog to the full display width and keeps the window's current height (0 if
        // unavailable).
        dialog?.window?.setLayout(dm.widthPixels, getDialog()?.window?.attributes?.height ?: 0)

    }

    /**
     * Must be implemented by the host activity to receive the result of the follow request.
     */
    interface FollowSearchListener {
        fun followedCondition(followed: Boolean)

        fun getWatchId(watchedId: String)
        fun getWatchName(watchName: String);

    }

    companion object {

        fun newInstance(searchConditions: List<SearchCondition>): FollowSearchConditionsDialogFragment {
            val fragment = FollowSearchConditionsDialogFragment()
            val args = Bundle()
            // The key must match the one onCreate reads.
            args.putString("conditions", Gson().toJson(searchConditions))
            fragment.arguments = args
            return fragment
        }
    }
}

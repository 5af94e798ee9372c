/*
 * Lets the user edit one field of the cached user page detail: the name, company or introduction,
 * chosen by an int passed through start. onCreate reads that type, sets the title, and then
 * initView calls showEditor. showEditor shows only the matching input and fills it from
 * UserSessionCache.userPageDetail. If that cache is empty, it fetches the detail first and runs
 * again. The save button checks the visible input, and submitUpdate sends it to the server, then
 * writes it back into the cache and closes the screen.
 */
package com.quavoria.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding.UserDetailInfoBinding
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils

class UpdateUserDetailInfoActivity : BaseActivity() {
    /**
     * start puts the type into the intent under the same key that onCreate reads, so the three
     * constants below are the values that key carries.
     */
    companion object Launcher {
        fun start(context: Context, type: Int) {
            val intent = Intent(context, UpdateUserDetailInfoActivity::class.java)
            intent.putExtra("update_user_info_type", type)
            context.startActivity(intent)
        }

        /**
         * Any other value matches no branch in showEditor or in the save listener, and titleFor
         * returns an empty title for it.
         */
        const val UPDATE_USER_NAME = 0
        const val UPDATE_USER_COMPANY = 1
        const val UPDATE_USER_INTRODUCE = 2
    }

    private lateinit var binding: UserDetailInfoBinding

    /**
     * Replaced from the intent in onCreate before any view work, so the default only applies when
     * the extra is absent.
     */
    private var updateType = UPDATE_USER_NAME

    /**
     * Limit for the introduction counter and trimming; for example, a 12-character introduction
     * shows 18 remaining.
     */
    private var maxLength = 30

    /**
     * Only the input that matches the current type is read. trim means whitespace-only text counts
     * as blank, so a toast is shown and no request is sent.
     */
    private fun setListener() {
        binding.layoutActionbarNoShadow.txtSave.setOnClickListener { v ->
            when (updateType) {
                UPDATE_USER_NAME -> {
                    val name = binding.inputName.text.trim().toString()
                    if (name.isBlank()) {
                        FixedToastUtils.show(this, "请输入姓名")
                    } else {
                        submitUpdate(name, null, null)
                    }
                }
                UPDATE_USER_COMPANY -> {
                    val company = binding.inputCompany.text.trim().toString()
                    if (company.isBlank()) {
                        FixedToastUtils.show(this, "请输入单位")
                    } else {
                        submitUpdate(null, company, null)
                    }
                }
                UPDATE_USER_INTRODUCE -> {
                    val introduce = binding.inputIntroduce.text.trim().toString()
                    if (introduce.isBlank()) {
                        FixedToastUtils.show(this, "请输入简介")
                    } else {
                        submitUpdate(null, null, introduce)
                    }
                }
            }
        }
    }

    /**
     * Callers pass exactly one non-null argument. The user id comes from the cache, or is empty if
     * there is no cached detail. On success, only the non-empty argument is copied into the cached
     * detail, so readers of the cache see the change without a refetch, and then the activity
     * finishes. On failure, only a toast is shown and the screen stays open for another try.
     */
    private fun submitUpdate(name: String?, company: String?, introduce: String?) {
        RestClient.get()
                .newUpdateUserDetailInfo(UserSessionCache.userPageDetail?.userId.orEmpty(), null, null, name, company, introduce, null, null)
                .subscribe({ _ ->
                    if (!name.isNullOrEmpty()) {
                        UserSessionCache.userPageDetail?.name = name
                    }
                    if (!company.isNullOrEmpty()) {
                        UserSessionCache.userPageDetail?.company = company
                    }
                    if (!introduce.isNullOrEmpty()) {
                        UserSessionCache.userPageDetail?.introduce = introduce
                    }

                    FixedToastUtils.show(this, "修改成功")
                    finish()
                }, { e ->
                    FixedToastUtils.show(this, "修改失败，请重试")
                })
    }

    /**
     * Each branch shows one layout and hides the other two, so exactly one input is visible for a
     * known type.
     */
    private fun showEditor(type: Int) {
        if (UserSessionCache.userPageDetail != null) {
            val userDetailInfo = UserSessionCache.userPageDetail
            when (type) {
                UPDATE_USER_NAME -> {
                    binding.nameLy.visibility = View.VISIBLE
                    binding.companyLy.visibility = View.GONE
                    binding.introduceLy.visibility = View.GONE
                    binding.inputName.setText(userDetailInfo?.name)
                }
                UPDATE_USER_COMPANY -> {
                    binding.companyLy.visibility = View.VISIBLE
                    binding.nameLy.visibility = View.GONE
                    binding.introduceLy.visibility = View.GONE
                    binding.inputCompany.setText(userDetailInfo?.company)
                }
                UPDATE_USER_INTRODUCE -> {
                    binding.introduceLy.visibility = View.VISIBLE
                    binding.nameLy.visibility = View.GONE
                    binding.companyLy.visibility = View.GONE
                    binding.inputIntroduce.setText(userDetailInfo?.introduce)
                    // Counter before any typing; for example, a null introduction gives 30.
                    binding.inputNum.text = (maxLength - (userDetailInfo?.introduce?.length ?: 0)).toString()
                    // Shows the remaining character count and cuts input beyond maxLength
                    binding.inputIntroduce.addTextChangedListener(object : TextWatcher {
                        // State captured on each edit and read in afterTextChanged.
                        private var previousText: CharSequence? = null
                        private var selectionStart = 0
                        private var selectionEnd = 0

                        // Runs after every edit, including the setText below, and refreshes the
                        // counter; the counter shows a negative number while the text is over the
                        // limit.
                        override fun afterTextChanged(s: Editable) {
                            val max = maxLength - s.length
                            binding.inputNum.text = max.toString()

                            selectionStart = binding.inputIntroduce.selectionStart
                            selectionEnd = binding.inputIntroduce.selectionEnd

                            if (previousText?.length ?: 0 > maxLength) {
                                FixedToastUtils.show(this@UpdateUserDetailInfoActivity, String.format(getString(R.string.edit_input_length), "30"))

                                if (s.isNotEmpty()) {
                                    // Clamped so the delete start is never below 0. The character
                                    // before the cursor is removed, or the first character when
                                    // the cursor is at the start, together with any selected
                                    // range.
                                    selectionStart = if (selectionStart <= 1) 1 else selectionStart
                                    // Keeps the range in order; for example, a cursor at 5 with no
                                    // selection gives start 5 and end 5, so delete(4, 5) removes
                                    // one character.
                                    selectionEnd = if (selectionEnd < selectionStart) selectionStart else selectionEnd

                                    s.delete(selectionStart - 1, selectionEnd)
                                    // Writing the trimmed text back and moving the cursor to the
                                    // end leaves the caret after the last character.
                                    binding.inputIntroduce.setText(s)
                                    binding.inputIntroduce.setSelection(s.length)
                                }
                            }
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            // Holds the sequence that afterTextChanged compares against maxLength.
                            previousText = s
                        }
                    })
                }
            }
        } else {
            // Cache miss: fetches the detail with the login user's id, stores it, and calls
            // showEditor again, which then takes the filled branch. A failure leaves the inputs
            // unfilled; only a QuavoRiaThrowable has its stack trace printed.
            RestClient.get()
                    .userDetailInfo4UserPage(UserSessionCache.loginUserInfo?.hanukkahUserId ?: "")
                    .subscribe({ detail ->
                        UserSessionCache.userPageDetail = detail
                        showEditor(updateType)
                    }, { e ->
                        if (e is QuavoRiaThrowable) {
                            e.printStackTrace()
                        }
                    })
        }
    }

    private fun titleFor(type: Int): String {
        return when (type) {
            UPDATE_USER_NAME -> "修改姓名"
            UPDATE_USER_COMPANY -> "修改单位"
            UPDATE_USER_INTRODUCE -> "个人简介"
            else -> ""
        }
    }

    private fun initView() {
        // Shows the action bar save button that setListener wires up.
        binding.layoutActionbarNoShadow.txtSave.visibility = View.VISIBLE

        showEditor(updateType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UserDetailInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read before setUpActionBar and initView, because both the title and the visible editor
        // depend on it.
        updateType = intent.getIntExtra("update_user_info_type", UPDATE_USER_NAME)
        setUpActionBar(true, titleFor(updateType))

        initView()
        // Attached after initView, so the click handler reads the same updateType that chose the
        // visible input.
        setListener()
    }
}

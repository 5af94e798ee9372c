/*
 * Gathers stateless helpers used across the app: phone calls, clipboard and ringtone access,
 * storage and network checks, dialog and picker setup, request header maps, and format checks for
 * phones, emails, tax numbers and links. Nearly every method stands alone and reads the
 * application context, the session cache or system services as needed. The one piece of shared
 * mutable state is the last-click timestamp behind the double-click guard, so that guard is
 * process-wide rather than per view. The email dialog compiles the object-level email pattern,
 * which is ready before any call because object properties are initialized first.
 */
package com.quavoria.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.usage.StorageStatsManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Build.DEVICE
import android.os.Build.MANUFACTURER
import android.os.Environment
import android.os.Handler
import android.os.StatFs
import android.os.storage.StorageManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.user.detail.UserPageActivity
import com.quavoria.user.refactor.UserDetailPageActivity
import com.yuyh.library.imgsel.config.ISListConfig

import java.io.IOException
import java.math.BigDecimal
import java.net.URLDecoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern

import com.yuyh.library.imgsel.ISNav

object CommonUtils {

    /**
     * Request code passed when opening the image list screen, so a caller's result handler can
     * tell this result apart from others.
     */
    const val NEW_IMAGE_SELECT = 1001
    const val SELECTED_PIC_LIST_RESULT = "result"
    /**
     * Time of the last click accepted by isFastDoubleClick; it is shared by every caller in the
     * process.
     */
    private var lastClickTime: Long = 0
    /**
     * Separator joining two values into one cache string; both getVideoCache methods split on this
     * exact token.
     */
    const val spliceCourseIdAndCourseType = "&=&"

    /**
     * @call 拨打电话
     */
    fun callToSb(context: Context, data: String?) {
        // The call starts only after CALL_PHONE is granted; on denial a rationale toast is shown
        // and nothing is dialed.
        Acp.getInstance(context)
                .request(
                        AcpOptions.Builder()
                                .setPermissions(Manifest.permission.CALL_PHONE)
                                .build(),
                        object : AcpListener {
                            override fun onGranted() {
                                context.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data)))
                            }

                            override fun onDenied(permissions: MutableList<String>?) {
                                FixedToastUtils.show(context, R.string.rationale_call_phone)
                            }
                        })
    }

    /**
     * @getUrlParams 获取链接中的参数
     * @param url
     * @return
     */
    fun getUrlParams(url: String): Map<String, String> {

        // Everything after the first ':' is kept; with no ':' indexOf gives -1, so the whole
        // string is parsed.
        val params = url.substring(url.indexOf(':') + 1, url.length)
        val paramskv = params.split("&")
        val map = HashMap<String, String>()

        val paramskv2 = ArrayList<List<String>>()
        // Splitting "a=1=2" yields three parts, and only the first two are used later, so the key
        // a maps to 1.
        paramskv.forEach { p -> paramskv2.add(p.split("=")) }

        val paramskv3 = ArrayList<List<String>>()
        // Pairs with an empty key or empty value, or with no '=', are dropped. For example
        // "app:a=1&b=&c=3" gives {a=1, c=3}.
        paramskv2.forEach { p -> if (p.size > 1 && p[0].isNotEmpty() && p[1].isNotEmpty()) paramskv3.add(p) }

        // When a key repeats, the later pair overwrites the earlier one.
        paramskv3.forEach { kv ->
            map[kv[0]] = kv[1]
        }

        return map
    }

    fun getDateToString(milSecond: Long): String {
        val pattern = "yyyy-MM"
        // Formats with the default locale and time zone, so 0 ms can read "1970-01" or "1969-12"
        // depending on the zone.
        val format = SimpleDateFormat(pattern)
        val date = Date(milSecond)
        return format.format(date)
    }

    /**
     * 获取当前手机[activity]运行窗口
     */
    fun getTopActivity(context: Context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Asks for only the top task and returns the class name of its top activity.
        val runningTaskInfos = am.getRunningTasks(1)
        return runningTaskInfos[0].topActivity?.className
    }

    /**
     * 限制userName为6个字
     */
    fun resetName(userName: String?): String {
        if (userName != null) {
            var name = userName
            // Longer names are cut to six characters plus an ellipsis, e.g. "abcdefgh" becomes
            // "abcdef...". A null name gives an empty string.
            if (name.length > 6) {
                name = name.substring(0, 6) + "..."
            }
            return name
        }
        return ""
    }

    private fun getProfileCode(userId: String) {
        RestClient.get().getCodeByUserId(userId)
                .subscribe({ _ ->
                },
                        { _ -> UserPageActivity.start(App.context, userId) })
    }

    fun getFreeSpace(context: Context): Long {
        // From API 26 free bytes come from StorageStatsManager for the default volume, and any
        // failure reports 0. Older devices multiply available blocks by block size on external
        // storage.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val storageStatsManager: StorageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            try {
                storageStatsManager.getFreeBytes(StorageManager.UUID_DEFAULT)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        } else {
            val sdcardDir = Environment.getExternalStorageDirectory()
            val sf = StatFs(sdcardDir.path)
            val countTotal: Long = sf.availableBlocks.toLong() * sf.blockSize
            (countTotal)
        }
    }

    fun imgSelectConfig(context: Context, enableMuiltySelect: Boolean? = false, needCrop: Boolean? = true, needCamera: Boolean? = true) {
        // The Glide image loader is registered again on every call, before the selector screen
        // opens.
        ISNav.getInstance().init { ctx, path, imageView ->
            Glide.with(ctx)
                    .load(path)
                    .into(imageView)
        }

        // Null flags fall back to single select, crop on and camera on; at most five images can be
        // chosen.
        val config = ISListConfig.Builder()
                .multiSelect(enableMuiltySelect ?: false) // enableMuiltySelect 是否支持多选 默认单选
                .rememberSelected(false)
                // 是否记住上次选中记录
                .btnBgColor(ContextCompat.getColor(context, R.color.white)) // 按钮的背景颜色
                .btnTextColor(ContextCompat.getColor(context, R.color.text_primary))// 按钮的字体颜色
                .statusBarColor(Color.parseColor("#F5F5F5"))// 状态栏颜色
                .backResId(com.airbnb.lottie.R.drawable.abc_ic_ab_back_material) // 返回键图标
                .title("图片")// 标题
                .titleColor(ContextCompat.getColor(context, R.color.text_primary))// 标题字体颜色
                .titleBgColor(Color.WHITE)// 标题背景颜色
                .needCrop(needCrop ?: true) // 启用裁剪功能
                .cropSize(9998, 9999, 700, 700)// 裁剪尺寸
                .needCamera(needCamera ?: true)// 启用拍照功能
                .maxNum(5)// 最大图片选择数
                .build()

        // Launches the selector for a result with NEW_IMAGE_SELECT as the request code.
        ISNav.getInstance().toListActivity(context, config, NEW_IMAGE_SELECT)

    }

    fun statusBar(): Int {
        val resources = App.context.resources
        // Looks up the system status bar height dimension; when the resource is absent the id is 0
        // and the method returns 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    /**
     * 判断第一个时间是否大于第二个时间
     */
    @SuppressLint("SimpleDateFormat")
    fun isDate2Bigger(str1: String, str2: String): Boolean {
        var bolen = false
        val pattern = "yyyy-MM"
        // Both strings are parsed as yyyy-MM, so any day part is ignored.
        val sdf = SimpleDateFormat(pattern)
        var date1: java.util.Date? = null
        var date2: java.util.Date? = null
        try {
            date1 = sdf.parse(str1)
            date2 = sdf.parse(str2)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // An unparseable value counts as time 0. If str1 fails, str2 is never parsed. The result
        // is true only when the first month is strictly later, e.g. "2023-05" against "2023-04".
        val s1 = date1?.time ?: 0
        val s2 = date2?.time ?: 0
        if (s1 > s2)
            bolen = true
        else if (date1?.time == date2?.time)
        //当两个时间相等时的处理
            bolen = false
        return bolen
    }

    /**
     * @return 是否连接网络
     */
    fun isConnected(context: Context): Boolean {
        val connectivityManager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the active network must be validated, meaning it has been checked for
        // working internet access. Older versions only require the legacy network info to report
        // connected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            capabilities?.let {
                if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    return true
                }
            }
        } else {
            connectivityManager.activeNetworkInfo?.let {
                if (it.isConnected) {
                    return true
                }
            }
        }
        return false
    }

    fun deCodeString(str: String?): String {
        // Null becomes an empty string. '+' decodes to a space and %XX sequences as UTF-8 bytes; a
        // malformed escape throws IllegalArgumentException.
        return URLDecoder.decode(str ?: "", "utf-8")
    }

    fun initDatePickerDialogNoDay(context: Context, onDateSetListener: OnDateSetListener): TimePickerDialog {
        // The picker shows only year and month. Its range runs from now back 50 × 365 days (leap
        // days ignored) up to the current moment, which is also the initial selection.
        return TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH)
                .setThemeColor(ContextCompat.getColor(context, R.color.main_green))
                .setCallBack(onDateSetListener)
                .setCurrentMillis(System.currentTimeMillis())
                .setTitle("选择日期")
                .setMinMillis(System.currentTimeMillis() - 50 * 24 * 3600000L * 365)
                .setMaxMillis(System.currentTimeMillis())
                .setItemTextColor(ContextCompat.getColor(context, R.color.main_item))
                .setItemTextSize(15)
                .build()
    }

    /**
     * 隐藏手机号中间四位
     */
    fun phoneEncode(phone: String): String {
        if (!TextUtils.isEmpty(phone)) {
            // Only 11-character input is masked; any other non-empty length returns an empty
            // string.
            if (phone.length != 11) {
                return ""
            }
            val str = StringBuilder()
            var i = 0
            // The counter i always equals index, so positions 3 to 6 become stars: "13812345678"
            // becomes "138****5678".
            phone.forEachIndexed { index, c ->
                if (i == 3 || i == 4 || i == 5 || i == 6) {
                    str.append("*")
                } else {
                    str.append(c)
                }
                i++
            }
            return str.toString()
        }

        return ""
    }

    /**
     * @setTabLine 设置TabLayout Indicator宽度
     * @param tab
     * @param marginLeft
     * @param marginRight
     */
    fun setTabLine(tab: TabLayout, marginLeft: Float, marginRight: Float) {
        try {
            // Reads the private field mTabStrip by reflection. If the TabLayout class has no such
            // field, NoSuchFieldException is caught and the tabs are left as they were.
            val tabStrip = tab.javaClass.getDeclaredField("mTabStrip")
            tabStrip.isAccessible = true
            //获取LinearLayout
            var llTab: LinearLayout? = null
            try {
                llTab = tabStrip.get(tab) as LinearLayout
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

            // Margins are given in dp and converted with the system display metrics, not the
            // activity's.
            val marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginLeft, Resources.getSystem().displayMetrics).toInt()
            val marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginRight, Resources.getSystem().displayMetrics).toInt()

            val count = llTab!!.childCount
            for (i in 0 until count) {
                val child = llTab.getChildAt(i)
                //设置每个Tab的左右padding都为0
                child.setPadding(0, 0, 0, 0)
                // Each tab gets zero width with weight 1, so tabs share the strip equally and the
                // margins shrink each tab's indicator area.
                val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                params.leftMargin = marginStart
                params.rightMargin = marginEnd
                child.layoutParams = params
                child.invalidate()
            }

        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

    }

    /**
     * @sendEmailDialog 发送邮件流程
     * @context context
     * @fileId 发送文件ID
     */
    fun sendEmailDialog(context: Context, fileId: List<String>) {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val sendEmailView = inflater.inflate(R.layout.dialog_send_email, null, false)
        val mCancel: TextView = sendEmailView.findViewById(R.id.cancel)
        val mConfirm: TextView = sendEmailView.findViewById(R.id.confirm)
        val mInputEmail: EditText = sendEmailView.findViewById(R.id.inputEmail)

        builder.setView(sendEmailView)
        builder.create()
        val dialog = builder.show()
        // The object-level regex property is used here; it is initialized before any method of the
        // object can run.
        val pattern = Pattern.compile(regex)

        mCancel.setOnClickListener {
            dialog.dismiss()
        }

        mConfirm.setOnClickListener {
            // A blank address, then an address failing the pattern, each shows a toast and keeps
            // the dialog open without sending.
            if (mInputEmail.text.trim().isBlank()) {
                FixedToastUtils.show(context, "请输入邮箱")
                return@setOnClickListener
            }

            val matcher = pattern.matcher(mInputEmail.text.trim().toString()) //匹配邮箱
            if (!matcher.matches()) {
                FixedToastUtils.show(context, "请输入正确邮箱")
                return@setOnClickListener
            }

            // The trimmed address and all file ids go in one request; on success the dialog closes
            // and a confirmation toast appears.
            RestClient.get().sendFileByEmail(mInputEmail.text.trim().toString(), fileId)
                    .subscribe(
                            {
                                dialog.dismiss()
                                FixedToastUtils.show(context, "发送成功，请注意查收")
                            },
                            { error ->
                                dialog.dismiss()
                                // The dialog closes on any failure, but a message is shown only
                                // for QuavoRiaThrowable.
                                if (error is QuavoRiaThrowable) {
                                    FixedToastUtils.show(context, error.msg)
                                }
                                error.printStackTrace()
                            }
                    )
        }
    }

    /**
     * Accepts a local part of letters, digits, '_', '.' and '-', then '@', one or more domain
     * labels, and a final 2 to 6 character alphanumeric suffix.
     */
    val regex = "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}\$"

    /**
     * @identityByUserId 根据用户ID进行身份识别，跳转至用户详情页
     */
    fun identityByUserId(context: Context, userId: String?) {
        // A null user id does nothing; otherwise the user detail page opens.
        userId?.let { it ->
            UserDetailPageActivity.start(context, userId)
        }
    }

    /**
     * 除法运算
     *
     * @param numerator   分子（被除数）
     * @param denominator 分母（除数）
     * @param newPage     保留的小数点位数
     */
    fun divide(numerator: Long, denominator: Long, newPage: Int): Double {
        // Both operands go through double before BigDecimal. divide(1, 3, 2) gives 0.33 with
        // half-up rounding, and a zero denominator throws ArithmeticException.
        val n1 = BigDecimal(numerator.toDouble())//分子
        val n2 = BigDecimal(denominator.toDouble())//分母
        return n1.divide(n2, newPage, BigDecimal.ROUND_HALF_UP).toDouble()//保留小数，四舍五入
    }

    /**
     *
     * @readAssetsTxt 读取Assets文件夹下的单独TXT文件
     *
     */
    fun readAssetsTxt(context: Context, fileName: String): String {
        return try {
            // ".txt" is appended to the name, so callers pass the base name only.
            val input = context.assets.open("$fileName.txt")
            // The whole file is read with one read of available() bytes and decoded as UTF-8. Any
            // IOException returns a fixed policy title string instead.
            val size = input.available()
            val buffer = ByteArray(size)
            input.read(buffer)
            input.close()
            String(buffer, charset("utf-8"))
        } catch (e: IOException) {
            e.printStackTrace()
            "个人信息及隐私保护政策"
        }
    }

    /**
     * @isPhoneNumber 判断手机号合理性
     *
     * @phoneNumber 手机号
     *
     * @return 是否合理
     */
    fun isPhoneNumber(phoneNumber: String?): Boolean {
        // A mobile number is 11 digits starting with 1. A service number is 400, then one of 0, 1,
        // 6, 7, 8 or 9, then six digits. Null is matched as empty and fails both.
        val phone: Pattern = Pattern.compile("^[1][0-9]{10}$")
        val tel: Pattern = Pattern.compile("^400[016789]\\d{6}$")
        val phoneMatcher: Matcher = phone.matcher(phoneNumber ?: "")
        val telMatcher: Matcher = tel.matcher(phoneNumber ?: "")
        return phoneMatcher.matches() || telMatcher.matches()
    }


    /**
     * @isFastDoubleClick 判断快速点击
     *
     */
    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        // A second click 1 to 799 ms after the last accepted one counts as fast and leaves the
        // timestamp unchanged, so the window is measured from the accepted click. A gap of 0 ms
        // counts as a new click.
        if (1 <= timeD && timeD < 800) {
            return true
        }
        lastClickTime = time
        return false
    }

    /**
     * @validateRealName 验证姓名是否为中文
     *
     * @realName 真实姓名
     *
     * @return 是否为中文
     */
    fun validateRealName(realName: String): Boolean {
        // The name must be non-empty and consist only of characters in the CJK range U+4E00 to
        // U+9FA5; spaces or middle dots fail.
        val p = "^[\\u4e00-\\u9fa5]+\$"
        return Pattern.compile(p).matcher(realName).matches()
    }

    /**
     * @isTaxNum 验证税号格式
     *
     * @tax 税号
     *
     * @return 是否为合法格式
     */
    fun isTaxNum(tax: String): Boolean {
        // Every alternative is anchored at both ends, so find() succeeds only when the whole
        // string is 15, 18 or 20 uppercase letters or digits.
        val regex = "^[A-Z0-9]{15}$|^[A-Z0-9]{18}$|^[A-Z0-9]{20}$"
        val pat = Pattern.compile(regex)
        val mat = pat.matcher(tax)
        return mat.find()
    }

    fun uploadException(ip: String, netWorkType: String, errorMsg: String, errorUrl: String, versionCode: String) {
    }

    /**
     * 生成随机组合
     */
    fun randomCommon(min: Int, max: Int, n: Int): IntArray? {
        // Returns null when max < min or when more distinct values are asked for than the range
        // holds; n = 0 gives an empty array.
        if (n > max - min + 1 || max < min) {
            return null
        }
        val result = IntArray(n)
        var count = 0
        while (count < n) {
            // Picks a number in [min, max] and keeps it only if no earlier slot holds it. This
            // rejection loop slows down as n nears the range size, e.g. min 1, max 5, n 5.
            val num = (Math.random() * (max - min + 1)).toInt() + min
            var flag = true
            for (j in 0 until count) {
                if (num == result[j]) {
                    flag = false
                    break
                }
            }
            if (flag) {
                result[count] = num
                count++
            }
        }
        return result
    }

    /**
     * 剪切板
     */
    fun clipboard(copy: String, toastShow : String? = null) :Boolean {
        var isClip: Boolean
        try {
            val clipboardManager = App.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("Label", copy)
            clipboardManager.setPrimaryClip(clipData)
            // A null or empty toastShow falls back to the default success message.
            if (null == toastShow || toastShow == "") {
                FixedToastUtils.show(App.context, "复制成功")
            } else {
                FixedToastUtils.show(App.context, toastShow)
            }
            isClip = true
        } catch (e: Exception) {
            FixedToastUtils.show(App.context, "复制失败，请重试")
            isClip = false
        }
        return isClip
    }

    /**
     * 音效提醒
     */
    fun ringToneNotification(context: Context){
        // Plays the device's default notification sound once, through the context's ringtone.
        var notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        var r = RingtoneManager.getRingtone(context, notification)
        r.play()

    }

    fun addHeader(): MutableMap<String, String?> {
        // Version, device and device id headers are always present. The user id headers are added
        // only when they are non-empty, and the token only when a user is logged in.
        val headers = HashMap<String, String?>()
        headers["App-Version"] = WSConstant.instance.appVersion
        headers["App-UA"] = WSConstant.instance.deviceSize
        headers["App-DeviceId"] = WSConstant.instance.deviceId
        if (UserSessionCache.loginUserInfo != null) {
            if (!TextUtils.isEmpty(UserSessionCache.loginUserInfo?.userId)) {
                headers["Victory-UserId"] = UserSessionCache.loginUserInfo?.userId
            }
            if (!TextUtils.isEmpty(UserSessionCache.loginUserInfo?.hanukkahUserId)) {
                headers["Hanukkah-UserId"] = UserSessionCache.loginUserInfo?.hanukkahUserId
            }
            // The token comes from preferences rather than the session object and is put in even
            // if it is null.
            val token = PreferencesUtils.getStringPreference(App.context, "user.token")
            headers["token"] = token
        }
        return headers
    }
    fun addHeader4Legal():MutableMap<String,String?>{
        // Every key is always present. Only token falls back to an empty string; the other values
        // may be null when no legal session exists.
        val headers = HashMap<String, String?>()
        headers["App-Version"] = WSConstant.instance.appVersion
        headers["UA"] = WSConstant.instance.deviceSize
        val legalInfo = UserSessionCache.legalUserInfo
        headers["token"] = legalInfo?.token ?: ""
        headers["userName"] = legalInfo?.userName
        val loginInfo = UserSessionCache.loginUserInfo
        headers["roleId"] = legalInfo?.roleId?.toString()
        headers["phoneNum"] = loginInfo?.phone
        headers["companyId"] = legalInfo?.companyId?.toString()
        headers["companyName"] = legalInfo?.companyName
        headers["groupCompanyId"] = legalInfo?.groupCompanyId?.toString()
        // hanukkahUserId prefers the legal session value and falls back to the login session.
        headers["hanukkahUserId"] = legalInfo?.hanukkahUserId ?: loginInfo?.hanukkahUserId
        return headers
    }

    /**
     * Package names of app-store apps, kept as constants for callers that target a specific store.
     */
    const val QQ_STORE = "com.tencent.android.qqdownloader"
    const val HUA_WEI_STORE = "com.huawei.appmarket"
    const val XIAO_MI_STORE = "com.xiaomi.market"
    /**
     * && binds tighter than ||, so "V4" matches only with manufacturer Meitu and "m1metal" only
     * with Meizu; the other device names match regardless of manufacturer.
     */
    fun isStrangePhone() = DEVICE.equals("mx5", true) || DEVICE.equals("Redmi Note2", true) || DEVICE.equals("Z00A_1", true) || DEVICE.equals("hwH60-L02", true)
            || DEVICE.equals("hermes", true) || DEVICE.equals("V4", true) && MANUFACTURER.equals("Meitu", true) || DEVICE.equals("m1metal", true) && MANUFACTURER.equals("Meizu", true)

    fun isWeiXinAvlible(context: Context): Boolean {
        // Without READ_PHONE_STATE the method returns true at once. With it, the result is false
        // only if creating the WeChat API or querying its install state throws.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return try {
                val api = WXAPIFactory.createWXAPI(App.context, "YOUR_WECHAT_APP_ID", true)
                api.isWXAppInstalled
                true
            } catch (e: Exception) {
                false
            }
        }
        return true
    }

    /**
     * 延迟800毫秒关闭页面
     */
    fun finishView(activity: Activity) {
        // Handler() binds to the calling thread's Looper, so this must run on a thread with one,
        // normally the main thread. The activity finishes 800 ms later.
        Handler().postDelayed({ activity.finish() }, 800)
    }

    /**
     * 将以分为单位的价格格式化为元
     */
    fun formatPrice(price: Int): String? {
        // Converts a value in fen to yuan by inserting a point two digits from the end. 5 gives
        // "0.05", 45 gives "0.45" and 12345 gives "123.45".
        if (price < 10) {
            return "0.0$price"
        }
        if (price in 10..99) {
            return "0.$price"
        }
        if (price >= 100) {
            val str = price.toString()
            val index = str.length - 2
            return str.substring(0, index) + "." + str.substring(index)
        }
        return null
    }

    /**
     * 取拼接字符串中的第二段
     */
    fun getVideoCacheCourseIdOrCourseType(str: String?): String {
        var result = ""
        if (str != null) {
            // The second segment after splitting on the separator, or "" when there is none:
            // "abc&=&12" gives "12".
            val list = str.split(spliceCourseIdAndCourseType)
            if (list.size > 1) {
                result = list[1]
            }
        }
        return result
    }

    /**
     * 取拼接字符串中的第一段
     */
    fun getVideoCacheTitleOrPhoto(str: String?): String {
        if (str != null) {
            // split always returns at least one element, so a string without the separator comes
            // back whole.
            val list = str.split(spliceCourseIdAndCourseType)
            if (list.isNotEmpty()) {
                return list[0]
            }
        }
        return ""
    }

    /**
     * 验证邮箱格式
     */
    fun isEmail(email: String?): Boolean {
        val atom = "[a-z0-9!#\$%&'*+/=?^_`{|}~-]"
        val localPart = atom + "+(\\." + atom + "+)*"
        val localPattern = Pattern.compile(localPart, Pattern.CASE_INSENSITIVE)
        val domainPattern = Pattern.compile(localPart + "|\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\]", Pattern.CASE_INSENSITIVE)
        if (email != null && email.isNotEmpty()) {
            // Trailing empty pieces are dropped, so "a@" yields one part and fails; more than one
            // '@' also fails.
            val parts = email.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (2 != parts.size) {
                return false
            }
            if (!parts[0].endsWith(".") && !parts[1].endsWith(".")) {
                val domainParts = parts[1].split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (domainParts.size == 2) {
                    // Both parts are matched case-insensitively. Each must be runs of allowed
                    // characters separated by single dots.
                    if (!matchPart(parts[0], localPattern)) {
                        return false
                    }
                    return matchPart(parts[1], domainPattern)
                }
            }
        }
        return false
    }

    private fun matchPart(part: String, pattern: Pattern): Boolean {
        return pattern.matcher(part).matches()
    }

    /**
     * 验证链接格式
     */
    fun isUrl(url: String): Boolean {
        // The whole string must match: an http, https or ftp scheme, a host with at least one dot,
        // and an optional path that may not end in certain punctuation.
        return Pattern.compile("(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?")
                .matcher(url).matches()
    }

}

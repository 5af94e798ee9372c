/*
 * Bridges Flutter and native Android over the "com.quavoria.flutter/native" method channel.
 * onAttachedToEngine opens the channel and routes every call to onMethodCall, which switches on
 * the method name. Branches return the cached session as Gson JSON, store a logged-in user, log
 * analytics events, request permissions, share content, clear caches or start WeChat login.
 * Unknown names get notImplemented. UserSessionCache is the state shared with the rest of the app,
 * so the login calls here change what the later getters return.
 */
package com.quavoria.flutter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import college.utils.CollegeUtils
import college.utils.FlutterCallNative
import com.google.gson.Gson
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.util.WxHolder
import com.pelrivel.readlaw.wxapi.WXEntryActivity
import com.umeng.analytics.MobclickAgent
import com.quavoria.core.UserSessionCache
import com.quavoria.data.ArticleInfo
import com.quavoria.data.FullJudgementInfo
import com.quavoria.data.LawRegulationDetailInfo
import com.quavoria.data.LoginUserInfo
import com.quavoria.util.JsParams
import com.quavoria.util.PreferencesUtils
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class NativeChannelPlugin: FlutterPlugin, MethodCallHandler, ActivityAware {
  /// The MethodChannel that will the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached from the Activity
  private lateinit var channel : MethodChannel
  private var context: Context? = null
  private var activity: Activity? = null

  /**
   * Each branch replies synchronously; branches that start asynchronous work, such as permission
   * requests, sharing and WeChat auth, report success(true) at once rather than waiting for the
   * outcome.
   */
  override fun onMethodCall(call: MethodCall, result: Result) {
    when(call.method) {
      "isLogin" -> result.success(UserSessionCache.loginUserInfo != null)
      "getNativeUserModelJsonStr" -> result.success(Gson().toJson(UserSessionCache.loginUserInfo))
      "getNativeUserFullInfoModelJsonStr" -> result.success(Gson().toJson(UserSessionCache.fullUserInfo))
      "getNativeUserLawyerAuthStateModelJsonStr" -> result.success(Gson().toJson(UserSessionCache.authenticationCenterInfo))
      "getNativeUserCooperationModelJsonStr" -> result.success(Gson().toJson(UserSessionCache.userIdentity))
      "getNativeUserCollegeModelJsonStr" -> result.success(Gson().toJson(UserSessionCache.collegeLoginInfo))
      "loginSuccessSyncNativeJson" -> {
        // Arguments must be a map holding a LoginUserInfo JSON string under userModelJson; the
        // casts throw if the map or the value has another type or the key is missing.
        val params = call.arguments as HashMap<*, *>
        val userModelJson = params["userModelJson"] as String
        val userInfo = Gson().fromJson<LoginUserInfo>(userModelJson, LoginUserInfo::class.java)
        UserSessionCache.setLoginUserInfo(userInfo)
        CollegeUtils.onLogin()
        result.success(true)
      }
      "notifyNativeRegisterSuccess" -> {
        val params = call.arguments as HashMap<*, *>
        // Same flow as loginSuccessSyncNativeJson, but the JSON sits under userModelJsonMap, and
        // FlutterCallNative.autoLogin runs after the session is cached.
        val userModelJson = params["userModelJsonMap"] as String
        val userInfo = Gson().fromJson<LoginUserInfo>(userModelJson, LoginUserInfo::class.java)
        UserSessionCache.setLoginUserInfo(userInfo)
        CollegeUtils.onLogin()
        FlutterCallNative.autoLogin(App.getContext())
        result.success(true)
      }
      "requestHeaders" -> result.success(FlutterCallNative.buildHeaders())
      "MobClickWithEventName" -> {
        val params = call.arguments as HashMap<*, *>
        // The cast allows a null event name, which is passed as is to the Umeng analytics agent.
        MobclickAgent.onEvent(App.getContext(), params["eventName"] as String?)
        result.success(true)
      }
      "getNativePermissionOnApp" -> {
        // Stores the agree_privacy flag as true; no runtime permission is requested here.
        PreferencesUtils.setPreference(App.getContext(), "agree_privacy", true);
        result.success(true)
      }
      "requireNativePermissions" -> {
        val params = call.arguments as HashMap<*, *>
        val type = params["type"] as? String
        Log.d("native call", "requireNativePermissions, type = " + type)
        // Only type "1" triggers a request, for camera and external storage read/write with a
        // rationale message; any other or missing type does nothing but still replies true.
        if ("1" == type) {
          Acp.getInstance(App.getContext())
            .request(AcpOptions.Builder()
              .setRationalMessage("App将申请设备的摄像头和文件读写权限，用于拍摄头像或从相册中选取头像图片")
              .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
              .build(),
              object: AcpListener {
                override fun onGranted() {
                }

                // On denial a short toast is shown; the denied permission list is not inspected.
                override fun onDenied(permissions: List<String>) {
                  Toast.makeText(App.getContext(), "您拒绝了访问相机权限将无法上传头像,请允许使用相机", Toast.LENGTH_SHORT).show()
                }
              })
        }
        result.success(true)
      }
      "flutterGetNavtiveTotalCacheSize" -> {
        result.success(FlutterCallNative.getCacheSize2(App.getContext()))
      }
      "showShareUrlView" -> {
        // Accepts either a JSON string or a structured value; the latter is re-serialised with
        // Gson so both paths parse into JsParams the same way.
        val jsonParam = call.arguments as? String ?: Gson().toJson(call.arguments)
        val shareInfo = Gson().fromJson<JsParams>(jsonParam, JsParams::class.java)
        CollegeUtils.share(App.getContext(), shareInfo) { i, jsParams ->
          CollegeUtils.shareImage(i, jsParams)
        }
        result.success(true)
      }
      "mineSettingEventToClearCache" -> {
        FlutterCallNative.clearImageCache(App.getContext())
        result.success(true)
      }
      "messageUnReadCount" -> {
        val params = call.arguments as HashMap<*, *>
        if (params["unReadCount"] is Int) {
          val oldUnReadCount = params["unReadCount"] as Int
        }
        result.success(true)
      }
      "flutterLoginOut" -> {
        CollegeUtils.logout()
        result.success(true)
      }
      "showAndroidShare" -> {
        val params = call.arguments as HashMap<*, *>
        // The type picks which model class modelJson is parsed into before
        // CollegeUtils.shareByType; any other type shares nothing but still replies true.
        if (params["type"] == "article") {
          val articleInfo = Gson().fromJson<ArticleInfo>(params["modelJson"] as String, ArticleInfo::class.java)
          CollegeUtils.shareByType("article", articleInfo)
        } else if (params["type"] == "judgement") {
          val judgementInfo = Gson().fromJson<FullJudgementInfo>(params["modelJson"] as String, FullJudgementInfo::class.java)
          CollegeUtils.shareByType("judgement", judgementInfo)
        } else if (params["type"] == "regulation") {
          val regulationInfo = Gson().fromJson<LawRegulationDetailInfo>(params["modelJson"] as String, LawRegulationDetailInfo::class.java)
          CollegeUtils.shareByType("regulation", regulationInfo)
        }
        result.success(true)
      }
      "flutterWXAuthRequest" -> {
        // A new WeChat API object is created and registered for this request, whereas
        // flutterDetectWXInstalled queries the shared WxHolder.wxApi.
        val wxApi = WXAPIFactory.createWXAPI(App.getContext(), "YOUR_WECHAT_APP_ID", true)
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
        WXEntryActivity().onAuthWX(wxApi)
        result.success(true)
      }
      "flutterDetectWXInstalled" -> result.success(WxHolder.wxApi.isWXAppInstalled)
      else -> result.notImplemented()
    }
  }

  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    // Only the activity reference is kept; the other activity lifecycle callbacks leave it as is.
    this.activity = binding.activity
  }

  override fun onDetachedFromActivityForConfigChanges() {

  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {

  }

  override fun onDetachedFromActivity() {

  }

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    // The channel name must match the one used on the Flutter side, or calls never reach
    // onMethodCall.
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "com.quavoria.flutter/native")
    channel.setMethodCallHandler(this)
    this.context = flutterPluginBinding.applicationContext
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Clearing the handler stops further calls from reaching this plugin after the engine
    // detaches.
    channel.setMethodCallHandler(null)
  }
}

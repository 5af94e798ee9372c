/*
 * Opens Flutter pages through FlutterBoost from a route URL. Both public methods end in
 * openPageByUrl. The text before any "?" is looked up in pageRoutes, and a hit opens that page
 * with the given arguments. Otherwise a URL starting with PageMyCourse goes to a native
 * learning-summary screen. The result is true only when one of those branches ran without
 * throwing, so false covers both an unknown name and a failed open.
 */
package com.quavoria.flutter;

import android.content.Context;
import android.util.Log;

import college.utils.FlutterCallNative;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import java.util.HashMap;
import java.util.Map;

public class FlutterPageRouter {

    /**
     * Uses requestCode 0; call openPageByUrl to pass another.
     */
    public static boolean openPage(Context context, String url, Map urlParams) {
        return openPageByUrl(context, url, urlParams, 0);
    }

    public static boolean openPageByUrl(Context context, String url, Map urlParams, final int requestCode) {
        // The split runs before the try, so a null url throws to the caller. Only the text before
        // the first "?" names the page, and the query is dropped, not parsed:
        // "WSCouponDetailPage?id=3" looks up WSCouponDetailPage, and id reaches the page only
        // through urlParams. An empty url finds no route and returns false.
        String pageName = url.split("\\?")[0];
        Log.i("openPageByUrl", pageName);
        try {
            // Keys are names as they appear in URLs, and values are the names handed to
            // FlutterBoost; lookups are exact and case-sensitive.
            final String realPage = pageRoutes.get(pageName);
            // With no route, the else branch tests the whole url with startsWith, so
            // "PageMyCourse?tab=1" and any longer name starting with PageMyCourse both open the
            // native screen.
            if (realPage != null) {
                FlutterBoostRouteOptions.Builder builder = new FlutterBoostRouteOptions.Builder();
                // opaque(false) marks only this route as non-opaque; every other route keeps the
                // builder's default.
                if (pageName.equals("WSMixedDialogPage")) {
                    //针对这个路由处理特殊逻辑
                    builder.opaque(false);
                }
                // Gives the page an empty arguments map instead of null; only the local parameter
                // is reassigned, not the caller's variable.
                if (urlParams == null) {
                    urlParams = new HashMap<>();
                }
                FlutterBoostRouteOptions options = builder.pageName(realPage).arguments(urlParams).requestCode(requestCode).build();
                FlutterBoost.instance().open(options);
                return true;
            } else if (url.startsWith(myCoursePageName)){
                // 我的课程单独处理
                FlutterCallNative.INSTANCE.openLearningSummary(context);
                return true;
            }
        } catch (Throwable throwable) {
            // Any Throwable from the routing or the native call is logged with the page name and
            // turns into false instead of propagating.
            Log.e("openPageByUrl", "failed to open " + pageName, throwable);
        }
        return false;
    }

    public static final String myCoursePageName = "PageMyCourse";

    /**
     * Filled once by double-brace initialization when the class loads. Every current entry maps a
     * name to itself, and a name missing here can only open through the PageMyCourse branch.
     */
    public static final Map<String, String> pageRoutes = new HashMap<String, String>() {
        {
            put("WSHomeReadPage", "WSHomeReadPage");
            put("smalltoolsPage", "smalltoolsPage");
            put("WSLoginNavigator", "WSLoginNavigator");
            put("WSRegisterPage", "WSRegisterPage");
            put("WSForgotPasswordPage", "WSForgotPasswordPage");
            put("retrievalHomePage", "retrievalHomePage");
            put("WSCouponListUsablePage", "WSCouponListUsablePage");
            put("WSCouponListChoosedPage", "WSCouponListChoosedPage");
            put("WSMixedDialogPage", "WSMixedDialogPage");
            put("WSCouponDetailPage", "WSCouponDetailPage");
            put("myInvoiceMainPage", "myInvoiceMainPage");
            put("WSMainPage", "WSMainPage");
            put("WSCouponConversionPage", "WSCouponConversionPage");
            put("WSCouponListDisablePage", "WSCouponListDisablePage");
            put("WSCharlesPage", "WSCharlesPage");
            put("WSLoginPage", "WSLoginPage");
            put("WSHomeMoreArticlePage", "WSHomeMoreArticlePage");
            put("WSRetrievalInfomationPage", "WSRetrievalInfomationPage");
            put("WSWebviewCasePage", "WSWebviewCasePage");
            put("WSRetrievalResultReletedPage", "WSRetrievalResultReletedPage");
            put("WSRetrievalResultQuotePage", "WSRetrievalResultQuotePage");
            put("WSRetrievalConditionWatchPage", "WSRetrievalConditionWatchPage");
            put("WSHomeArticleDetailPageBLoC", "WSHomeArticleDetailPageBLoC");
            put("WSHomeCommentPageBLoC", "WSHomeCommentPageBLoC");
            put("WSHomeSingleSpecialColumnPage", "WSHomeSingleSpecialColumnPage");
            put("WSHomeMoreSpecialColumnPage", "WSHomeMoreSpecialColumnPage");
            put("WSWebviewPage", "WSWebviewPage");
            put("WSPersonalDetailPage", "WSPersonalDetailPage");
            put("WSMinePage", "WSMinePage");
            put("WSMineSettingPage", "WSMineSettingPage");
            put("WSMineUserInfo", "WSMineUserInfo");
            put("WSMineSettingIdentityChoosedPage", "WSMineSettingIdentityChoosedPage");
            put("WSMineSettingIdentityAuthPage", "WSMineSettingIdentityAuthPage");
            put("WSMineUserInfoNamePage", "WSMineUserInfoNamePage");
            put("WSMineUserInfoCompanyPage", "WSMineUserInfoCompanyPage");
            put("WSMineUserInfoIntrodutionPage", "WSMineUserInfoIntrodutionPage");
            put("WSMineSettingAccountPage", "WSMineSettingAccountPage");
            put("WSMineSettingChangePasswordPage", "WSMineSettingChangePasswordPage");
            put("WSMineSettingBindPhonePage", "WSMineSettingBindPhonePage");
            put("WSMineSettingChangePhonePage", "WSMineSettingChangePhonePage");
            put("WSMineSettingBindEmailPage", "WSMineSettingBindEmailPage");
            put("WSInvoiceListContainerPage", "WSInvoiceListContainerPage");
            put("WSInvoiceHistoryPage", "WSInvoiceHistoryPage");
            put("WSInvoiceHistoryDetailPage", "WSInvoiceHistoryDetailPage");
            put("WSInvoiceInputMainPage", "WSInvoiceInputMainPage");
            put("WSInvoiceSuccessPage", "WSInvoiceSuccessPage");
            put("WSInvoiceInputMorePage", "WSInvoiceInputMorePage");
            put("WSInvoiceInputDetailPage", "WSInvoiceInputDetailPage");
            put("WSInvoiceHistoryDetailOrdersPage", "WSInvoiceHistoryDetailOrdersPage");
            put("WSJudgementDetailPage", "WSJudgementDetailPage");
            put("WSRegulationDetailPage", "WSRegulationDetailPage");
            put("WSFavoriteInFolderPage", "WSFavoriteInFolderPage");
            put("WSFavoriteNewFolderPage", "WSFavoriteNewFolderPage");
            put("WSRetrievalDetailCaseHistoryPage", "WSRetrievalDetailCaseHistoryPage");
            put("WSMessageHomePage", "WSMessageHomePage");
            put("WSMessageDetailPage", "WSMessageDetailPage");
            put("WSSplashAdPage", "WSSplashAdPage");
        }
    };
}

// Stand-in for the old Weibo SDK (com.sina.weibo.sdk.api.share.BaseResponse): the Weibo app's answer.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
}

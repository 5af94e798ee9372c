// Stand-in for the old Weibo SDK (com.sina.weibo.sdk.auth.Oauth2AccessToken): a signed-in Weibo session
// (none is made here).
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
}

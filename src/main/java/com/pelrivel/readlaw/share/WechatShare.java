/*
 * Declares an empty public class with no members.
 */
package com.pelrivel.readlaw.share;

public class WechatShare {
}

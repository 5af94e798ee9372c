// Stand-in for the old Weibo SDK (com.sina.weibo.sdk.api.ImageObject): the image of a Weibo share.
package com.sina.weibo.sdk.api;

public class ImageObject extends BaseMediaObject {
}

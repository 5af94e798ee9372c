// Stand-in for the old LeanCloud storage SDK (com.avos.avoscloud.AVObject): a stored object.
package com.avos.avoscloud;

public class AVObject {
}

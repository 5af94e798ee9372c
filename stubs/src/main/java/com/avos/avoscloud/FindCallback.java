// Stand-in for the old LeanCloud storage SDK (com.avos.avoscloud.FindCallback): the outcome of a query.
package com.avos.avoscloud;

import java.util.List;

public abstract class FindCallback<T extends AVObject> {
    public abstract void done(List<T> objects, AVException e);
}

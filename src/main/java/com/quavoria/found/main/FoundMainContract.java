/*
 * Pairs a destroyable presenter that loads data with a view offering only LoadingView's calls.
 */
package com.quavoria.found.main;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;

public interface FoundMainContract {

    interface FoundMainPresenter extends Destroyable {
        void loadData();
    }

    interface FoundMainView extends LoadingView {
    }
}

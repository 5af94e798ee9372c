/*
 * Pairs a view that can show loading and a regulation's detail with a destroyable presenter that
 * loads that detail by a non-null law id.
 */
package com.quavoria.hanukkah.regulation.detail;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.data.LawRegulationDetailInfo;

import org.jetbrains.annotations.NotNull;

public interface RegulationDetailContract {
    interface RegulationDetailView extends LoadingView {
        void showRegulationDetail(@NotNull LawRegulationDetailInfo lawRegulationDetailInfo);
    }

    interface RegulationDetailPresenter extends Destroyable {

        void loadRegulationDetail(@NotNull String lawId);
    }
}

/*
 * Defines how a judgement detail view and its presenter talk. The presenter looks up one judgement
 * and runs keyword searches with conditions. The view receives a FullJudgementInfo and a
 * judgementFavResult callback that carries no data.
 */
package com.quavoria.hanukkah.judgement.detail;

import android.widget.Button;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.data.FullJudgementInfo;
import com.quavoria.data.SearchCondition;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface JudgementDetailContract {

    interface JudgementDetailPresenter extends Destroyable {

        /**
         * Every argument is nullable, so implementations must cope with any of them being absent.
         */
        void searchJudgementDetail(@Nullable String judgementId, @Nullable Integer collection, @Nullable String caseType, @Nullable String caseCode, @Nullable String judgementCourt, @Nullable String publishDate);

        /**
         * Only keywords is non-null; offset and limit are boxed Integers that may be null, so
         * implementations must check them before unboxing.
         */
        void searchWithConditions(@NotNull String keywords, @Nullable List<SearchCondition> searchConditions, @Nullable Integer offset, @Nullable Integer limit, @Nullable Button loadingButton);
    }

    interface JudgementDetailView2 extends LoadingView {

        void onJudgementInfo(@NotNull FullJudgementInfo fullJudgementInfo);

        void judgementFavResult();
    }

}

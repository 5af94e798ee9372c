package favorite;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.network.data.FavoritesFoldersResponse;
import com.quavoria.network.data.TiantongCodeInfo;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface FavoritesFoldersContract {

    public interface FavoritesCallback extends LoadingView {
        void showFavoritesFolders(@NonNull FavoritesFoldersResponse favoritesFoldersResponse);

        void deleteResult();

        void purchasedCodeResult(@Nullable List<TiantongCodeInfo> purchasedCodes);

        void favoriteResult(int status);
    }

    public interface FavoritesFoldersPresenter extends Destroyable {

        public final class DefaultImpls {
            /**
             * defaultsMask is a bitmask of omitted arguments, one bit per parameter in order. Bit 256 is the
             * ninth parameter, sourceType, and only sourceType has a default.
             */
            public static void favoritesFolderJudgement(FavoritesFoldersPresenter presenter, List<String> folderIds, String judgementId, String title, String court, String caseNumber, String trialRound, String caseType, String judgementDate, int sourceType, int defaultsMask, Object superCall) {
                int resolvedSourceType;
                // A non-null superCall always throws, so callers pass null.
                if (superCall != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: favoritesFolderJudgement");
                }
                // The sourceType defaults to 3 when its bit is set in the mask.
                if ((defaultsMask & 256) != 0) {
                    resolvedSourceType = 3;
                } else {
                    resolvedSourceType = sourceType;
                }
                // Every argument except sourceType is forwarded unchanged, whatever the mask says.
                presenter.favoritesFolderJudgement(folderIds, judgementId, title, court, caseNumber, trialRound, caseType, judgementDate, resolvedSourceType);
            }

            /**
             * Same scheme as favoritesFolderJudgement, but sourceType is the eighth parameter here, so
             * its mask bit is 128.
             */
            public static void favoritesFolderLawRegulation(FavoritesFoldersPresenter presenter, List<String> folderIds, String lawRegulationId, String title, String effectiveLevel, String publishDepartment, String publishDate, String effectiveDate, int sourceType, int defaultsMask, Object superCall) {
                int resolvedSourceType;
                if (superCall != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: favoritesFolderLawRegulation");
                }
                // The sourceType defaults to 3 when its bit is set in the mask.
                if ((defaultsMask & 128) != 0) {
                    resolvedSourceType = 3;
                } else {
                    resolvedSourceType = sourceType;
                }
                presenter.favoritesFolderLawRegulation(folderIds, lawRegulationId, title, effectiveLevel, publishDepartment, publishDate, effectiveDate, resolvedSourceType);
            }
        }

        void getFavoritesFolders(@Nullable String id, @Nullable Integer type);

        void deleteFavoriteFolder(@NonNull String id);

        void purchasedCode();

        void favoritesFolderJudgement(@Nullable List<String> folderIds, @Nullable String judgementId, @Nullable String title, @Nullable String court, @Nullable String caseNumber, @Nullable String trialRound, @Nullable String caseType, @Nullable String judgementDate, int sourceType);

        void favoritesFolderLawRegulation(@Nullable List<String> folderIds, @Nullable String lawRegulationId, @Nullable String title, @Nullable String effectiveLevel, @Nullable String publishDepartment, @Nullable String publishDate, @Nullable String effectiveDate, int sourceType);
    }
}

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
             * i2 is a bitmask of omitted arguments, one bit per parameter in order. Bit 256 is the
             * ninth parameter, limit, and only limit has a default.
             */
            public static void favoritesFolderJudgement(FavoritesFoldersPresenter favoritesFoldersView, List<String> list, String str, String str2, String str3, String str4, String str5, String str6, String str7, int i, int i2, Object obj) {
                int i3;
                // A non-null obj always throws, so callers pass null.
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: favoritesFolderJudgement");
                }
                // The limit defaults to 3 when its bit is set in the mask.
                if ((i2 & 256) != 0) {
                    i3 = 3;
                } else {
                    i3 = i;
                }
                // Every argument except limit is forwarded unchanged, whatever the mask says.
                favoritesFoldersView.favoritesFolderJudgement(list, str, str2, str3, str4, str5, str6, str7, i3);
            }

            /**
             * Same scheme as favoritesFolderJudgement, but limit is the eighth parameter here, so
             * its mask bit is 128.
             */
            public static void favoritesFolderLawRegulation(FavoritesFoldersPresenter favoritesFoldersView, List<String> list, String str, String str2, String str3, String str4, String str5, String str6, int i, int i2, Object obj) {
                int i3;
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: favoritesFolderLawRegulation");
                }
                // The limit defaults to 3 when its bit is set in the mask.
                if ((i2 & 128) != 0) {
                    i3 = 3;
                } else {
                    i3 = i;
                }
                favoritesFoldersView.favoritesFolderLawRegulation(list, str, str2, str3, str4, str5, str6, i3);
            }
        }

        void showFolderUpdate(@Nullable String folderId, @Nullable Integer count);

        void showError(@NonNull String message);

        void hideLoading();

        void favoritesFolderJudgement(@Nullable List<String> labels, @Nullable String keyword, @Nullable String category, @Nullable String category_id, @Nullable String source, @Nullable String before, @Nullable String after, @Nullable String sort, int limit);

        void favoritesFolderLawRegulation(@Nullable List<String> labels, @Nullable String keyword, @Nullable String law_level_id, @Nullable String region_id, @Nullable String category, @Nullable String before, @Nullable String after, int limit);
    }
}

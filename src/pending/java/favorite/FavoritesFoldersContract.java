package favorite;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.network.data.FavoritesFoldersResponse;
import com.quavoria.network.data.TiantongCodeInfo;

import java.util.List;

import y4.d_2;
import y4.e_2;

public interface FavoritesFoldersContract {

    public interface FavoritesCallback extends LoadingView {
        void showFavoritesFolders(@d_2 FavoritesFoldersResponse favoritesFoldersResponse);

        void deleteResult();

        void purchasedCodeResult(@e_2 List<TiantongCodeInfo> purchasedCodes);

        void favoriteResult(int status);
    }

    public interface FavoritesFoldersView extends Destroyable {

        public final class DefaultImpls {
            /**
             * i2 is a bitmask of omitted arguments, one bit per parameter in order. Bit 256 is the
             * ninth parameter, limit, and only limit has a default.
             */
            public static void favoritesFolderJudgement(FavoritesFoldersView favoritesFoldersView, List<String> list, String str, String str2, String str3, String str4, String str5, String str6, String str7, int i, int i2, Object obj) {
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
                favoritesFoldersView.favoritesFolderJudgement2(list, str, str2, str3, str4, str5, str6, str7, i3);
            }

            /**
             * Same scheme as favoritesFolderJudgement, but limit is the eighth parameter here, so
             * its mask bit is 128.
             */
            public static void favoritesFolderLawRegulation(FavoritesFoldersView favoritesFoldersView, List<String> list, String str, String str2, String str3, String str4, String str5, String str6, int i, int i2, Object obj) {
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
                favoritesFoldersView.favoritesFolderLawRegulation2(list, str, str2, str3, str4, str5, str6, i3);
            }
        }

        void showFolderUpdate(@e_2 String folderId, @e_2 Integer count);

        void showError(@d_2 String message);

        void hideLoading();

        void favoritesFolderJudgement2(@e_2 List<String> labels, @e_2 String keyword, @e_2 String category, @e_2 String category_id, @e_2 String source, @e_2 String before, @e_2 String after, @e_2 String sort, int limit);

        void favoritesFolderLawRegulation2(@e_2 List<String> labels, @e_2 String keyword, @e_2 String law_level_id, @e_2 String region_id, @e_2 String category, @e_2 String before, @e_2 String after, int limit);
    }
}

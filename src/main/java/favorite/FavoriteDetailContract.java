/*
 * Declares the contract between a favorite-folder detail screen and its presenter. The presenter
 * takes requests keyed by id strings, and the view offers showFavoriteDetail and
 * deleteFavoriteResult to receive a folder's detail and a deletion outcome.
 */
package favorite;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.network.data.FavoriteFolderDetailResponse;

import androidx.annotation.NonNull;

public interface FavoriteDetailContract {

    public interface FavoriteDetailView extends LoadingView {
        void showFavoriteDetail(@NonNull FavoriteFolderDetailResponse favoriteFolderDetailResponse);

        void deleteFavoriteResult();
    }

    public interface FavoriteDetailPresenter extends Destroyable {
        void getFolderDetail(@NonNull String id);

        void updateNote(@NonNull String id, @NonNull String content);

        void moveFavorite(@NonNull String id, @NonNull String targetFolder, @NonNull String sourceFolder);

        void renameFolder(@NonNull String id, @NonNull String content);
    }
}

package favorite;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.network.data.FavoriteFolderDetailResponse;

import y4.d_2;

/**
 * Pairs the favorite detail view, a LoadingView, with its presenter, which is Destroyable.
 */
public interface FavoriteDetailContract {

    public interface FavoriteDetailView extends LoadingView {
        void showFavoriteDetail(@d_2 FavoriteFolderDetailResponse favoriteFolderDetailResponse);

        void deleteFavoriteResult();
    }

    public interface FavoriteDetailPresenter extends Destroyable {
        void removeFavorite(@d_2 String id);

        void updateNote(@d_2 String id, @d_2 String content);

        /**
         * Takes both the target and the source folder.
         */
        void moveFavorite(@d_2 String id, @d_2 String targetFolder, @d_2 String sourceFolder);

        void renameFolder(@d_2 String id, @d_2 String content);
    }
}

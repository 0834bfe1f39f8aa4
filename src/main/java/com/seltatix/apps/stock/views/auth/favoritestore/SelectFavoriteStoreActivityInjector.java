/*
 * Implemented by the component that FavoriteStoreActivityBase casts to when it injects the
 * activity.
 */
package com.seltatix.apps.stock.views.auth.favoritestore;

public interface SelectFavoriteStoreActivityInjector {
    void inject(SelectFavoriteStoreActivity activity);
}

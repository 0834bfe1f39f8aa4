/*
 * Implemented by the component that FavoriteStoreFragmentBase casts to when it injects the
 * fragment.
 */
package com.seltatix.apps.stock.views.auth.favoritestore;

public interface SelectFavoriteStoreFragmentInjector {
    void inject(SelectFavoriteStoreFragment fragment);
}

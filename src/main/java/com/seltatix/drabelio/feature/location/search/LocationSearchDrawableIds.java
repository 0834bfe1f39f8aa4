package com.seltatix.drabelio.feature.location.search;

import com.zipscene.mobile.sns.R;

/**
 * Ids read from R, so they follow the drawables of those names.
 */
public final class LocationSearchDrawableIds {

    /**
     * The drawable with resource ID 'R.drawable.ic_location_search_teir_one'
     */
    public static final int iconOne = R.drawable.ic_location_search_teir_one;


    /**
     * The drawable with resource ID 'R.drawable.ic_location_search_teir_two'
     */
    public static final int iconTwo = R.drawable.ic_location_search_teir_two;
}

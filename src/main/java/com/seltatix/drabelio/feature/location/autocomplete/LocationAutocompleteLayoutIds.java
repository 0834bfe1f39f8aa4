package com.seltatix.drabelio.feature.location.autocomplete;

import com.zipscene.mobile.sns.R;

/**
 * Layout ids read from R, so they follow the layouts of those names.
 */
public final class LocationAutocompleteLayoutIds {

    /**
     * The layout with resource ID 'R.layout.activity_content_with_appbar'
     */
    public static final int layoutOne = R.layout.activity_content_with_appbar;

    /**
     * The layout with resource ID 'R.layout.fragment_location_search_result_holder'
     */
    public static final int layoutTwo = R.layout.fragment_location_search_result_holder;

}

package com.seltatix.drabelio.feature.location.autocomplete;

import com.zipscene.mobile.sns.R;

/**
 * Ids read from R. Renaming a drawable needs the matching constant changed here.
 */
public final class LocationAutocompleteIconIds {

    /**
     * The icon with resource ID 'R.drawable.ic_baseline_my_location_24'
     */
    public static final int iconOne = R.drawable.ic_baseline_my_location_24;

    /**
     * The icon with resource ID 'R.drawable.ic_baseline_location_searching_24'
     */
    public static final int iconTwo = R.drawable.ic_baseline_location_searching_24;

    /**
     * The icon with resource ID 'R.drawable.ic_baseline_location_on_24'
     */
    public static final int iconThree = R.drawable.ic_baseline_location_on_24;

    /**
     * The drawable with resource ID 'R.drawable.selection_background_wripple'
     */
    public static final int iconFour = R.drawable.selection_background_wripple;


}

package com.seltatix.drabelio.feature.location.autocomplete;

import com.zipscene.mobile.sns.R;

/**
 * AppCompatActivity needs a Theme.AppCompat descendant, which this style is.
 */
public final class LocationAutocompleteStyleIds {

    /**
     * The style with resource ID 'R.style.Theme_AppCompat_Dark_NoActionBar'
     */
    public static final int styleOne = R.style.Theme_AppCompat_Dark_NoActionBar;

}

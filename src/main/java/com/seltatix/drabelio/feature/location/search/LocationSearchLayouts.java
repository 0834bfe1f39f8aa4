/*
 * Gathers the R.layout ids of the location search screens in one class. Each field holds the same
 * int as its R.layout field.
 */
package com.seltatix.drabelio.feature.location.search;

import com.zipscene.mobile.sns.R;

/** Layouts of the location search screens. */
public final class LocationSearchLayouts {
    public static final int locationSearchMap = R.layout.location_search_map;
    public static final int locationList = R.layout.location_list;
    public static final int locationItem = R.layout.location_item;
    public static final int locationIcon = R.layout.location_icon;
    public static final int locationCard = R.layout.location_card;
    /**
     * This is a layout id and has no relation to LocationSearchIds.emptyState, which is a view id.
     */
    public static final int emptyState = R.layout.empty_state;

    private LocationSearchLayouts() {
    }
}

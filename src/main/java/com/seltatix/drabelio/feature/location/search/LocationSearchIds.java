/*
 * Gives location search code one class to take R view ids from, under short field names. Each
 * field holds the same int as the R.id field it copies, so findViewById works the same with either
 * one. Android gives every view id name a single value for the whole app. Because of that, a
 * generic name here matches the view of that name in whichever layout is searched.
 */
package com.seltatix.drabelio.feature.location.search;

import com.zipscene.mobile.sns.R;

/** View ids of the location search layouts. */
public final class LocationSearchIds {
    /**
     * Generic ids such as label, icon, button and container can sit in several layouts.
     * findViewById returns the first matching view in the hierarchy it searches, so look them up
     * on the right parent view.
     */
    public static final int titleView = R.id.titleView;
    public static final int titleText = R.id.titleText;
    public static final int tabs = R.id.tabs;
    public static final int subtitleText = R.id.subtitleText;
    public static final int statusText = R.id.statusText;
    public static final int priceText = R.id.priceText;
    public static final int pager = R.id.pager;
    public static final int mapToggle = R.id.mapToggle;
    public static final int mapFrame = R.id.mapFrame;
    public static final int mapFab = R.id.mapFab;
    public static final int listFrame = R.id.listFrame;
    public static final int linkText = R.id.linkText;
    public static final int label = R.id.label;
    public static final int image = R.id.image;
    public static final int icon = R.id.icon;
    public static final int hoursText = R.id.hoursText;
    public static final int guideline = R.id.guideline;
    public static final int flow = R.id.flow;
    public static final int fab = R.id.fab;
    public static final int emptyText = R.id.emptyText;
    public static final int emptyState = R.id.emptyState;
    public static final int divider = R.id.divider;
    public static final int distanceText = R.id.distanceText;
    public static final int contentFrame = R.id.contentFrame;
    public static final int container = R.id.container;
    public static final int button = R.id.button;
    public static final int appBar = R.id.appBar;
    public static final int addressText = R.id.addressText;

    /**
     * Screen-specific ids, with one container id for each offer option named.
     */
    public static final int offersDeliveryContainer = R.id.offersDeliveryContainer;
    public static final int offersDriveThroughContainer = R.id.offersDriveThroughContainer;
    public static final int offersTakeoutContainer = R.id.offersTakeoutContainer;
    public static final int offersCurbsideContainer = R.id.offersCurbsideContainer;
    public static final int offersCarhopContainer = R.id.offersCarhopContainer;
    public static final int searchThisAreaButton = R.id.searchThisAreaButton;
    public static final int mapContainer = R.id.mapContainer;
    public static final int searchContainer = R.id.searchContainer;

    /**
     * The private constructor keeps the class to constants only.
     */
    private LocationSearchIds() {
    }
}

/*
 * Dashboard menu entries. Constant order sets ordinal() and values() order, so reordering changes
 * both.
 */
package com.seltatix.apps.stock.views.dashboard;

public enum DashboardMenuItem {
    Settings,
    Facebook,
    Twitter,
    Instagram,
    EditProfile,
    Inbox,
    ManagePayments,
    ManageAddresses,
    CloseMenu,
    LogIn,
    SignOut,
    SignUp,
    Offers,
    Rewards,
    RecentOrders,
    FavoriteOrders,
    AccountHistory,
    AboutUs,
    PrivacyPolicy,
    TermsConditions,
    FAQ,
    ContactUs,
    NutritionalInfo,
    WebSite
}

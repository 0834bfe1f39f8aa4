/*
 * Gathers the injector and entry-point interfaces of many screens, including review, onboarding,
 * location, checkout, curbside, offers, product details, orders, payments, profile, settings, scan
 * and store views, into one abstract type. The same type also implements Hilt's FragmentComponent,
 * DefaultViewModelFactories.FragmentEntryPoint and the GeneratedComponent marker. Because the body
 * is empty, every method declared by those interfaces stays abstract here, and only a concrete
 * subclass can supply them. An object of such a subclass can be cast to any one of the listed
 * interfaces, so each screen reaches its own injection method through the same component.
 */
package api.client;

import app.location.LocationEntryPoint;
import app.onboarding.screens.OnboardingEntryPoint;
import app.review.ReviewEntryPoint;
import app.review.ReviewPromptInjector;
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreFragmentInjector;
import com.seltatix.apps.stock.views.history.AccountHistoryFragmentInjector;
import com.seltatix.apps.stock.views.home.order.dashboard.DashboardHomeFragmentInjector;
import com.seltatix.apps.stock.views.home.order.dashboard.rewards.ChooseRewardAmountFragmentInjector;
import com.seltatix.apps.stock.views.home.order.dashboard.rewards.ScanRedemptionResultFragmentInjector;
import com.seltatix.apps.stock.views.inbox.InboxFragmentInjector;
import com.seltatix.apps.stock.views.order.checkout.CheckoutFragmentInjector;
import com.seltatix.apps.stock.views.order.checkout.success.CheckoutSuccessFragmentInjector;
import com.seltatix.apps.stock.views.order.curbside.view.CurbsideAsapFragmentInjector;
import com.seltatix.apps.stock.views.order.curbside.view.CurbsideScheduledFragmentInjector;
import com.seltatix.apps.stock.views.order.offers.DashboardOffersInjector;
import com.seltatix.apps.stock.views.order.offers.OfferDetailsInjector;
import com.seltatix.apps.stock.views.order.product.ProductDetailsFragmentInjector;
import com.seltatix.apps.stock.views.order.product.modifiers.nested.NestedModifierFragmentInjector;
import com.seltatix.apps.stock.views.order.recent.OrderDetailFragmentInjector;
import com.seltatix.apps.stock.views.order.recent.RecentOrdersInjector;
import com.seltatix.apps.stock.views.payments.ManagePaymentMethodsFragmentInjector;
import com.seltatix.apps.stock.views.profile.settings.AppSettingsEntryPoint;
import com.seltatix.apps.stock.views.profile.user.AppProfileEntryPoint;
import com.seltatix.apps.stock.views.scan.DashboardScanEntryPoint;
import com.seltatix.apps.stock.views.scan.ScanFragmentEntryPoint;
import com.seltatix.apps.stock.views.scan.ScanLoyaltyModalEntryPoint;
import com.seltatix.apps.stock.views.store.detail.StoreDetailInjector;
import com.seltatix.drabelio.feature.location.search.LocationSearchInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A screen's injector takes part in this component only while its interface stays in this list.
 * Because one class must implement every listed interface, methods with the same signature in two
 * interfaces need compatible return types, or none of this compiles. The order of the list has no
 * effect in Java.
 */
public abstract class AbstractScreen implements ReviewEntryPoint,
        ReviewPromptInjector,
        SelectFavoriteStoreFragmentInjector,
        AccountHistoryFragmentInjector,
        DashboardHomeFragmentInjector,
        ChooseRewardAmountFragmentInjector,
        ScanRedemptionResultFragmentInjector,
        InboxFragmentInjector,
        LocationEntryPoint,
        OnboardingEntryPoint,
        CheckoutFragmentInjector,
        CheckoutSuccessFragmentInjector,
        CurbsideAsapFragmentInjector,
        CurbsideScheduledFragmentInjector,
        DashboardOffersInjector,
        OfferDetailsInjector,
        ProductDetailsFragmentInjector,
        NestedModifierFragmentInjector,
        OrderDetailFragmentInjector,
        RecentOrdersInjector,
        ManagePaymentMethodsFragmentInjector,
        AppSettingsEntryPoint,
        AppProfileEntryPoint,
        DashboardScanEntryPoint,
        ScanFragmentEntryPoint,
        ScanLoyaltyModalEntryPoint,
        StoreDetailInjector,
        LocationSearchInjector,
        app.location2.AppComponent,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
}

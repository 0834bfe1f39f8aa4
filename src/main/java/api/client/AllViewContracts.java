/*
 * Gathers the app's activity-level injector and entry-point interfaces from two feature package
 * trees into one abstract type, together with Hilt's ActivityComponent, the activity view-model
 * factory entry point, the fragment component builder entry point and the GeneratedComponent
 * marker. It declares no members of its own, so any concrete subclass must implement every
 * abstract method these interfaces declare.
 */
package api.client;

public abstract class AllViewContracts implements com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreActivityInjector,
        com.seltatix.apps.stock.views.dashboard.DashboardActivityInjector,
        com.seltatix.apps.stock.views.debugpanel.DebugPanelInjector,
        com.seltatix.apps.stock.views.fiserv.FiServAddCreditCardInjector,
        com.seltatix.apps.stock.views.onboarding.OnBoardingActivityInjector,
        com.seltatix.apps.stock.views.profile.password.ForgotPasswordEntryPoint,
        com.seltatix.apps.stock.views.resolver.ScreenResolutionEntryPoint,
        com.seltatix.apps.stock.views.scan.ScanBarCodeEntryPoint,
        com.seltatix.drabelio.feature.authentication.signup.SignUpActivityInjector,
        com.seltatix.drabelio.feature.location.autocomplete.LocationAutocompleteInjector,
        com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardInjector,
        com.seltatix.drabelio.feature.paymentmethods.add.giftcards.AddGiftCardInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}

/*
 * Builds the NavDirections objects that the navigation library uses to fire the app's global
 * actions and pass their arguments. Each nested class keeps its arguments in a private HashMap
 * keyed by the same strings it writes into the Bundle, so getters, getArguments, equals, hashCode
 * and toString all read one store. A caller takes an object from a static factory, may chain
 * setters on it, and hands it to navigation, which reads getActionId and getArguments.
 * getArguments fills a default for any key the map lacks, while getters return the raw map value,
 * so a getter and the bundle can differ for an unset key.
 */
package api.client;

import android.os.Bundle;
import android.os.Parcelable;

import com.seltatix.apps.stock.views.home.order.SelectStoreTab;
import com.seltatix.apps.stock.views.home.order.dashboard.HomePage;
import com.seltatix.apps.stock.views.store.DeliveryAddressWrapper;
import com.seltatix.apps.stock.views.store.StoreWrapper;
import com.zipscene.mobile.sns.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Factory methods for the global navigation actions. Actions that take no arguments come back as
 * ActionOnlyNavDirections built from a resource id alone. Actions that take arguments use the nested classes below.
 * Those classes have private constructors, so these methods are the only way to create them.
 */
public class NavActions {
    /**
     * This and the next nine factories each wrap only a resource id and carry no arguments.
     */
    public static androidx.navigation.NavDirections historyAction() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.nav_action_global_history);
    }

    public static androidx.navigation.NavDirections openMenuAction() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.nav_action_global_open_menu);
    }

    public static androidx.navigation.NavDirections scanAction() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.nav_action_global_scan);
    }

    public static androidx.navigation.NavDirections userProfileAction() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.nav_action_global_user_profile);
    }

    public static androidx.navigation.NavDirections settingsAction() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.nav_action_global_settings);
    }

    public static androidx.navigation.NavDirections startOrderTimeSelectionAction() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.nav_action_global_StartOrderTimeSelection);
    }

    public static androidx.navigation.NavDirections managePaymentMethodsAction() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.nav_action_global_manage_payment_methods);
    }

    public static androidx.navigation.NavDirections inboxAction() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.nav_action_global_inbox);
    }

    public static androidx.navigation.NavDirections manageDeliveryAddressesAction() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.nav_action_global_manage_delivery_addresses);
    }

    public static androidx.navigation.NavDirections rewardsAction() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.nav_action_global_rewards);
    }

    /**
     * Returns an action whose page is unset; chain setPage to choose one, otherwise the bundle
     * carries HomePage.Unspecified.
     */
    public static DashboardHomeAction dashboardHomeAction() {
        return new DashboardHomeAction();
    }

    /**
     * The store wrapper is required: a null param makes the constructor throw
     * IllegalArgumentException, so the returned action always holds a store.
     */
    public static ChangeHandoffModeAction changeHandoffModeAction(StoreWrapper param) {
        return new ChangeHandoffModeAction(param);
    }

    /**
     * A null param throws IllegalArgumentException from the constructor; otherwise the wrapper is
     * stored under deliveryWrapper.
     */
    public static ChangeHandoffDeliveryToPickupAction changeHandoffDeliveryToPickupAction(DeliveryAddressWrapper param) {
        return new ChangeHandoffDeliveryToPickupAction(param);
    }

    /**
     * Same non-null rule as changeHandoffModeAction, but the action resolves to the handoff
     * selection destination.
     */
    public static StartOrderHandoffSelectionAction startOrderHandoffSelectionAction(
            StoreWrapper param) {
        return new StartOrderHandoffSelectionAction(param);
    }

    /**
     * All four store-details arguments start unset and only the store wrapper can be set
     * afterwards, so storeId and storeNumber reach the bundle as empty strings and isSelecting as
     * false.
     */
    public static StoreDetailsAction storeDetailsAction() {
        return new StoreDetailsAction();
    }

    /**
     * handOffMode starts unset and goes out as CarryOut until setHandOffMode is called.
     */
    public static ChangeBasketStoreAction changeBasketStoreAction() {
        return new ChangeBasketStoreAction();
    }

    /**
     * forwardToCheckout starts unset and goes out as false until setForwardToCheckout is called.
     */
    public static ChangeBasketTimeAction changeBasketTimeAction() {
        return new ChangeBasketTimeAction();
    }

    /**
     * StartOrderAction has no setter, so its handOffMode stays unset and the bundle always carries
     * CarryOut.
     */
    public static StartOrderAction startOrderAction() {
        return new StartOrderAction();
    }

    /**
     * OpenBasketAction has no setter, so the transfer disclaimer stays unset.
     */
    public static OpenBasketAction openBasketAction() {
        return new OpenBasketAction();
    }


    /**
     * Directions to the basket with one optional string argument. Nothing in this class writes the
     * map, so getTransferDisclaimer returns null and each bundle carries the key with a null
     * value.
     */
    public static class OpenBasketAction implements androidx.navigation.NavDirections {
        /**
         * Holds only arguments that were set; a missing key means unset, which getArguments and
         * equals treat differently from a stored null.
         */
        private final HashMap arguments = new HashMap();

        private OpenBasketAction() {
        }

        public String getTransferDisclaimer() {
            return (String) this.arguments.get("transfer_disclaimer");
        }

        @Override
        public int getActionId() {
            return R.id.nav_action_global_open_basket;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("transfer_disclaimer")) {
                bundle.putString("transfer_disclaimer", (String) this.arguments.get("transfer_disclaimer"));
            } else {
                // The key is still written, as null, so the receiving bundle contains it rather
                // than lacking it.
                bundle.putString("transfer_disclaimer", null);
            }
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other == null || this.getClass() != other.getClass()) return false;
            OpenBasketAction that = (OpenBasketAction) other;
            // Presence is compared before value, so an unset argument and one set to null are not
            // equal even though both read back as null.
            if (this.arguments.containsKey("transfer_disclaimer") != that.arguments.containsKey("transfer_disclaimer"))
                return false;
            // Null-safe value check; once values match, the result rests on the action id, which
            // is a constant for the class.
            if (this.getTransferDisclaimer() != null ? this.getTransferDisclaimer().equals(that.getTransferDisclaimer()) : that.getTransferDisclaimer() == null)
                return this.getActionId() == that.getActionId();
            return false;
        }

        @Override
        public int hashCode() {
            int result;
            if (this.getTransferDisclaimer() != null) {
                result = this.getTransferDisclaimer().hashCode();
            } else {
                result = 0;
            }
            // Worked example: with no disclaimer result is 0, so (0 + 31) * 31 = 961, and the hash
            // is 961 plus the action id.
            result = (result + 31) * 31;
            int actionId = this.getActionId();
            return result + actionId;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            // Reads through the getters, so unset arguments print as null rather than the defaults
            // getArguments would send.
            builder.append("NavActionGlobalOpenBasket(actionId=");
            builder.append(this.getActionId());
            builder.append("){transferDisclaimer=");
            builder.append(this.getTransferDisclaimer());
            builder.append("}");
            return builder.toString();
        }
    }


    /**
     * Directions to start an order with an optional handOffMode. No method here stores the
     * argument, so getHandOffMode returns null while getArguments sends SelectStoreTab.CarryOut.
     */
    public static class StartOrderAction implements androidx.navigation.NavDirections {
        private final HashMap arguments = new HashMap();

        private StartOrderAction() {
        }

        public SelectStoreTab getHandOffMode() {
            return (SelectStoreTab) this.arguments.get("handOffMode");
        }

        @Override
        public int getActionId() {
            return R.id.nav_action_global_start_order;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("handOffMode")) {
                SelectStoreTab handOffMode = (SelectStoreTab) this.arguments.get("handOffMode");
                // Parcelable is tested first; a null value also takes this branch because casting
                // null succeeds, so a stored null is written as a null parcelable.
                if (Parcelable.class.isAssignableFrom(SelectStoreTab.class) || handOffMode == null) {
                    bundle.putParcelable("handOffMode", (Parcelable) Parcelable.class.cast(handOffMode));
                } else {
                    // The check runs on the class, not the value, so it gives the same answer on
                    // every call; Serializable values go through putSerializable below.
                    if (!Serializable.class.isAssignableFrom(SelectStoreTab.class)) {
                        throw new UnsupportedOperationException(SelectStoreTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    bundle.putSerializable("handOffMode", (Serializable) Serializable.class.cast(handOffMode));
                }
            } else {
                // Default sent when the argument was never set.
                bundle.putSerializable("handOffMode", SelectStoreTab.CarryOut);
            }

            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other == null || this.getClass() != other.getClass()) return false;
            StartOrderAction that = (StartOrderAction) other;
            if (this.arguments.containsKey("handOffMode") != that.arguments.containsKey("handOffMode"))
                return false;
            if (this.getHandOffMode() != null ? this.getHandOffMode().equals(that.getHandOffMode()) : that.getHandOffMode() == null)
                return this.getActionId() == that.getActionId();
            return false;
        }

        @Override
        public int hashCode() {
            int result;
            if (this.getHandOffMode() != null) {
                result = this.getHandOffMode().hashCode();
            } else {
                result = 0;
            }
            // The value's hash or 0, plus 31, times 31, plus the action id; the same scheme as the
            // other single-argument actions.
            result = (result + 31) * 31;
            int actionId = this.getActionId();
            return result + actionId;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("NavActionGlobalStartOrder(actionId=");
            builder.append(this.getActionId());
            builder.append("){handOffMode=");
            builder.append(this.getHandOffMode());
            builder.append("}");
            return builder.toString();
        }
    }

    /**
     * Directions with one optional boolean, kept boxed in the map.
     */
    public static class ChangeBasketTimeAction implements androidx.navigation.NavDirections {
        private final HashMap arguments = new HashMap();

        private ChangeBasketTimeAction() {
        }

        public ChangeBasketTimeAction setForwardToCheckout(boolean forwardToCheckout) {
            // The primitive is autoboxed, so the stored value is never null and the cast-and-unbox
            // in getArguments cannot fail for values put here.
            this.arguments.put("forwardToCheckout", forwardToCheckout);
            return this;
        }

        public boolean isForwardToCheckout() {
            // Boolean.TRUE.equals yields false for a missing key instead of throwing on unboxing
            // null.
            return Boolean.TRUE.equals(this.arguments.get("forwardToCheckout"));
        }

        @Override
        public int getActionId() {
            return R.id.nav_action_global_change_basket_time;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("forwardToCheckout")) {
                bundle.putBoolean("forwardToCheckout", (Boolean) this.arguments.get("forwardToCheckout"));
            } else {
                // Unset sends false, the same value isForwardToCheckout reports.
                bundle.putBoolean("forwardToCheckout", false);
            }

            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other == null || this.getClass() != other.getClass()) return false;
            ChangeBasketTimeAction that = (ChangeBasketTimeAction) other;
            // An explicit false and an unset argument read the same through isForwardToCheckout
            // but differ here, so they are not equal.
            if (this.arguments.containsKey("forwardToCheckout") != that.arguments.containsKey("forwardToCheckout"))
                return false;
            if (this.isForwardToCheckout() != that.isForwardToCheckout())
                return false;
            return this.getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Worked example: true gives (1 + 31) * 31 = 992 and false or unset gives (0 + 31) *
            // 31 = 961, each plus the action id; unset and explicit false share a hash, which is
            // allowed for unequal objects.
            byte flag = 1;
            if (!this.isForwardToCheckout()) {
                flag = 0;
            }

            return (flag + 31) * 31 + this.getActionId();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("NavActionGlobalChangeBasketTime(actionId=");
            builder.append(this.getActionId());
            builder.append("){forwardToCheckout=");
            builder.append(this.isForwardToCheckout());
            builder.append("}");
            return builder.toString();
        }
    }

    /**
     * Directions carrying a handOffMode that the caller may set, with CarryOut sent when it is
     * not.
     */
    public static class ChangeBasketStoreAction implements androidx.navigation.NavDirections {
        private final HashMap arguments = new HashMap();

        private ChangeBasketStoreAction() {
        }

        public ChangeBasketStoreAction setHandOffMode(SelectStoreTab handOffMode) {
            // Null is refused here, so a stored handOffMode is never null.
            if (handOffMode == null) {
                throw new IllegalArgumentException("Argument \"handOffMode\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("handOffMode", handOffMode);
                return this;
            }
        }

        public SelectStoreTab getHandOffMode() {
            return (SelectStoreTab) this.arguments.get("handOffMode");
        }

        @Override
        public int getActionId() {
            return R.id.nav_action_global_change_basket_store;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Same Parcelable-then-Serializable choice as StartOrderAction; an unset mode falls to
            // the CarryOut default below.
            if (this.arguments.containsKey("handOffMode")) {
                SelectStoreTab handOffMode = (SelectStoreTab) this.arguments.get("handOffMode");
                if (Parcelable.class.isAssignableFrom(SelectStoreTab.class) || handOffMode == null) {
                    bundle.putParcelable("handOffMode", (Parcelable) Parcelable.class.cast(handOffMode));
                } else {
                    if (!Serializable.class.isAssignableFrom(SelectStoreTab.class)) {
                        throw new UnsupportedOperationException(SelectStoreTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    bundle.putSerializable("handOffMode", (Serializable) Serializable.class.cast(handOffMode));
                }
            } else {
                bundle.putSerializable("handOffMode", SelectStoreTab.CarryOut);
            }

            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other == null || this.getClass() != other.getClass()) return false;
            ChangeBasketStoreAction that = (ChangeBasketStoreAction) other;
            if (this.arguments.containsKey("handOffMode") != that.arguments.containsKey("handOffMode"))
                return false;
            if (this.getHandOffMode() != null ? this.getHandOffMode().equals(that.getHandOffMode()) : that.getHandOffMode() == null)
                return this.getActionId() == that.getActionId();
            return false;
        }

        @Override
        public int hashCode() {
            int result;
            if (this.getHandOffMode() != null) {
                result = this.getHandOffMode().hashCode();
            } else {
                result = 0;
            }
            result = (result + 31) * 31;
            int actionId = this.getActionId();
            return result + actionId;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("NavActionGlobalChangeBasketStore(actionId=");
            builder.append(this.getActionId());
            builder.append("){handOffMode=");
            builder.append(this.getHandOffMode());
            builder.append("}");
            return builder.toString();
        }
    }

    /**
     * Directions with four arguments; only storeWrapper has a setter, so storeId, storeNumber and
     * isSelecting stay unset and their getters return null, null and false.
     */
    public static class StoreDetailsAction implements androidx.navigation.NavDirections {
        private final HashMap arguments = new HashMap();

        private StoreDetailsAction() {
        }

        /**
         * Unlike the other setters, null is accepted and stored, so the key becomes present with a
         * null value.
         */
        public StoreDetailsAction setStoreWrapper(StoreWrapper storeWrapper) {
            this.arguments.put("storeWrapper", storeWrapper);
            return this;
        }

        public String getStoreId() {
            return (String) this.arguments.get("storeId");
        }

        public String getStoreNumber() {
            return (String) this.arguments.get("storeNumber");
        }

        public StoreWrapper getStoreWrapper() {
            return (StoreWrapper) this.arguments.get("storeWrapper");
        }

        public boolean isSelecting() {
            // A missing key reads as false without unboxing a null.
            return Boolean.TRUE.equals(this.arguments.get("isSelecting"));
        }

        @Override
        public int getActionId() {
            return R.id.nav_action_global_store_details;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("storeId")) {
                bundle.putString("storeId", (String) this.arguments.get("storeId"));
            } else {
                // Unset ids go out as empty strings, though getStoreId itself returns null for the
                // same state.
                bundle.putString("storeId", "");
            }

            if (this.arguments.containsKey("storeNumber")) {
                bundle.putString("storeNumber", (String) this.arguments.get("storeNumber"));
            } else {
                bundle.putString("storeNumber", "");
            }

            // A stored null, possible through setStoreWrapper, passes the Parcelable branch via
            // the null test and is written with putParcelable.
            if (this.arguments.containsKey("storeWrapper")) {
                StoreWrapper storeWrapper = (StoreWrapper) this.arguments.get("storeWrapper");
                if (Parcelable.class.isAssignableFrom(StoreWrapper.class) || storeWrapper == null) {
                    bundle.putParcelable("storeWrapper", (Parcelable) Parcelable.class.cast(storeWrapper));
                } else {
                    if (!Serializable.class.isAssignableFrom(StoreWrapper.class)) {
                        throw new UnsupportedOperationException(StoreWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    bundle.putSerializable("storeWrapper", (Serializable) Serializable.class.cast(storeWrapper));
                }
            } else {
                // Unset wrapper: the key is written with putSerializable(null), so the bundle
                // holds the key in both cases.
                bundle.putSerializable("storeWrapper", null);
            }

            if (this.arguments.containsKey("isSelecting")) {
                bundle.putBoolean("isSelecting", (Boolean) this.arguments.get("isSelecting"));
            } else {
                // Unset isSelecting goes out as false.
                bundle.putBoolean("isSelecting", false);
            }

            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other == null || this.getClass() != other.getClass()) return false;
            StoreDetailsAction that = (StoreDetailsAction) other;
            // Arguments are compared in a fixed order (storeId, storeNumber, storeWrapper,
            // isSelecting), each first on presence and then on value, and any mismatch returns
            // false at once.
            if (this.arguments.containsKey("storeId") != that.arguments.containsKey("storeId"))
                return false;
            if (this.getStoreId() != null ? this.getStoreId().equals(that.getStoreId()) : that.getStoreId() == null) {
                if (this.arguments.containsKey("storeNumber") != that.arguments.containsKey("storeNumber"))
                    return false;
                if (this.getStoreNumber() != null ? this.getStoreNumber().equals(that.getStoreNumber()) : that.getStoreNumber() == null) {
                    if (this.arguments.containsKey("storeWrapper") != that.arguments.containsKey("storeWrapper"))
                        return false;
                    if (this.getStoreWrapper() != null ? this.getStoreWrapper().equals(that.getStoreWrapper()) : that.getStoreWrapper() == null) {
                        if (this.arguments.containsKey("isSelecting") != that.arguments.containsKey("isSelecting"))
                            return false;
                    } else return false;
                    if (this.isSelecting() != that.isSelecting())
                        return false;
                    // All four arguments matched, so equality rests on the constant action id.
                    return this.getActionId() == that.getActionId();
                }

                return false;
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Worked example with everything unset: 0, then (0 + 31) * 31 + 0 = 961, then 961 * 31
            // = 29791, then 29791 * 31 = 923521, and finally 923521 * 31 = 28629151 plus the
            // action id; int arithmetic wraps silently for larger string hashes.
            int result = this.getStoreId() != null ? this.getStoreId().hashCode() : 0;
            result = (result + 31) * 31 + (this.getStoreNumber() != null ? this.getStoreNumber().hashCode() : 0);
            result = result * 31 + (this.getStoreWrapper() != null ? this.getStoreWrapper().hashCode() : 0);
            result = result * 31 + (this.isSelecting() ? 1 : 0);
            return result * 31 + this.getActionId();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            // Prints getter values, so unset ids show as null rather than the empty strings sent
            // in the bundle.
            builder.append("NavActionGlobalStoreDetails(actionId=");
            builder.append(this.getActionId());
            builder.append("){storeId=");
            builder.append(this.getStoreId());
            builder.append(", storeNumber=");
            builder.append(this.getStoreNumber());
            builder.append(", storeWrapper=");
            builder.append(this.getStoreWrapper());
            builder.append(", isSelecting=");
            builder.append(this.isSelecting());
            builder.append("}");
            return builder.toString();
        }
    }

    /**
     * Directions to the dashboard with an optional page that setPage fills in.
     */
    public static class DashboardHomeAction implements androidx.navigation.NavDirections {
        private final HashMap arguments = new HashMap();

        private DashboardHomeAction() {
        }

        public DashboardHomeAction setPage(HomePage page) {
            // Null pages are refused, so the stored page is never null.
            if (page == null) {
                throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("page", page);
                return this;
            }
        }

        public HomePage getPage() {
            return (HomePage) this.arguments.get("page");
        }

        @Override
        public int getActionId() {
            return R.id.nav_action_global_dashboard_home;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("page")) {
                HomePage page = (HomePage) this.arguments.get("page");
                if (Parcelable.class.isAssignableFrom(HomePage.class) || page == null) {
                    bundle.putParcelable("page", (Parcelable) Parcelable.class.cast(page));
                } else {
                    if (!Serializable.class.isAssignableFrom(HomePage.class)) {
                        throw new UnsupportedOperationException(HomePage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    bundle.putSerializable("page", (Serializable) Serializable.class.cast(page));
                }
            } else {
                // Without setPage the destination receives HomePage.Unspecified, while getPage
                // still returns null.
                bundle.putSerializable("page", HomePage.Unspecified);
            }

            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other == null || this.getClass() != other.getClass()) return false;
            DashboardHomeAction that = (DashboardHomeAction) other;
            if (this.arguments.containsKey("page") != that.arguments.containsKey("page"))
                return false;
            if (this.getPage() != null ? this.getPage().equals(that.getPage()) : that.getPage() == null)
                return this.getActionId() == that.getActionId();
            return false;
        }

        @Override
        public int hashCode() {
            int result;
            if (this.getPage() != null) {
                result = this.getPage().hashCode();
            } else {
                result = 0;
            }
            result = (result + 31) * 31;
            int actionId = this.getActionId();
            return result + actionId;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("NavActionGlobalDashboardHome(actionId=");
            builder.append(this.getActionId());
            builder.append("){page=");
            builder.append(this.getPage());
            builder.append("}");
            return builder.toString();
        }
    }

    /**
     * Directions whose only argument is a required store wrapper fixed at construction; there is
     * no setter.
     */
    public static class StartOrderHandoffSelectionAction implements androidx.navigation.NavDirections {
        private final HashMap arguments = new HashMap();

        private StartOrderHandoffSelectionAction(StoreWrapper storeWrapper) {
            // The map is written nowhere else, so after this check the key is present and non-null
            // for the object's lifetime.
            if (storeWrapper == null) {
                throw new IllegalArgumentException("Argument \"storeWrapper\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("storeWrapper", storeWrapper);
            }
        }

        public StoreWrapper getStoreWrapper() {
            return (StoreWrapper) this.arguments.get("storeWrapper");
        }

        @Override
        public int getActionId() {
            return R.id.nav_action_global_start_order_handoff_selection;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // No else branch: the constructor always stores the key, so there is no default to
            // supply.
            if (this.arguments.containsKey("storeWrapper")) {
                StoreWrapper storeWrapper = (StoreWrapper) this.arguments.get("storeWrapper");
                if (Parcelable.class.isAssignableFrom(StoreWrapper.class) || storeWrapper == null) {
                    bundle.putParcelable("storeWrapper", (Parcelable) Parcelable.class.cast(storeWrapper));
                } else {
                    if (!Serializable.class.isAssignableFrom(StoreWrapper.class)) {
                        throw new UnsupportedOperationException(StoreWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    bundle.putSerializable("storeWrapper", (Serializable) Serializable.class.cast(storeWrapper));
                }
            }

            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other == null || this.getClass() != other.getClass()) return false;
            StartOrderHandoffSelectionAction that = (StartOrderHandoffSelectionAction) other;
            if (this.arguments.containsKey("storeWrapper") != that.arguments.containsKey("storeWrapper"))
                return false;
            if (this.getStoreWrapper() != null ? this.getStoreWrapper().equals(that.getStoreWrapper()) : that.getStoreWrapper() == null)
                return this.getActionId() == that.getActionId();
            return false;
        }

        @Override
        public int hashCode() {
            int result;
            if (this.getStoreWrapper() != null) {
                result = this.getStoreWrapper().hashCode();
            } else {
                result = 0;
            }
            result = (result + 31) * 31;
            int actionId = this.getActionId();
            return result + actionId;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("NavActionGlobalStartOrderHandoffSelection(actionId=");
            builder.append(this.getActionId());
            builder.append("){storeWrapper=");
            builder.append(this.getStoreWrapper());
            builder.append("}");
            return builder.toString();
        }
    }

    /**
     * Same shape as StartOrderHandoffSelectionAction, but carries a DeliveryAddressWrapper under
     * the key deliveryWrapper.
     */
    public static class ChangeHandoffDeliveryToPickupAction implements androidx.navigation.NavDirections {
        private final HashMap arguments = new HashMap();

        private ChangeHandoffDeliveryToPickupAction(DeliveryAddressWrapper deliveryWrapper) {
            // Rejecting null here means getDeliveryWrapper never returns null.
            if (deliveryWrapper == null) {
                throw new IllegalArgumentException("Argument \"deliveryWrapper\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("deliveryWrapper", deliveryWrapper);
            }
        }

        public DeliveryAddressWrapper getDeliveryWrapper() {
            return (DeliveryAddressWrapper) this.arguments.get("deliveryWrapper");
        }

        @Override
        public int getActionId() {
            return R.id.nav_action_global_ChangeHandoffDeliveryToPickup;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("deliveryWrapper")) {
                DeliveryAddressWrapper deliveryWrapper = (DeliveryAddressWrapper) this.arguments.get("deliveryWrapper");
                // The value is never null here, so the branch depends only on whether
                // DeliveryAddressWrapper implements Parcelable.
                if (Parcelable.class.isAssignableFrom(DeliveryAddressWrapper.class) || deliveryWrapper == null) {
                    bundle.putParcelable("deliveryWrapper", (Parcelable) Parcelable.class.cast(deliveryWrapper));
                } else {
                    if (!Serializable.class.isAssignableFrom(DeliveryAddressWrapper.class)) {
                        throw new UnsupportedOperationException(DeliveryAddressWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    bundle.putSerializable("deliveryWrapper", (Serializable) Serializable.class.cast(deliveryWrapper));
                }
            }

            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other == null || this.getClass() != other.getClass()) return false;
            ChangeHandoffDeliveryToPickupAction that = (ChangeHandoffDeliveryToPickupAction) other;
            if (this.arguments.containsKey("deliveryWrapper") != that.arguments.containsKey("deliveryWrapper"))
                return false;
            if (this.getDeliveryWrapper() != null ? this.getDeliveryWrapper().equals(that.getDeliveryWrapper()) : that.getDeliveryWrapper() == null)
                return this.getActionId() == that.getActionId();
            return false;
        }

        @Override
        public int hashCode() {
            int result;
            if (this.getDeliveryWrapper() != null) {
                result = this.getDeliveryWrapper().hashCode();
            } else {
                result = 0;
            }
            // Worked example: a wrapper whose hashCode is 5 gives (5 + 31) * 31 = 1116, plus the
            // action id.
            result = (result + 31) * 31;
            int actionId = this.getActionId();
            return result + actionId;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("NavActionGlobalChangeHandoffDeliveryToPickup(actionId=");
            builder.append(this.getActionId());
            builder.append("){deliveryWrapper=");
            builder.append(this.getDeliveryWrapper());
            builder.append("}");
            return builder.toString();
        }
    }

    /**
     * Carries a required StoreWrapper under storeWrapper like StartOrderHandoffSelectionAction,
     * but resolves to the ChangeHandoffMode action id.
     */
    public static class ChangeHandoffModeAction implements androidx.navigation.NavDirections {
        private final HashMap arguments = new HashMap();

        private ChangeHandoffModeAction(StoreWrapper storeWrapper) {
            // Null is refused, so the containsKey test in getArguments always succeeds.
            if (storeWrapper == null) {
                throw new IllegalArgumentException("Argument \"storeWrapper\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("storeWrapper", storeWrapper);
            }
        }

        public StoreWrapper getStoreWrapper() {
            return (StoreWrapper) this.arguments.get("storeWrapper");
        }

        @Override
        public int getActionId() {
            return R.id.nav_action_global_ChangeHandoffMode;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("storeWrapper")) {
                StoreWrapper storeWrapper = (StoreWrapper) this.arguments.get("storeWrapper");
                // Picks putParcelable or putSerializable from the wrapper's class; the
                // UnsupportedOperationException is thrown only if StoreWrapper is neither
                // Parcelable nor Serializable.
                if (Parcelable.class.isAssignableFrom(StoreWrapper.class) || storeWrapper == null) {
                    bundle.putParcelable("storeWrapper", (Parcelable) Parcelable.class.cast(storeWrapper));
                } else {
                    if (!Serializable.class.isAssignableFrom(StoreWrapper.class)) {
                        throw new UnsupportedOperationException(StoreWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    bundle.putSerializable("storeWrapper", (Serializable) Serializable.class.cast(storeWrapper));
                }
            }

            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other == null || this.getClass() != other.getClass()) return false;
            ChangeHandoffModeAction that = (ChangeHandoffModeAction) other;
            if (this.arguments.containsKey("storeWrapper") != that.arguments.containsKey("storeWrapper"))
                return false;
            // Wrappers are compared with their own equals, so equality of two actions depends on
            // how StoreWrapper defines it.
            if (this.getStoreWrapper() != null ? this.getStoreWrapper().equals(that.getStoreWrapper()) : that.getStoreWrapper() == null)
                return this.getActionId() == that.getActionId();
            return false;
        }

        @Override
        public int hashCode() {
            int result;
            if (this.getStoreWrapper() != null) {
                result = this.getStoreWrapper().hashCode();
            } else {
                result = 0;
            }
            result = (result + 31) * 31;
            int actionId = this.getActionId();
            return result + actionId;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            // The wrapper is printed through its own toString.
            builder.append("NavActionGlobalChangeHandoffMode(actionId=");
            builder.append(this.getActionId());
            builder.append("){storeWrapper=");
            builder.append(this.getStoreWrapper());
            builder.append("}");
            return builder.toString();
        }
    }

}

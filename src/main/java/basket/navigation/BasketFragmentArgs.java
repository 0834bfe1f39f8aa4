/*
 * Reads the optional transfer_disclaimer string from a navigation argument bundle into a private
 * map and exposes it through a getter. The equals, hashCode and toString methods all use that one
 * entry by value.
 */
package basket.navigation;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class BasketFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private BasketFragmentArgs() {
  }

  public static BasketFragmentArgs fromBundle(Bundle bundle) {
    BasketFragmentArgs __result = new BasketFragmentArgs();
    // The bundle must be non-null; its class loader is set to this class's before any read.
    bundle.setClassLoader(BasketFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("transfer_disclaimer")) {
      String transferDisclaimer;
      transferDisclaimer = bundle.getString("transfer_disclaimer");
      __result.values.put("transfer_disclaimer", transferDisclaimer);
    } else {
      // An absent key is still stored as null, so every parsed instance holds the entry and the
      // getter returns null.
      __result.values.put("transfer_disclaimer", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getTransferDisclaimer() {
    return (String) values.get("transfer_disclaimer");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    BasketFragmentArgs that = (BasketFragmentArgs) object;
    // Presence is compared before value, so a map holding null and one lacking the key would
    // differ here even though both getters return null.
    if (values.containsKey("transfer_disclaimer") != that.values.containsKey("transfer_disclaimer")) {
      return false;
    }
    if (getTransferDisclaimer() != null ? !getTransferDisclaimer().equals(that.getTransferDisclaimer()) : that.getTransferDisclaimer() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTransferDisclaimer() != null ? getTransferDisclaimer().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BasketFragmentArgs{"
        + "transferDisclaimer=" + getTransferDisclaimer()
        + "}";
  }
}

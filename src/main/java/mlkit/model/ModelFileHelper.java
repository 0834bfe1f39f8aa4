/*
 * Holds an MlKitContext and package-name constants for ML Kit model groups. Each constant comes
 * from the same format pattern, so "translate" yields com.google.mlkit.translate.models, and
 * custom and base follow the same way. The logger is tagged ModelFileHelper.
 */
package mlkit.model;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.mlkit.common.sdkinternal.MlKitContext;

@KeepForSdk
public class ModelFileHelper {
  private static final GmsLogger logger = new GmsLogger("ModelFileHelper", "");
  public static final String translateModelPackage = String.format("com.google.mlkit.%s.models", "translate");
  public static final String customModelPackage = String.format("com.google.mlkit.%s.models", "custom");
  final static String baseModelPackage = String.format("com.google.mlkit.%s.models", "base");
  private final MlKitContext manager;

  public ModelFileHelper(MlKitContext manager) {
    this.manager = manager;
  }

}

package mlkit.model;

import com.google.android.gms.common.annotation.KeepForSdk;

/** {@code ModelFeature}: Indicates a specific feature a model provides. */
@KeepForSdk
public enum ModelFeature {
  FACE_DETECTION,

  SMART_REPLY,

  @KeepForSdk
  TRANSLATE,

  @KeepForSdk
  ENTITY_EXTRACTION,

  @KeepForSdk
  TOXICITY_DETECTION
}

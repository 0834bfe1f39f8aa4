package app.location;

/**
 * Entry point through which the fragment component injects LocationAutocompleteFragment.
 */
public interface LocationEntryPoint {
  void inject(LocationAutocompleteFragment fragment);
}

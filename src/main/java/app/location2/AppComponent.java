package app.location2;

/**
 * Entry point through which the fragment component injects LocationSearchPageFragment.
 */
public interface AppComponent {
  void inject(LocationSearchPageFragment fragment);
}

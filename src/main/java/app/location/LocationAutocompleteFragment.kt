/*
 * Shows a location field whose text comes from a place picked in LocationAutocompleteActivity, and
 * passes each picked place to a registered listener. Tapping the field starts that activity for a
 * result, handing over two geocoder configs stored in the fragment arguments by create().
 * onActivityResult stores the returned place, updates the text and stroke color, then notifies the
 * listener. The end icon clears the selection. The hint comes from the arguments in onCreateView,
 * or from setHint, which holds the value in pendingHint until a view exists.
 */
package app.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import logging.Logger
import app.map.MapFragmentHost
import app.place.GeocoderConfig
import app.place.Place
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.seltatix.drabelio.feature.location.autocomplete.LocationAutocompleteActivity
import com.zipscene.mobile.sns.R
import ui.binding.FragmentAppAutocompleteBinding

class LocationAutocompleteFragment : BaseLocationFragment(), MapFragmentHost {

    /**
     * Non-null only between onCreateView and onDestroyView; every getBinding() call outside that
     * window throws.
     */
    private var binding: FragmentAppAutocompleteBinding? = null
    private var selectedPlace: Place? = null
    /**
     * Starts as a no-op listener so selectPlace can notify without a null check.
     */
    private var placeSelectedListener: MapFragmentHost.PlaceSelectionListener = MapFragmentHost.PlaceSelectionListener.NoOpPlaceSelectionListener

    private var pendingHint: String? = null

    companion object Factory {
        /**
         * The bundle keys written here must match the ones read back in launchAutocomplete and
         * onCreateView.
         */
        fun create(
            hint: String,
            autocompleteConfig: GeocoderConfig,
            searchConfig: GeocoderConfig,
        ): LocationAutocompleteFragment {
            val fragment = LocationAutocompleteFragment()
            val args = Bundle()
            args.putString("HINT", hint)
            args.putSerializable("AUTO_COMPLETE_GEOCODER_CONFIG", autocompleteConfig)
            args.putSerializable("SEARCH_GEOCODER_CONFIG", searchConfig)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The !! makes any view access after onDestroyView fail, including clear() or setHint paths
     * that reach getBinding().
     */
    private fun getBinding(): FragmentAppAutocompleteBinding = binding!!

    private fun onSearchClicked(view: View) {
        launchAutocomplete()
    }

    private fun onClearClicked(view: View) {
        clear()
    }

    private fun launchAutocomplete() {
        // Both configs are required; if either is missing or not a GeocoderConfig, the failure is
        // recorded in Crashlytics and no activity starts.
        val autocompleteConfig = arguments?.getSerializable("AUTO_COMPLETE_GEOCODER_CONFIG") as GeocoderConfig?
        val searchConfig = arguments?.getSerializable("SEARCH_GEOCODER_CONFIG") as GeocoderConfig?
        if (autocompleteConfig == null || searchConfig == null) {
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("autocompleteConfig = $autocompleteConfig and searchConfig = $searchConfig"))
            return
        }
        // The current place name prefills the search, or an empty string when nothing is selected.
        val intent = LocationAutocompleteActivity.createIntent(requireActivity(), getSelectedPlace()?.placeName ?: "", autocompleteConfig, searchConfig)
        // Request code 1 must match the check in onActivityResult, or the result is never applied.
        startActivityForResult(intent, 1)
        requireActivity().overridePendingTransition(R.anim.slide_up, 0)
    }

    private fun updateAddressText() {
        selectedPlace?.let {
            // A null or blank placeName falls back to the address, so a place with placeName ""
            // shows its address.
            val text =  if (!it.placeName.isNullOrBlank()) it.placeName else it.address
            getBinding().autocompleteEditText.setText(text)
            // Dark blue marks a selected place; light blue, set in the else branch and in
            // onViewCreated, marks no selection.
            getBinding().autocompleteInputLayout.setDefaultStrokeColor(requireContext().getColor(R.color.main_dark_blue))
        } ?: run {
            getBinding().autocompleteEditText.setText("")
            getBinding().autocompleteInputLayout.setDefaultStrokeColor(requireContext().getColor(R.color.main_light_blue))
        }
    }

    override fun clear() {
        // The selected place is dropped and the text and stroke color return to their unselected state.
        selectedPlace = null
        updateAddressText()
    }

    fun getSelectedPlace(): Place? {
        return selectedPlace
    }

    private fun selectPlace(place: Place) {
        // The place is stored before the listener runs, so a listener calling getSelectedPlace()
        // already sees the new place.
        selectedPlace = place
        updateAddressText()
        placeSelectedListener.onPlaceSelected(place)
    }

    override fun setPlaceSelectionListener(listener: MapFragmentHost.PlaceSelectionListener) {
        Logger.log("setOnPlaceSelectedListener($listener)")
        placeSelectedListener = listener
    }

    override fun getFragment(): Fragment {
        return this
    }

    /**
     * Only textAutocompleteHint changes here; the input layout hint keeps the value set from the
     * arguments.
     */
    fun setHint(hint: String) {
        if (view != null) {
            getBinding().textAutocompleteHint.text = hint
        } else {
            // Applied at the end of onViewCreated; pendingHint is not reset there, so it is
            // applied again each time the view is recreated.
            pendingHint = hint
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for request code 1 is handled; missing data or a null place leaves the
        // selection unchanged, and every other result, including a cancelled code 1, goes to
        // super.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data != null) {
                LocationAutocompleteActivity.getResultPlace(data)?.let { place ->
                    selectPlace(place)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAppAutocompleteBinding.inflate(inflater, container, false)

        // The argument hint fills both the input layout hint and the separate hint text view.
        arguments?.getString("HINT")?.let {
            getBinding().autocompleteInputLayout.hint = it
            getBinding().textAutocompleteHint.text = it
        }

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private lateinit var contentView: ViewGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            contentView = it.window.decorView.findViewById(android.R.id.content)
        }

        // Tapping the field opens the search screen, so text is set only through
        // updateAddressText.
        getBinding().autocompleteEditText.setOnClickListener(this::onSearchClicked)
        getBinding().autocompleteInputLayout.setEndIconOnClickListener(this::onClearClicked)
        getBinding().autocompleteInputLayout.setDefaultStrokeColor(requireContext().getColor(R.color.main_light_blue))
        // A hint set before the view existed is applied now
        pendingHint?.let { setHint(it) }
    }
}

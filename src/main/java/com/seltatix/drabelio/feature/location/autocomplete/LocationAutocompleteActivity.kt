/*
 * Runs a location search screen: the user types a query, matching places from the view model are
 * listed, and the chosen place is returned to the caller as an activity result. Callers build the
 * launch intent with createIntent and read the answer back with getResultPlace, both using the
 * same extra keys as this activity. Typing goes to updateQuery and the keyboard search action goes
 * to search. The view model's state stream is collected and rendered; events in that state either
 * show messages or finish the screen with a place. onCreate inflates the binding before any setup
 * step touches its views.
 */
package com.seltatix.drabelio.feature.location.autocomplete

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import databinding.ActivityLocationAutocompleteBinding
import app.util2.ErrorMessages.getErrorMessage
import kotlinx.coroutines.launch
import app.util4.setLoading
import app.ui2.ActivityMessages.showMessage
import app.place.AppPlace
import com.zipscene.mobile.sns.R
import app.place.GeocoderConfig
import app.place.Place
import app.touch.NoItemClickListener

class LocationAutocompleteActivity : LocationAutocompleteActivityBase() {
    private lateinit var binding: ActivityLocationAutocompleteBinding
    private val viewModel: LocationAutocompleteViewModel by viewModels()
    private lateinit var adapter: AutocompleteAdapter

    /**
     * The place is stored under "result" by createResultIntent, so the caller gets RESULT_OK plus
     * that extra.
     */
    private fun finishWithPlace(place: AppPlace) {
        setResult(RESULT_OK, createResultIntent(place))
        finish()
    }

    /**
     * Events are acted on locally first, then passed to viewModel.handleEvent in every case,
     * including PlaceSelected after finish has been requested.
     */
    private suspend fun handleEvent(event: AutocompleteEvent) {
        when (event) {
            is AutocompleteEvent.PlaceSelected -> finishWithPlace(event.place)
            is AutocompleteEvent.NoResults -> {
                showMessage(
                    this, resources.getString(R.string.location_no_autocomplete_results)
                )
                // A query with no results is recorded as a non-fatal exception carrying the query
                // text.
                FirebaseCrashlytics.getInstance().recordException(
                    IllegalStateException("No search result for query = " + event.query)
                )
            }

            is AutocompleteEvent.SearchFailed -> showMessage(
                this, getErrorMessage(this, event.error)
            )

            else -> {}
        }
        viewModel.handleEvent(event)
    }

    /**
     * Both extras must be present, as createIntent puts them; a missing one makes the non-null
     * cast fail during onCreate.
     */
    private fun readIntentConfigs() {
        val autocompleteConfig: GeocoderConfig =
            intent.getSerializableExtra("autocomplete_geocoder_config") as GeocoderConfig
        val searchConfig: GeocoderConfig =
            intent.getSerializableExtra("search_geocoder_config") as GeocoderConfig
        viewModel.configure(autocompleteConfig, searchConfig)
    }

    private fun setupSearchField(savedInstanceState: Bundle?) {
        binding.editText.requestFocus()
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit, including the programmatic setText below, sends the full current
                // text to the view model.
                viewModel.updateQuery(s.toString())
            }
        })
        binding.editText.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            onEditorAction(v, actionId, event)
        }
        // Only on first creation: after recreation the EditText restores its own text, so the
        // predefined query is not applied again.
        if (savedInstanceState == null) {
            val query = intent.getStringExtra("predefined_key") ?: ""
            binding.editText.setText(query)
            // Puts the cursor at the end, e.g. query "Paris" gives selection 5.
            binding.editText.setSelection(query.length)
        }
    }

    /**
     * Only the search action is consumed; returning false lets other IME actions keep their
     * default handling.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitQuery(v.text.toString())
            return true
        }
        return false
    }

    private fun setupViews() {
        // Tapping a suggestion finishes at once with that place, without going through the view
        // model.
        adapter = AutocompleteAdapter({ place: AppPlace -> finishWithPlace(place) })
        binding.recyclerView.setOnClickListener({ view: View ->
            onNavigateUpClicked(view)
        })
        binding.root.setOnClickListener({ view: View ->
            onCloseClicked(view)
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Registers a listener on the list that closes the screen through its callback
        binding.recyclerView.addOnItemTouchListener(NoItemClickListener({
            finish()
        }))
        // Collects the view state within the lifecycle scope
        lifecycleScope.launchWhenStarted {
            launch { viewModel.observeState().collect { state: LocationAutocompleteState -> renderState(state) } }
        }
    }

    private fun onNavigateUpClicked(view: View) {
        finish()
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun submitQuery(query: String) {
        viewModel.search(query)
    }

    /**
     * Each emission sets the loading indicator, replaces the list items, and handles the event
     * only when one is present.
     */
    private suspend fun renderState(state: LocationAutocompleteState) {
        setLoading(state.isLoading)
        adapter.updateItems(state.places)
        state.event?.let { event ->
            handleEvent(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationAutocompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupSearchField(savedInstanceState)
        setupViews()
        readIntentConfigs()
    }

    companion object {
        /**
         * An intent without a component, used only as result data for setResult.
         */
        fun createResultIntent(place: AppPlace): Intent {
            return Intent().putExtra("result", place)
        }

        fun createIntent(
            context: Context,
            query: String,
            autocompleteConfig: GeocoderConfig,
            searchConfig: GeocoderConfig
        ): Intent {
            return Intent(context, LocationAutocompleteActivity::class.java).putExtra(
                "predefined_key",
                query
            ).putExtra("autocomplete_geocoder_config", autocompleteConfig)
                .putExtra("search_geocoder_config", searchConfig)
        }

        /**
         * Returns null when the intent has no "result" extra; the AppPlace read is returned as its
         * Place type.
         */
        fun getResultPlace(data: Intent): Place? {
            return data.getParcelableExtra<AppPlace>("result")
        }
    }
}

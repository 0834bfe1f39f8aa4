/*
 * One tab page of the location search screen. It observes the parent fragment's shared view model,
 * takes the entries for its own page and shows them in a RecyclerView. A page with no entries
 * shows one empty-state row instead, and a global permission listener rebuilds that row with the
 * current permission flag. Renderers and the permission check come from the parent
 * LocationSearchFragment, so this fragment only works as a child of it. It must be created through
 * newInstance, because page and setup are read lazily from the arguments.
 */
package app.location2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.map.StoreListener
import app.util.PermissionObserver
import binding.LocationListBinding
import com.seltatix.drabelio.feature.location.search.LocationSearchFragment
import com.seltatix.drabelio.feature.location.search.LocationSearchViewModel
import javax.inject.Inject

class LocationSearchPageFragment : Hilt_LocationSearchPageFragment() {
    companion object {
        fun newInstance(
            locationSearchSetup: LocationSearchSetup,
            page: PageName,
        ): LocationSearchPageFragment {
            // Page and setup are stored as Serializable arguments, and the lazy page and setup
            // properties read them back with the same keys.
            return LocationSearchPageFragment().apply {
                arguments =
                    Bundle().apply {
                        putSerializable(PAGE_KEY, page)
                        putSerializable("screen_extra_key", locationSearchSetup)
                    }
            }
        }

        private const val PAGE_KEY = "page_key"
    }

    lateinit var binding: LocationListBinding
    /**
     * Scoped to the parent fragment, so every page shares one view model and one pagesData map.
     */
    private val viewModel by viewModels<LocationSearchViewModel>(ownerProducer = { requireParentFragment() })

    private val adapter: StoreListAdapter by lazy {
        // The renderers are passed as lambdas, so the parent fragment is looked up only when a
        // lambda is invoked.
        StoreListAdapter({ storeRenderer }, { emptyStateRenderer })
    }
    private val searchFragment
        get() = requireParentFragment() as LocationSearchFragment

    private val page by lazy {
        arguments?.getSerializable(PAGE_KEY) as PageName
    }

    private val setup by lazy {
        arguments?.getSerializable("screen_extra_key") as LocationSearchSetup
    }

    // Re-renders the empty-state item so it reflects the current location permission
    private val refreshCallback: () -> Unit =
        {
            (adapter.items.getOrNull(0) as? ListItem.NoStoresViewItem)?.let {
                // Acts only when the first row is the empty-state row, so a list that shows stores
                // is left as it is.
                val items =
                    listOf(
                        ListItem.NoStoresViewItem(setup, page, searchFragment.hasLocationPermission()),
                    )
                adapter.items = items
            }
        }

    private val emptyStateRenderer get() = searchFragment.emptyStateRenderer
    private val storeRenderer get() = searchFragment.tabViewRenderer

    @Inject
    lateinit var permissionsRepository: PermissionObserver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = LocationListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the addGlobalListener call in onViewCreated, so each new view leaves at most
        // one listener registered.
        permissionsRepository.removeListener(refreshCallback)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            this.list.adapter = adapter
            this.list.layoutManager = LinearLayoutManager(requireContext())
            viewModel.pagesData.observe(viewLifecycleOwner) {
                // A page with no key in the map counts as empty. For example, a missing Recents
                // entry yields the single empty-state row.
                val storeListItems = it[page].orEmpty()
                val items =
                    storeListItems.ifEmpty {
                        listOf(
                            ListItem.NoStoresViewItem(
                                setup,
                                page,
                                searchFragment.hasLocationPermission(),
                            ),
                        )
                    }
                adapter.items = items
            }
            permissionsRepository.addGlobalListener(refreshCallback)
        }
    }

    fun submitItems(value: StoreListener) {
        // Sets only the adapter's action listener. The list contents still come from pagesData.
        adapter.actionListener = value
    }
}

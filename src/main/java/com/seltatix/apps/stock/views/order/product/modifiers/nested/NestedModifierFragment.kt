/*
 * Shows and edits the nested modifier choices under one modifier or one modifier category of a
 * product, in a three-column grid. It works on the ProductDetailsViewModel owned by the product
 * details destination, so every nested level edits the same state. When the view is created, a
 * transaction keyed by the target id is opened. Edits from the adapter flow into the view model,
 * and each state emission rebuilds the grid. Confirm or back validates and commits, then posts
 * NoneMarker as a back-stack result. Cancel drops the transaction and pops. A NoneMarker result
 * received here makes this screen try to commit as well.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import ui.binding.FragmentNestedModifierBinding
import com.seltatix.apps.stock.views.order.product.ModifierCategoryException
import com.seltatix.apps.stock.views.order.product.ProductDetailsViewModel
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.zipscene.mobile.sns.R
import app.common.findCategory
import app.common.findCategoryWithModifierId
import app.common.findModifierById
import app.common.findModifierInList
import dashboard.dashboardConfig
import logging.Logger
import order.modifiers.ModifierChangeEvent
import order.modifiers.ModifierEditAction
import order.modifiers.ModifierGridItem
import order.modifiers.ModifierItemsFactory
import order.modifiers.ModifierListAdapter
import order.modifiers.ModifierListener
import order.modifiers.ModifierRequest
import order.modifiers.ModifiersExtraInfo
import app.nav.results.getResultLiveData
import app.nav.results.setBackStackResult
import app.ui2.ActivityMessages

class NestedModifierFragment : HiltNestedModifierFragment() {
    
    private lateinit var bindings: FragmentNestedModifierBinding
    /**
     * This is lazy because the nav controller can only be looked up once the fragment is attached.
     * getBackStackEntry throws if nav_product_details is not on the back stack.
     */
    private val navBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_product_details)
    }

    /**
     * The view model is scoped to the product details entry rather than to this fragment. Every
     * nested screen therefore reads and edits one shared instance.
     */
    private val viewModel: ProductDetailsViewModel by createViewModelLazy(
        ProductDetailsViewModel::class,
        { navBackStackEntry.viewModelStore },
        { navBackStackEntry.defaultViewModelCreationExtras },
        { navBackStackEntry.defaultViewModelProviderFactory },
    )

    private val navArgs by navArgs<NestedModifierFragmentArgs>()
    private val adapter = ModifierListAdapter()
    private val params by lazy { navArgs.params }
    /**
     * This id keys runInTransaction, validateAndCommit and cancelTransaction. The when covers only
     * the two params types.
     */
    private val targetId by lazy {
        when (val params = params) {
            is NestedCategoryFragmentParams -> params.categoryId
            is NestedModifierFragmentParams -> params.modifierId
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        DashboardConfigFragmentHelper(
            this,
            dashboardConfig {
                setTitle(params.title)
                setBackNavIcon()
                setHasBottomBar(false)
            },
        ).also(lifecycle::addObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, bundle: Bundle?,
    ): View? {
        return FragmentNestedModifierBinding.inflate(inflater, parent, false)
            .also { bindings = it }.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        registerBackHandler()
        val navController = findNavController()
        
        navController.getResultLiveData().observe(viewLifecycleOwner) {
            onSelectionChanged(navController, it)
        }

        // For modifier params, the modifier is looked up inside the category that holds it. If
        // both are found and the category does not have it selected, a Remove change is applied.
        // Nothing is applied when either lookup returns null.
        viewModel.runInTransaction(targetId) {
            when (val params = params) {
                is NestedModifierFragmentParams -> {
                    val supportedCategory = it.categories
                        .findCategoryWithModifierId(params.modifierId)
                    val nestedModifier = supportedCategory
                        ?.findModifierById(params.modifierId)
                    Logger.log("beginNestedSelection(...) ${supportedCategory?.name} ${nestedModifier?.name}")
                    if (supportedCategory != null && nestedModifier != null) {
                        if (!supportedCategory.isSelected(nestedModifier))
                            viewModel.applyChanges(
                                ModifierChangeEvent.Change(
                                    supportedCategory, nestedModifier, ModifierEditAction.Remove,
                                ),
                            )
                    }
                }
                else -> Unit
            }
            // The back handler reads this flag. While it is false, back pops the screen with no
            // commit or cancel.
            viewModel.suppressChanges = false
        }

        // Opening a nested request navigates from this destination to another instance of this
        // same screen, with params built from the request.
        adapter.modifierListener = object : ModifierListener {
            override fun onOpenNestedRequest(it: ModifierRequest) {
                this@NestedModifierFragment.findNavController()
                    .navigate(
                        NestedModifierFragmentDirections
                            .actionNavNestedModifierToNavNestedModifier(
                                NestedFragmentParams.fromRequest(it),
                            ),
                    )
            }

            // Delivery mode is applied to the list view of the changes before the same changes
            // reach the view model.
            override fun onModifierChanges(vararg changes: ModifierChangeEvent) {
                changes.asList().applyDeliveryMode(viewModel.deliveryMode2)
                viewModel.applyChanges(*changes)
            }
        }

        bindings.recyclerView.also { recyclerView ->
            recyclerView.adapter = adapter
            val layoutManager = GridLayoutManager(context, 3)
            // Each ModifierGridItem takes one of the three columns, so three fit on a row. Any
            // other item spans the full width.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (adapter.items[position] is ModifierGridItem) 1 else 3
                }
            }
            recyclerView.layoutManager = layoutManager
        }

        bindClickListeners()
        observeChanges()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindClickListeners() {
        bindings.nestedModifierConfirm.setOnClickListener(this::onRemoveClick)
        bindings.nestedModifierCancel.setOnClickListener(this::onCancelClick)
    }

    /**
     * validateAndCommit throws ModifierCategoryException when a category still needs a selection.
     * In that case the screen stays open and a message names that category. The result is posted
     * only after a successful commit.
     */
    private fun onRemoveClick(button: View) {
        try {
            viewModel.validateAndCommit(targetId)
            findNavController()
                .setBackStackResult(NoneMarker)
        } catch (e: ModifierCategoryException) {
            val message = requireContext().getString(
                R.string.nested_modifier_selection_for_category_required_error_dialog_message,
                e.modifierCategory.name,
            )
            ActivityMessages.showMessage(requireActivity(), message)
        }
    }

    /**
     * No back-stack result is posted here, so the previous screen receives nothing through
     * getResultLiveData.
     */
    private fun onCancelClick(button: View) {
        viewModel.cancelTransaction(targetId)
        findNavController()
            .popBackStack()
    }

    /**
     * The whole item list is rebuilt on every state emission. For modifier params, items come from
     * the matching modifier's own categories. For category params, they come from the matching
     * category. A failed lookup shows an empty grid.
     */
    private fun observeChanges() {
        viewModel.state.observe(viewLifecycleOwner) { model ->
            val newItems = when (val params = params) {
                is NestedModifierFragmentParams -> model.categories
                    .findModifierInList {
                        it.modifierId == params.modifierId
                    }?.let {
                        val data = ModifiersExtraInfo(true)
                        ModifierItemsFactory.buildItemsForCategories(it.modifierCategories, data)
                    }
                is NestedCategoryFragmentParams -> model.categories
                    .findCategory {
                        it.modifierCategoryId == params.categoryId
                    }?.let {
                        val data = ModifiersExtraInfo(true)
                        ModifierItemsFactory.buildItems(it, data)
                    }
            }
            adapter.items = newItems ?: emptyList()
        }
    }

    /**
     * Only NoneMarker is acted on, and any other value is ignored. A commit that fails validation
     * leaves this screen open without a message.
     */
    private fun onSelectionChanged(navController: NavController, data: Any?) {
        when (data) {
            NoneMarker -> try {
                viewModel.validateAndCommit(targetId)
                navController.setBackStackResult(NoneMarker)
            } catch (e: ModifierCategoryException) {
                // Validation errors are ignored here
            }
        }
    }
    
    /**
     * The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed. It
     * is always enabled, so it replaces the default back behaviour while this view exists.
     */
    private fun registerBackHandler() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!viewModel.suppressChanges) {
                        this@NestedModifierFragment.findNavController()
                            .popBackStack()
                        return
                    }

                    // This is the same commit path as the confirm button. On success NoneMarker is
                    // posted, and on a validation failure the category message is shown.
                    try {
                        viewModel.validateAndCommit(targetId)
                        this@NestedModifierFragment.findNavController()
                            .setBackStackResult(NoneMarker)
                    } catch (e: ModifierCategoryException) {
                        val message = requireContext().getString(
                            R.string.nested_modifier_selection_for_category_required_error_dialog_message,
                            e.modifierCategory.name,
                        )
                        ActivityMessages.showMessage(requireActivity(), message)
                    }
                }
            },
        )
    }
}

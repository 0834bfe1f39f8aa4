/*
 * Fills a modifier category header with the title, which also gets heading accessibility text, and
 * one of three required or optional labels. When the category has selections, it also shows an
 * image and a list of the selected modifiers. The header's selection list must already hold a
 * SelectedModifiersAdapter, which ModifierCategoryViewHolder.create installs.
 */
package app.modifiers.ui

import androidx.core.view.isVisible
import app.common.hasModifierImage
import app.common.isRequired
import app.common.modifierImageUrl
import app.ui.AccessibilityUtils
import app.ui.ViewVisibilityUtils
import com.squareup.picasso.Picasso
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import ui.binding.ModifierCategoryHeaderBinding

fun bind(binding: ModifierCategoryHeaderBinding, category: ProductModifierCategory) {
    bindCategory(binding, category)
}

private fun bindCategory(
    binding: ModifierCategoryHeaderBinding,
    category: ProductModifierCategory
) {
    val context = binding.root.context

    binding.sectionHeader.text = category.name
    AccessibilityUtils.setHeadingContentDescription(context, binding.sectionHeader, category.name)

    val isRequired = category.isRequired()
    // Exactly one label shows. A required category that is not yet customized shows the required
    // label, a required and customized one shows the completed label, and any optional category
    // shows the optional label.
    ViewVisibilityUtils.setViewVisible(binding.sectionRequiredLabel, isRequired && !category.isCustomized)
    ViewVisibilityUtils.setViewVisible(binding.sectionRequiredCompletedLabel, isRequired && category.isCustomized)
    ViewVisibilityUtils.setViewVisible(binding.sectionOptionalLabel, !isRequired)

    //  CONDITION: Check if selected modifiers are present
    val hasSelections = category.selectedModifiers.orEmpty().isNotEmpty()

    // The image, divider and list are first shown or hidden together. bindSelectedImage may then
    // hide the image and divider again when no selection has an image.
    listOf(
        binding.categoryImageView,
        binding.selectionSectionDivider,
        binding.selectionSectionRecycler
    ).forEach { ViewVisibilityUtils.setViewVisible(it, hasSelections) }

    if(hasSelections) {
        bindSelectedImage(binding, category)

        (binding.selectionSectionRecycler.adapter as SelectedModifiersAdapter).apply {
            setSelectedModifiers(category.selectedModifiers)
        }
    }
}

private fun bindSelectedImage(
    binding: ModifierCategoryHeaderBinding,
    category: ProductModifierCategory
) {
    // Uses the image of the first selected modifier that has one, which is not always the first
    // selection. A null selection list, or no match, gives an empty URL.
    val imageUrl = category.selectedModifiers
        ?.firstOrNull { modifier -> modifier.productModifier.hasModifierImage() }
        ?.productModifier
        ?.modifierImageUrl()
        .orEmpty()

    val hasImage = imageUrl.isNotEmpty()
    ViewVisibilityUtils.setViewVisible(binding.categoryImageView, hasImage)
    ViewVisibilityUtils.setViewVisible(binding.selectionSectionDivider, hasImage)
    if (hasImage) {
        binding.categoryImageView.isVisible = true
        Picasso.with(binding.root.context)
            .load(imageUrl)
            .into(binding.categoryImageView)

    }
}

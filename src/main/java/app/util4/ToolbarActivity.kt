/*
 * Binds the shared toolbar layout whenever content is set and makes it the action bar, with a
 * back-style navigation icon that calls onBackPressed. Both setContentView overloads rebind
 * toolbarBinding and rerun setupToolbar, so the other toolbar methods work only after one of them
 * has run; before that the lateinit binding throws. The setTitle overrides copy the title into the
 * custom title view, because setupToolbar turns off the action bar's own title.
 */
package app.util4

import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import app.ui.setViewVisible
import com.zipscene.mobile.sns.R
import ui.binding.AppToolbarBinding

/**
 * Base activity for all activities requiring the toolbar
 *
 */

open class ToolbarActivity : AppCompatActivity() {
    /**
     * Assigned only in setContentView; the layout must contain a view with id toolbarContainer.
     */
    private lateinit var toolbarBinding: AppToolbarBinding

    /*
        Toggles the state of the back button on the action bar
     */
    private fun setHomeButtonEnabled(isEnabled: Boolean) {
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(isEnabled)
            it.setDisplayShowHomeEnabled(isEnabled)
        }
    }

    private fun setSeparatorVisibility(visibility: Int) {
        toolbarBinding.toolbarContainer.visibility = visibility
    }

    protected fun setupToolbar() {
        setSupportActionBar(toolbarBinding.toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        setHomeButtonEnabled(true)
        setSeparatorVisibility(View.VISIBLE)
        // Starts with the title container shown and the logo hidden; setBackButtonVisible(true)
        // swaps the two.
        setBackButtonVisible(false)
        setNavigationAsBackButton()
    }

    open fun getNavigationDescription(): String {
        // Returns an empty string when the toolbar has no navigation description.
        return toolbarBinding.toolbar.navigationContentDescription?.toString()
                ?: ""
    }

    fun setBackButtonVisible(isVisible: Boolean) {
        toolbarBinding.logoImageView.visibility = if (isVisible) View.VISIBLE else View.GONE
        toolbarBinding.titleContainer.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    fun setNavigationAsBackButton(@DrawableRes homeDrawable: Int = R.drawable.ic_back) {
        setNavigationIconResource(homeDrawable)
        // Reapplies the toolbar's current description, so the new icon keeps whatever description
        // the toolbar already had.
        setNavigationDescription(getNavigationDescription())
        toolbarBinding.toolbar.setNavigationOnClickListener {
            handleNavigationClick(
                    it
            )
        }
    }

    fun clearNavigationButton() {
        toolbarBinding.toolbar.navigationIcon = null
        // With the icon removed, the close button is the way back, and it also calls
        // onBackPressed.
        toolbarBinding.closeBtn.setOnClickListener { handleBackButtonClick(it) }
    }

    private fun handleNavigationClick(view: View) {
        onBackPressed()
    }

    private fun handleBackButtonClick(view: View) {
        onBackPressed()
    }

    fun setNavigationDescription(description: String) {
        toolbarBinding.toolbar.setNavigationContentDescription(description)
    }
    fun setNavigationIconResource(@DrawableRes toolbarIcon: Int) {
        toolbarBinding.toolbar.setNavigationIcon(toolbarIcon)
    }

    fun setSubtitle(subTitle: CharSequence?) {
        toolbarBinding.subTitleView.text = subTitle
        // Hides the subtitle view when given null or empty text.
        toolbarBinding.subTitleView.setViewVisible(toolbarBinding.subTitleView.text.isNotEmpty())
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        toolbarBinding = AppToolbarBinding.bind(findViewById(R.id.toolbarContainer))
        setupToolbar()
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        toolbarBinding.titleView.text = title
    }


    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        toolbarBinding.titleView.setText(titleId)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        toolbarBinding = AppToolbarBinding.bind(findViewById(R.id.toolbarContainer))
        setupToolbar()
    }
}

/*
 * Drawer menu on a Material NavigationView that inflates its own layout and turns button taps into
 * DashboardMenuItem values. At construction each button is tagged with its item and given one
 * shared click handler, and the version label is filled in. Clicks reach menuListener only once it
 * is set. setUser switches between the guest and signed-in view groups and fills the welcome line.
 */
package com.seltatix.apps.stock.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.navigation.NavigationView
import com.seltatix.apps.stock.views.dashboard.DashboardMenuItem
import com.zipscene.mobile.sns.R
import app.model.store.UserProfile
import ui.binding.AppDrawerMenuBinding

class AppDrawerMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NavigationView(context, attrs, defStyleAttr) {

    /**
     * Callback that reports which item was tapped; the drawer itself does no navigation.
     */
    interface MenuListener {
        fun onMenuItemClick(navigationBarItem: DashboardMenuItem)
    }

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * NavigationView during construction.
     */
    private val binding = AppDrawerMenuBinding.inflate(LayoutInflater.from(context), this, true)

    var menuListener: MenuListener? = null

    // Each menu view is tagged with the item it stands for
    private val menuItems: List<View> by lazy {
        // First read by setupMenuItems in init; the tag set here is what lets onMenuItemClicked
        // recover the item from the clicked view alone.
        listOf(
            binding.closeBtn.apply { tag = DashboardMenuItem.CloseMenu },
            binding.signUpBtn.apply { tag = DashboardMenuItem.SignUp },
            binding.signOutBtn.apply { tag = DashboardMenuItem.SignOut },
            binding.logInBtn.apply { tag = DashboardMenuItem.LogIn },
            binding.inboxBtn.apply { tag = DashboardMenuItem.Inbox },
            binding.profileBtn.apply { tag = DashboardMenuItem.EditProfile },
            binding.paymentMethodsBtn.apply { tag = DashboardMenuItem.ManagePayments },
            binding.userAddressesBtn.apply { tag = DashboardMenuItem.ManageAddresses },
            binding.rewardsBtn.apply { tag = DashboardMenuItem.Rewards },
            binding.rewardHistoryBtn.apply { tag = DashboardMenuItem.AccountHistory },
            binding.recentFavoriteOrdersBtn.apply { tag = DashboardMenuItem.RecentOrders },
            binding.settingsBtn.apply { tag = DashboardMenuItem.Settings },
            binding.contactUsBtn.apply { tag = DashboardMenuItem.ContactUs },
            binding.nutritionInformationBtn.apply { tag = DashboardMenuItem.NutritionalInfo },
            binding.privacyPolicyBtn.apply { tag = DashboardMenuItem.PrivacyPolicy },
            binding.termsConditionsBtn.apply { tag = DashboardMenuItem.TermsConditions },
            binding.faqBtn.apply { tag = DashboardMenuItem.FAQ },
            binding.aboutUsBtn.apply { tag = DashboardMenuItem.AboutUs },
            binding.facebookBtn.apply { tag = DashboardMenuItem.Facebook },
            binding.instagramBtn.apply { tag = DashboardMenuItem.Instagram },
            binding.twitterBtn.apply { tag = DashboardMenuItem.Twitter }
        )
    }

    init {
        // Relies on binding already being inflated, which holds because property initializers
        // above run before this block.
        setupMenuItems()
        setVersionText()
    }

    private fun setupMenuItems() {
        menuItems.forEach { navigationBarItem ->
            navigationBarItem.setOnClickListener { view -> onMenuItemClicked(view) }
        }
    }

    private fun onMenuItemClicked(view: View) {
        // A view whose tag is not a DashboardMenuItem is ignored instead of throwing
        // ClassCastException; with no listener the tap is dropped.
        val navigationBarItem = view.tag as? DashboardMenuItem ?: return
        menuListener?.onMenuItemClick(navigationBarItem)
    }

    private fun setVersionText() {
        val versionName = "4.9.0"
        binding.versionNumber.text = resources.getString(R.string.version_number_text, versionName)
    }

    fun setUser(user: UserProfile?) {
        // Exactly one group is visible: null shows the guest group, any non-null user the user
        // group.
        binding.guestGroup.isVisible = user == null
        binding.userGroup.isVisible = user != null
        user?.let {
            // A null first name becomes an empty string, so the greeting never shows the word
            // null.
            binding.userWelcome.text = context.getString(R.string.drawer_welcome_user_title, user.firstName.orEmpty())
        }
    }
}

/*
 * Shows the complete-profile form and keeps a SignUpPresenter in sync with it. Whenever the form
 * changes (onStart, a picked date or a returned favorite store), the activity rebuilds the entered
 * values into a UserPropertyCollection and passes it to onPropertiesChanged. The presenter answers
 * through SignUpView methods such as showValidState, showInvalidState, showLoading and
 * navigateToNext. Date fields open a DatePickerHelper dialog seeded with the parsed field text or
 * today. The favorite store comes back from SelectFavoriteStoreActivity as a store id looked up in
 * the store repository, and submitting sends a freshly built collection to submitUserProperties.
 */
package com.seltatix.apps.stock.views.auth.completeprofile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import app.core.BasketManager
import app.delivery2.CachePolicy
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreActivity
import com.seltatix.toolkit.views.FavoriteStoreSelectionView
import com.zipscene.mobile.sns.R
import app.security.AppDependencies
import criteria.IdCriteria
import ui.binding.ActivityCompleteProfileBinding
import app.ui.datepicker.DatePickerHelper
import app.dialogs.LoadingDialog
import app.util2.ErrorMessages
import app.ui2.ActivityMessages
import org.joda.time.LocalDate
import app.model.store.ComponentContainer
import app.userproperties.UserProperty
import account.signup.SignUpPresenter
import account.signup.SignUpView
import store.StoreNumber
import app.ui.BaseToolbarActivity
import app.ui.ViewVisibilityUtils
import app.userproperties.DateTimeUserProperty
import app.userproperties.UserPropertyCollection
import app.userproperty.DateUserProperty

class CompleteProfileActivity : BaseToolbarActivity(), SignUpView {
    /**
     * Created in onCreate; attached to this view only between onStart and onStop.
     */
    private lateinit var presenter: SignUpPresenter
    private lateinit var binding: ActivityCompleteProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompleteProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        presenter = SignUpPresenter()

        initToolbar()
        setupListeners()
        setHomeButtonEnabled(false)
    }

    override fun showInvalidState() {
        binding.completeProfile.isEnabled = false
    }

    override fun showValidState() {
        binding.completeProfile.isEnabled = true
    }

    override fun shouldShowNavigationIcon(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()
        // Attached before onViewReset and the push, so any state the presenter reports during them
        // reaches this view. Pushing here makes the submit button match whatever the fields
        // already hold, for example when the screen becomes visible again.
        presenter.attachView(this)
        presenter.onViewReset()
        pushUserProperties()
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun getNavigationDescription(): String {
        return String.format(
            getString(R.string.x_close_element_ada), getString(
                R.string.authentication_complete_profile_screen_title
            )
        )
    }

    override fun showLoading() {
        LoadingDialog.showLoading(this, getString(R.string.authentication_sign_up_please_wait))
    }

    override fun hideLoading() {
        LoadingDialog.dismissCurrent()
    }

    override fun clearErrors() {
        ViewVisibilityUtils.configureSoftInput(this)
    }

    /**
     * Dismisses the loading dialog and closes the screen. Only when BasketManager has no basket is
     * navigation's onAuthDestroy also called with this activity.
     */
    override fun navigateToNext() {
        LoadingDialog.dismissCurrent()
        closeScreen()
        if (
            BasketManager.getInstance().basket == null
        ) {
            AppDependencies.navigation.onAuthDestroy(this)
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun showErrorMessage(e: Throwable) {
        ActivityMessages.showMessage(this,ErrorMessages.getErrorMessage(this, e))
    }

    /**
     * Only REQUEST_FAV_STORE is handled here. A cancelled result, missing data, a missing
     * store_id_key or a store the repository does not find leaves the current selection unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_FAV_STORE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // User selected the store so update view to contain it
                    val storeIdKey = data.getStringExtra("store_id_key")
                    if (storeIdKey != null) {
                        val store =
                            DrabeLioApplication.component.getStoreRepository().findStore(
                                IdCriteria(storeIdKey), CachePolicy.CACHE
                            )
                        if (store != null) {
                            binding.favoriteStoreContainer.store = store
                            // The result arrives after onStart pushed the fields: push them again with the store.
                            pushUserProperties()
                        }
                    }
                }
            }
            else -> {
                // Other request codes go to the base class, then clearErrors reconfigures the soft
                // input through ViewVisibilityUtils.
                super.onActivityResult(requestCode, resultCode, data)
                clearErrors()
            }
        }
    }

    private fun setupListeners() {
        setTitleText(getString(R.string.authentication_complete_profile_screen_title))
        // Each lambda captures the activity and forwards to a companion function, which calls back
        // into the activity's private members.
        binding.completeProfile.setOnClickListener { view -> onSubmitClicked(this, view) }

        // Built once but evaluated on each click. The field is parsed at click time, so the picker
        // opens on the date currently shown, or on today when the field is empty.
        val onBirthdayClick = { dispatchBirthdayClick(this, resolveBirthday(this, LocalDate.now())) }
        binding.birthdayContainer.setOnClickListener { view ->
            onBirthdayButtonClicked(onBirthdayClick, view)
        }
        binding.birthday.setOnClickListener { view ->
            onBirthdayTextClicked(onBirthdayClick, view)
        }

        val onAnniversaryClick = { dispatchAnniversaryClick(this, resolveAnniversary(this, LocalDate.now())) }
        binding.anniversaryContainer.setOnClickListener { view ->
            onAnniversaryButtonClicked(onAnniversaryClick, view)
        }
        binding.anniversary.setOnClickListener { view ->
            onAnniversaryTextClicked(onAnniversaryClick, view)
        }
        // Selecting in the store view starts SelectFavoriteStoreActivity for a result; the chosen
        // store arrives in onActivityResult.
        binding.favoriteStoreContainer.listener = (object : FavoriteStoreSelectionView.Listener {
            override fun onSelected() {
                dispatchFavoriteStoreSelection(this@CompleteProfileActivity)
            }
        })
    }

    fun closeScreen() {
        finish()
    }

    private fun showBirthdayPicker(date: LocalDate?) {
        // A null date falls back to today.
        val initialDate = date ?: LocalDate()
        DatePickerHelper.showDatePicker(
            this, { picker, localDate ->
                dispatchBirthdayPicked(this, picker, localDate) },
            R.string.authentication_date_select_b_day, initialDate
        )
    }

    private fun showAnniversaryPicker(date: LocalDate?) {
        val initialDate = date ?: LocalDate()
        DatePickerHelper.showDatePicker(
            this, { picker, localDate -> dispatchAnniversaryPicked(this, picker, localDate) },
            R.string.authentication_date_select_anniversary, initialDate
        )
    }

    /**
     * Writes the formatted date into the field and shows or clears the birthday error from the
     * presenter's validation. It then pushes all properties, because buildUserProperties reads the
     * field text, not this parameter.
     */
    private fun onBirthdayPicked(picker: DatePicker?, date: LocalDate) {
        // Written with presenter.dateFormatter, the same formatter parseBirthdayText later reads
        // the text with.
        binding.birthday.setText(presenter.dateFormatter.print(date))
        val isValid = presenter.validateBirthDate(date).isValid
        if (isValid) {
            binding.birthdayLayout.error = null
        } else {
            if (!isValid)
                binding.birthdayLayout.error = getString(R.string.authentication_validate_need_b_day)
        }
        pushUserProperties()
    }

    /**
     * Unlike the birthday, the anniversary gets no validation or error display here.
     */
    private fun onAnniversaryPicked(picker: DatePicker?, date: LocalDate) {
        binding.anniversary.setText(presenter.dateFormatter.print(date))
        pushUserProperties()
    }

    private fun launchFavoriteStoreSelection() {
        val intent = SelectFavoriteStoreActivity.createIntent(this)
        startActivityForResult(intent, REQUEST_FAV_STORE)
    }

    /**
     * The presenter receives the whole current set of properties on each call, not just the field
     * that changed.
     */
    private fun pushUserProperties() {
        val properties = buildUserProperties()
        presenter.onPropertiesChanged(properties)
    }

    /**
     * The store number goes first, and only when a store is selected, followed by the dates. An
     * empty form yields an empty list.
     */
    private fun collectUserProperties(userProperties: MutableList<UserProperty<*>>) {
        binding.favoriteStoreContainer.store?.let {
            userProperties.add(StoreNumber(it.storeNumber))
        }
        appendDateProperties(userProperties)
    }

    private fun appendDateProperties(userProperties: MutableList<UserProperty<*>>) {
        // A field counts only if it is visible and non-empty, so the now fallback in the parse is
        // not reached on this path. The birthday is wrapped as a DateTimeUserProperty, while the
        // anniversary is wrapped as a DateUserProperty.
        if (hasBirthday()) {
            val now = LocalDate.now()
            val date = parseBirthdayText(now)
            userProperties.add(DateTimeUserProperty(date))
        }

        if (hasAnniversary()) {
            val now = LocalDate.now()
            val date = parseAnniversaryText(now)
            userProperties.add(DateUserProperty(date))
        }
    }

    private fun buildUserProperties(): ComponentContainer {
        val userProperties = ArrayList<UserProperty<*>>()
        collectUserProperties(userProperties)
        // The list is spread into the vararg constructor; for example, a store plus a birthday
        // gives a two-element collection.
        return UserPropertyCollection(*userProperties.toTypedArray())
    }

    private fun parseBirthdayText(defaultValue: LocalDate): LocalDate {
        // The !! throws if the field's text is null. Empty text returns defaultValue, and
        // non-empty text must match presenter.dateFormatter or parseLocalDate throws.
        val value = binding.birthday.text!!.toString()
        return if (!TextUtils.isEmpty(value)) {
            presenter.dateFormatter.parseLocalDate(value)
        } else {
            defaultValue
        }
    }

    private fun parseAnniversaryText(defaultValue: LocalDate): LocalDate {
        // Same rules as parseBirthdayText, applied to the anniversary field.
        val value = binding.anniversary.text!!.toString()
        return if (!TextUtils.isEmpty(value)) {
            presenter.dateFormatter.parseLocalDate(value)
        } else defaultValue
    }

    private fun hasBirthday(): Boolean {
        // A GONE field is treated as absent even if it holds text, while an INVISIBLE one still
        // counts.
        return !(binding.birthday.visibility == View.GONE
                || TextUtils.isEmpty(binding.birthday.text!!.toString()))
    }

    private fun hasAnniversary(): Boolean {
        return !(binding.anniversary.visibility == View.GONE
                || TextUtils.isEmpty(binding.anniversary.text!!.toString()))
    }

    companion object {

        /**
         * Request code matched in onActivityResult for the favorite store picker.
         */
        private const val REQUEST_FAV_STORE = 321

        /**
         * JvmStatic exposes createIntent as a static method to Java callers.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, CompleteProfileActivity::class.java)

        fun start(activity: Activity) {
            activity.startActivity(createIntent(activity))
        }

        /**
         * The four click helpers ignore the view and just run the shared listener, so container
         * clicks and text clicks behave the same.
         */
        private fun onBirthdayButtonClicked(birthdayClickListener: () -> Unit, view: View) {
            birthdayClickListener()
        }

        private fun onBirthdayTextClicked(birthdayClickListener: () -> Unit, view: View) {
            birthdayClickListener()
        }

        private fun onAnniversaryButtonClicked(anniversaryClickListener: () -> Unit, view: View) {
            anniversaryClickListener()
        }

        private fun onAnniversaryTextClicked(anniversaryClickListener: () -> Unit, view: View) {
            anniversaryClickListener()
        }

        /**
         * Both resolve helpers are called with today as the fallback for an empty field.
         */
        private fun resolveAnniversary(activity: CompleteProfileActivity, date: LocalDate): LocalDate {
            return activity.parseAnniversaryText(date)
        }

        private fun resolveBirthday(activity: CompleteProfileActivity, date: LocalDate): LocalDate {
            return activity.parseBirthdayText(date)
        }

        private fun dispatchAnniversaryPicked(
            activity: CompleteProfileActivity,
            picker: DatePicker?,
            date: LocalDate,
        ) {
            activity.onAnniversaryPicked(picker, date)
        }

        private fun dispatchBirthdayPicked(
            activity: CompleteProfileActivity,
            picker: DatePicker?,
            date: LocalDate,
        ) {
            activity.onBirthdayPicked(picker, date)
        }

        private fun dispatchAnniversaryClick(activity: CompleteProfileActivity, date: LocalDate) {
            activity.showAnniversaryPicker(date)
        }

        private fun dispatchBirthdayClick(activity: CompleteProfileActivity, date: LocalDate) {
            activity.showBirthdayPicker(date)
        }

        private fun dispatchFavoriteStoreSelection(activity: CompleteProfileActivity) {
            activity.launchFavoriteStoreSelection()
        }

        /**
         * Builds a fresh collection from the current fields rather than reusing the last pushed
         * one.
         */
        private fun onSubmitClicked(activity: CompleteProfileActivity, view: View) {
            activity.presenter.submitUserProperties(activity.buildUserProperties())
        }
    }
}

/*
 * Runs a debugging screen. onCreate inflates the binding and connects each button and the switch
 * to a handler, and the handlers mostly pass the work to the injected DebugPanelPresenter. The
 * presenter is attached and refreshed in onStart and detached in onStop. Through the
 * DebugPanelView methods it sets the switch, the token text and the fields, and it shows toasts.
 * The log viewer, shared prefs and export actions start other activities or a share chooser
 * directly.
 */
package com.seltatix.apps.stock.views.debugpanel

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.android.gms.tasks.Task
import com.seltatix.apps.stock.views.debugpanel.sharedprefs.SharedPrefsActivity
import com.zipscene.mobile.sns.R
import ui.binding.DebugPanelBinding
import javax.inject.Inject
import ui.error.ClickToastActivity

class DebugPanelActivity : HiltDebugPanelActivity(), DebugPanelView {

    /**
     * DebugPanelModule builds this presenter from TypedPreferences through field injection, so it
     * must not be read before injection has run.
     */
    @Inject
    lateinit var presenter: DebugPanelPresenter

    /**
     * This is assigned in onCreate. setToggleChecked, showFcmToken and resetFields read it, so
     * they depend on onCreate having run before the presenter calls them from onStart.
     */
    private lateinit var binding: DebugPanelBinding

    private fun setupUi(binding: DebugPanelBinding) {
        setTitleText(getString(R.string.debug_panel))

        // Initialize UI
        binding.permissionsTextView.text = presenter.getRequestedPermissions(packageManager, this)

        // Set click listeners
        binding.debugLogoutButton.setOnClickListener(::onClearDataClicked)
        // realmFileButton only runs the presenter's external storage state check, which ends in a
        // toast.
        binding.realmFileButton.setOnClickListener(::onStorageCheckClicked)
        binding.debugToolkitButton.setOnClickListener(::onLogViewerClicked)
        // Every change is written to the overlay preference, including changes made by
        // setToggleChecked. When the stored value flips the switch, the listener writes the same
        // value back.
        binding.backStackDebugOverlaySwitch.setOnCheckedChangeListener { _, isChecked -> onToggleChanged(isChecked) }
        binding.exportRealmByEmailButton.setOnClickListener(::onExportClicked)
        binding.sharedPrefsButton.setOnClickListener(::onSharedPrefsClicked)
    }

    // Click actions for buttons
    private fun onClearDataClicked(view: View) {
        // The activity is passed as the Context whose cache directory the helper empties.
        presenter.clearAllData(this)
    }

    private fun onStorageCheckClicked(view: View) {
        presenter.checkPhoneStorage()
    }

    private fun onLogViewerClicked(view: View) {
        openLogViewer()
    }

    private fun onToggleChanged(isChecked: Boolean) {
        presenter.setNotificationsEnabled(isChecked)
    }

    private fun onExportClicked(view: View) {
        exportFileEmail(view)
    }

    private fun onSharedPrefsClicked(view: View) {
        displaySharedPrefs(view)
    }

    // Actions
    private fun openLogViewer() {
        // The log viewer button starts ClickToastActivity with no extras.
        val intent = Intent(this, ClickToastActivity::class.java)
        startActivity(intent)
    }

    fun displaySharedPrefs(v: View) {
        val intent = Intent(this, SharedPrefsActivity::class.java)
        startActivity(intent)
    }

    /**
     * The chooser gets an empty title. getShareIntent reads the helper that refreshView creates,
     * so this relies on onStart having run.
     */
    fun exportFileEmail(v: View) {
        val emailIntent = presenter.getShareIntent(this)
        startActivity(Intent.createChooser(emailIntent, ""))
    }

    override fun setToggleChecked(isChecked: Boolean) {
        binding.backStackDebugOverlaySwitch.isChecked = isChecked
    }

    /**
     * The text changes only when the task succeeds, and then token.result holds the success value.
     * If the task fails, the field keeps whatever it showed before.
     */
    override fun showFcmToken(token: Task<String>) {
        token.addOnSuccessListener {
            binding.firebaseTextView.text = token.result
        }
    }

    // Lifecycle methods
    @SuppressLint("StringFormatInvalid")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupUi and before any presenter callback reads it.
        binding = DebugPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUi(binding)
    }

    override fun onStart() {
        super.onStart()
        // The view is attached before refreshView, because refreshView does nothing when no view
        // is attached.
        presenter.attachView(this)
        presenter.refreshView()
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun showToast(message: Int, length: Int) {
        // message is a string resource id, not text, and length is a Toast duration such as
        // Toast.LENGTH_LONG.
        val text = resources.getString(message)
        Toast.makeText(this, text, length).show()
    }

    override fun resetFields() {
        with(binding) {
            // These fields are reset at the start of every refreshView with fixed literal values.
            gitBranchText.text = ""
            gitCommitText.text = "2fff85ec"
        }
    }
}

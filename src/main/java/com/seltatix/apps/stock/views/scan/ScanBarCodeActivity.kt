/*
 * Shows a back-camera preview, scans frames for barcodes and sends one decoded code to the loyalty
 * view model for redemption. Frames are analyzed on a single-thread executor. The scanEnabled
 * flag, shared between that thread and the main thread, stops new submissions while a redemption
 * or its dialog is pending. Results return through observed LiveData and are consumed once.
 * Success shows a dialog that closes the screen, while an invalid code shows a dialog whose action
 * turns scanning back on.
 */
package com.seltatix.apps.stock.views.scan

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.common.Barcode
import ui.binding.ScanBarCodeBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel
import com.zipscene.mobile.sns.R
import app.dialogs.DialogHelper
import app.dialogs.LoadingDialog
import app.dialogs.ToolkitDialog
import logging.Logger
import loyalty.LoyaltyResult
import app.util4.setLoading
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class ScanBarCodeActivity : BaseScanBarCodeActivity() {

    // region Properties
    private lateinit var binding: ScanBarCodeBinding
    /**
     * Created in onCreate and shut down in onDestroy; analyzer callbacks, including
     * processBarcodes, run on this thread rather than the main thread.
     */
    private lateinit var cameraExecutor: ExecutorService
    private val viewModel: AppLoyaltyViewModel by viewModels()
    /**
     * Atomic because the analyzer thread reads it while the main thread sets it from a dialog
     * action; it starts true so scanning begins immediately.
     */
    private val scanEnabled = AtomicBoolean(true)

    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScanBarCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeViewModel()
        setupToolbar2()

        // Created before startCamera so the executor exists when the analyzer is attached to it.
        cameraExecutor = Executors.newSingleThreadExecutor()
        startCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    // endregion

    // region Helpers

    private fun handleLoyaltyEvent(loyaltyEvent: LoyaltyResult) {
        when (loyaltyEvent) {
            is LoyaltyResult.CheckinComplete -> {
                LoadingDialog.dismissCurrent()
                viewModel.refreshDetails()
                // Closing this dialog finishes the activity; scanEnabled stays false, so no
                // further codes are submitted meanwhile.
                DialogHelper.showDialog(
                    this,
                    getString(R.string.barcode_submission_success_message),
                    negativeButtonText = getString(R.string.barcode_submission_success_cta),
                    negativeListener = { _, which -> finish() })
            }
            is LoyaltyResult.LoyaltyError -> {
                // This action is the only place scanning is re-enabled; without it the scanner
                // would stay idle after an invalid code.
                var actions = ToolkitDialog.Actions(
                    { scanEnabled.set(true) }
                )
                val args = ToolkitDialog.Arguments(
                    getString(R.string.scan_error_code_is_not_valid_code_header),
                    messageText = getString(R.string.scan_error_code_is_not_valid_code_helper),
                    primaryCtaText = getString(R.string.scan_error_code_is_not_valid_code_cta)
                )

                ToolkitDialog.showWithActions(supportFragmentManager, args, actions)
            }
            else -> {
                // Any other result is recorded as a non-fatal report only, and scanning stays
                // disabled.
                FirebaseCrashlytics.getInstance()
                    .recordException(IllegalStateException("Unexpected event = $loyaltyEvent reported"))
            }
        }
    }

    // endregion

    // region Presentation

    private fun observeViewModel() {
        // button state
        viewModel.loading.observe(this) {
            setLoading(it)
        }
        // result
        viewModel.result.observe(this) { result ->
            result.consume()?.let { loyaltyEvent ->
                handleLoyaltyEvent(loyaltyEvent)
            }
        }

    }

    // endregion

    // region Camera

    private fun processBarcodes(barcodes: List<Barcode>) {
        // Frames with zero or several barcodes are ignored, so a frame holding two codes never
        // submits either one.
        if (barcodes.size != 1) return

        // A barcode without a display value is skipped and scanning stays enabled.
        val code = barcodes.firstOrNull()?.displayValue ?: return

        // disable scanning while redeeming, or showing error
        scanEnabled.set(false)

        // The outcome arrives later through viewModel.result and is handled by handleLoyaltyEvent.
        viewModel.redeemCode(code)
    }

    // endregion

    private fun setupToolbar2() {
        title = getString(R.string.dashboard_scan_toolbar_header)
        setupToolbar()
        window.decorView.apply {
            // Flags are combined with OR so existing flags are kept while content is laid out
            // behind the system bars.
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        cameraProviderFuture.addListener({
            // The listener runs on the main executor only after the future completes, so get()
            // does not block here.
            val cameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
            }

            // With KEEP_ONLY_LATEST, frames that arrive while the analyzer is busy are dropped, so
            // it always receives the newest frame.
            val imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()

            imageAnalysis.setAnalyzer(cameraExecutor, BarcodeAnalyzer(
                onBarcodeSuccess = { barcodes ->
                    if (scanEnabled.get()) {
                        processBarcodes(barcodes)
                    }
                },
                onBarcodeFailure = {
                    Logger.e(it)
                }
            ))

            // Select back camera as a default
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Existing bindings are cleared first, and binding to this activity's lifecycle
                // starts and stops the camera with it; a failure is only logged.
                cameraProvider.unbindAll()

                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis)
            } catch (exc: Exception) {
                Logger.d(exc.message)
            }

        }, ContextCompat.getMainExecutor(this))
    }
}

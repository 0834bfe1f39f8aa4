/*
 * Drives the dashboard's Scan tab under Robolectric against a local stub server on port 8089,
 * along three paths: the member QR modal, a code typed into the manual-entry dialog, and codes
 * handed straight to the scanner's barcode analyzer. Before each test the setup starts a fresh
 * server and signs a member up. Each test reads that member's token from the server first, acts on
 * the screen, then polls the server's redeemable points until they reach the expected total. The
 * scanner tests install the BackCamera shadows and open ScanBarCodeActivity from the intent the
 * scan button fires. They then feed frames to the analyzer through Barcode objects built around a
 * proxy.
 */
package loyalty

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.seltatix.apps.stock.views.dashboard.DashboardActivity.DashboardPage
import com.seltatix.apps.stock.views.scan.BarcodeAnalyzer
import com.seltatix.apps.stock.views.scan.DashboardScanFragment
import com.seltatix.apps.stock.views.scan.EnterQrCodeDialogFragment
import com.seltatix.apps.stock.views.scan.ScanBarCodeActivity
import com.seltatix.apps.stock.views.scan.ScanLoyaltyModalFragment
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.zipscene.mobile.sns.R
import loyalty.LoyaltyScreens.current
import loyalty.LoyaltyScreens.openTab
import loyalty.LoyaltyScreens.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.HostStartRunner
import stubserver.StubServer
import start.StartHarness

/** The Scan tab (jobs 61 to 63) as DashboardActivity opens it, against the stub server. */
@RunWith(HostStartRunner::class)
class ScanJobsTest {
    /**
     * Started anew before every test and stopped after it, so the point totals the tests wait for
     * always start from a fresh server.
     */
    private lateinit var server: StubServer
    /**
     * A getter rather than a stored value, so each access asks ApplicationProvider for the current
     * test application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startServer() {
        server = StubServer(8089).start()
        // Onboarding is marked done and the member signed up before any screen opens, so openTab
        // lands on the dashboard with a member whose token the tests can read.
        StartHarness.onboardingDone(app)
        LoyaltyScreens.signUp(app)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun memberQrShowsForTheCashier() {
        val activity = openTab(app, DashboardPage.SCAN)
        val scan = current(activity) as DashboardScanFragment
        scan.requireView().findViewById<View>(R.id.scanQRCodeBtn).performClick()
        // The QR button swaps the Scan page for ScanLoyaltyModalFragment, so the test waits for
        // that screen and then for the member's name rather than asserting at once.
        waitFor("member QR") { current(activity) is ScanLoyaltyModalFragment }
        val modal = current(activity).requireView()
        waitFor("member name") { modal.findViewById<TextView>(R.id.textUserName).text.toString() == "Ann" }
        // Passes only when the QR image is a BitmapDrawable whose bitmap has a positive width; a
        // missing or non-bitmap drawable falls back to 0 and fails.
        assertTrue(((modal.findViewById<ImageView>(R.id.imageUserQrCode).drawable as? BitmapDrawable)?.bitmap?.width ?: 0) > 0)
    }

    /**
     * Opens a fresh Scan tab and the manual-entry dialog, types code and presses submit; it
     * returns without waiting for the submission, so callers poll the server themselves.
     */
    private fun typeCode(code: String): EnterQrCodeDialogFragment {
        val activity = openTab(app, DashboardPage.SCAN)
        val scan = current(activity) as DashboardScanFragment
        scan.requireView().findViewById<View>(R.id.enterManuallyBtn).performClick()
        // Running the looper lets the dialog fragment attach before it is looked up; single()
        // fails when none or more than one is attached.
        LoyaltyScreens.idle()
        val dialog = scan.childFragmentManager.fragments.filterIsInstance<EnterQrCodeDialogFragment>().single()
        dialog.requireView().findViewById<EditText>(R.id.codeInput).setText(code)
        dialog.requireView().findViewById<View>(R.id.submitButton).performClick()
        return dialog
    }

    @Test
    fun typedReceiptCodeChecksInAndRaisesPoints() {
        // Read before typing, so the later point checks query this member's account.
        val token = LoyaltyScreens.token(server)
        typeCode("1001-2450-77")
        // 24 is the total the server must report after this one check-in; waitFor keeps polling
        // until it does or times out.
        waitFor("check-in on the server") { LoyaltyScreens.redeemablePoints(server, token) == 24 }
        waitFor("success message") {
            ShadowDialog.getShownDialogs().any { d -> d.isShowing && d.findViewById<TextView>(android.R.id.message)?.text?.toString() == app.getString(R.string.barcode_submission_success_message) }
        }
    }

    @Test
    fun wrongLengthCodeIsRefused() {
        val token = LoyaltyScreens.token(server)
        typeCode("1001-2450-7781")
        // There is no outcome to wait for, so the test runs the looper, pauses 300 ms for
        // background work and runs the looper again. Only then does it assert that the points
        // stayed at 0.
        LoyaltyScreens.idle()
        Thread.sleep(300)
        LoyaltyScreens.idle()
        assertEquals(0, LoyaltyScreens.redeemablePoints(server, token))
    }

    /** A Code 39 receipt code as the barcode scanner reports it. */
    private fun receipt(code: String?) = Barcode(java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, m, _ ->
        when (m.name) { "getFormat" -> Barcode.FORMAT_CODE_39; "getValueType" -> Barcode.TYPE_TEXT; "getDisplayValue", "getRawValue" -> code; else -> null }
    } as BarcodeSource)

    /** The Scan tab's scan button opens the scanner (camera permission granted); the analyzer it bound to the back camera. */
    private fun openScanner(): BarcodeAnalyzer {
        // The permission is granted before the tap, so the scanner activity finds the camera
        // permission already held.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val activity = openTab(app, DashboardPage.SCAN)
        (current(activity) as DashboardScanFragment).requireView().findViewById<View>(R.id.scanBarCodeBtn).performClick()
        // Under Robolectric the tap only records the started intent; the test checks that it
        // targets ScanBarCodeActivity and then builds that activity itself from the same intent.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ScanBarCodeActivity::class.java.name, intent.component?.className)
        val scanner = Robolectric.buildActivity(ScanBarCodeActivity::class.java, intent).setup().get()
        // Waits until the BackCamera shadow reports an analyzer for this activity; the same lookup
        // is then cast to BarcodeAnalyzer, which throws if a different analyzer was bound.
        waitFor("the camera bound") { BackCamera.analyzer(scanner) != null }
        return BackCamera.analyzer(scanner) as BarcodeAnalyzer
    }

    @Test
    @Config(shadows = [BackCamera::class, BackCamera.Analysis::class])
    fun scannedReceiptCodeChecksInAndRaisesPoints() {
        val token = LoyaltyScreens.token(server)
        val analyzer = openScanner()
        // The scanner's success listener, as the analyzer registered it, with the one code in the frame.
        analyzer.onBarcodeSuccess(listOf(receipt("1001-3120-15")))
        // 31 is the expected total after this single code; the success dialog is matched by its
        // message text against the app's own string.
        waitFor("check-in on the server") { LoyaltyScreens.redeemablePoints(server, token) == 31 }
        waitFor("success message") {
            ShadowDialog.getShownDialogs().any { d -> d.isShowing && d.findViewById<TextView>(android.R.id.message)?.text?.toString() == app.getString(R.string.barcode_submission_success_message) }
        }
    }

    @Test
    @Config(shadows = [BackCamera::class, BackCamera.Analysis::class])
    fun frameWithTwoCodesIsSkipped() {
        val token = LoyaltyScreens.token(server)
        val analyzer = openScanner()
        analyzer.onBarcodeSuccess(listOf(receipt("1001-3120-15"), receipt("1002-5000-16")))
        // Had the ambiguous frame been submitted, scanning would be off and this code ignored.
        analyzer.onBarcodeSuccess(listOf(receipt("1003-1000-17")))
        // Reaching exactly 10, the total expected for the last code alone, shows that the later
        // single-code frame was still processed.
        waitFor("check-in on the server") { LoyaltyScreens.redeemablePoints(server, token) == 10 }
    }

    @Test
    @Config(shadows = [BackCamera::class, BackCamera.Analysis::class])
    fun frameWithAnUnreadableCodeLeavesScanningOn() {
        val token = LoyaltyScreens.token(server)
        val analyzer = openScanner()
        // One code whose value the scanner could not read: nothing to submit, so the next frame is still scanned.
        analyzer.onBarcodeSuccess(listOf(receipt(null)))
        // Sent right after the null-valued frame; the wait below passes only if this frame is
        // submitted.
        analyzer.onBarcodeSuccess(listOf(receipt("1003-1000-17")))
        waitFor("check-in on the server") { LoyaltyScreens.redeemablePoints(server, token) == 10 }
    }
}

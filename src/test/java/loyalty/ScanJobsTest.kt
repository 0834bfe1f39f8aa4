package loyalty

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.seltatix.apps.stock.views.dashboard.DashboardActivity.DashboardPage
import com.seltatix.apps.stock.views.scan.DashboardScanFragment
import com.seltatix.apps.stock.views.scan.EnterQrCodeDialogFragment
import com.seltatix.apps.stock.views.scan.ScanLoyaltyModalFragment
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
import org.robolectric.shadows.ShadowDialog
import start.HostStartRunner
import stubserver.StubServer

/** The Scan tab (jobs 61 and 63) as DashboardActivity opens it, against the stub server. */
@RunWith(HostStartRunner::class)
class ScanJobsTest {
    private lateinit var server: StubServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startServer() {
        server = StubServer(8089).start()
        LoyaltyScreens.onboardingDone(app)
        LoyaltyScreens.signUp(app)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun memberQrShowsForTheCashier() {
        val activity = openTab(app, DashboardPage.SCAN)
        val scan = current(activity) as DashboardScanFragment
        scan.requireView().findViewById<View>(R.id.scanQRCodeBtn).performClick()
        waitFor("member QR") { current(activity) is ScanLoyaltyModalFragment }
        val modal = current(activity).requireView()
        waitFor("member name") { modal.findViewById<TextView>(R.id.textUserName).text.toString() == "Ann" }
        assertTrue(((modal.findViewById<ImageView>(R.id.imageUserQrCode).drawable as? BitmapDrawable)?.bitmap?.width ?: 0) > 0)
    }

    private fun typeCode(code: String): EnterQrCodeDialogFragment {
        val activity = openTab(app, DashboardPage.SCAN)
        val scan = current(activity) as DashboardScanFragment
        scan.requireView().findViewById<View>(R.id.enterManuallyBtn).performClick()
        LoyaltyScreens.idle()
        val dialog = scan.childFragmentManager.fragments.filterIsInstance<EnterQrCodeDialogFragment>().single()
        dialog.requireView().findViewById<EditText>(R.id.codeInput).setText(code)
        dialog.requireView().findViewById<View>(R.id.submitButton).performClick()
        return dialog
    }

    @Test
    fun typedReceiptCodeChecksInAndRaisesPoints() {
        val token = LoyaltyScreens.token(server)
        typeCode("1001-2450-77")
        waitFor("check-in on the server") { LoyaltyScreens.redeemablePoints(server, token) == 24 }
        waitFor("success message") {
            ShadowDialog.getShownDialogs().any { d -> d.isShowing && d.findViewById<TextView>(android.R.id.message)?.text?.toString() == app.getString(R.string.barcode_submission_success_message) }
        }
    }

    @Test
    fun wrongLengthCodeIsRefused() {
        val token = LoyaltyScreens.token(server)
        typeCode("1001-2450-7781")
        LoyaltyScreens.idle()
        Thread.sleep(300)
        LoyaltyScreens.idle()
        assertEquals(0, LoyaltyScreens.redeemablePoints(server, token))
    }
}

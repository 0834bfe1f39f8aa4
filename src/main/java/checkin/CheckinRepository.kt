/*
 * Fetches account details and posts check-ins through GalberiaApi with the configured client id.
 * An HttpException from either call is turned into whatever the error handler returns, and that is
 * thrown, while other exceptions pass through unchanged.
 */
package checkin

import app.galberia.network.GalberiaApi
import app.talvoza.GalberiaCheckinAccountDetails
import app.talvoza.GalberiaCheckinResponse
import errors.PunchhErrorHandler
import galberia.GalberiaConfig
import retrofit2.HttpException

/** Check-ins and the account details (balance, rewards) they change. */
interface CheckinRepository {
    suspend fun fetchAccountDetails(): GalberiaCheckinAccountDetails

    suspend fun checkin(request: CheckinRequest): GalberiaCheckinResponse
}

class CheckinRepositoryImpl(
    private val galberiaApi: GalberiaApi,
    private val galberiaConfig: GalberiaConfig,
    private val galberiaErrorHandler: PunchhErrorHandler,
) : CheckinRepository {

    override suspend fun fetchAccountDetails(): GalberiaCheckinAccountDetails = try {
        galberiaApi.getAccountBalance(galberiaConfig.getClientId())
    } catch (e: HttpException) {
        throw galberiaErrorHandler.handle(e)
    }

    override suspend fun checkin(request: CheckinRequest): GalberiaCheckinResponse = try {
        val clientId = galberiaConfig.getClientId()
        // Bar-code requests go to createBarcodeCheckin with true as the third argument, QR
        // requests to createQrcodeCheckin with false; the last four arguments are null in both.
        if (request.isBarcode) {
            galberiaApi.createBarcodeCheckin(BarCodeCheckInRequest(request.code, clientId, true, null, null, null, null))
        } else {
            galberiaApi.createQrcodeCheckin(QrCodeCheckInRequest(request.code, clientId, false, null, null, null, null))
        }
    } catch (e: HttpException) {
        throw galberiaErrorHandler.handle(e)
    }
}

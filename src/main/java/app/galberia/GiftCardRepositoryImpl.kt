/*
 * Implements the gift card repository on top of GalberiaApi and sends the configured client id
 * with every request. Each method wraps its API calls in a try block and throws whatever the error
 * handler returns for the caught Throwable, so callers receive API failures in the handler's form.
 */
package app.galberia

import galberia.GalberiaConfig
import errors.PunchhErrorHandler as GalberiaErrorHandler
import app.galberia.network.GalberiaApi
import app.talvoza.GalberiaGiftCardResponse

class GiftCardRepositoryImpl(private val galberiaApi: GalberiaApi,
                             private val galberiaConfig: GalberiaConfig,
                             private val galberiaErrorHandler: GalberiaErrorHandler) : GiftCardRepository
{

    override suspend fun fetchGiftCards(passcode:String?): List<GalberiaGiftCardResponse>
    {
        return try
        {
            // Makes one list request, then one balance request per card in sequence, and returns
            // the balance responses. For example, three cards cost four requests and an empty list
            // costs one, while a single failed balance call fails the whole fetch.
            galberiaApi
                    .getGiftCards(galberiaConfig.getClientId(), passcode)
                    .map { cardGiftCard ->
                        galberiaApi.getGiftCardBalance(cardGiftCard.uuid, clientId = galberiaConfig.getClientId())
                    }
        }
        catch (throwable: Throwable)
        {
            throw galberiaErrorHandler.handle(throwable)
        }
    }

    override suspend fun addGiftCard(designId: Int, cardNumber:String, epin:String, name:String): GalberiaGiftCardResponse
    {
        return try
        {
            galberiaApi.createGiftCard(clientId = galberiaConfig.getClientId(), designId = designId,cardNumber = cardNumber,epin = epin, name = name)
        }
        catch (throwable: Throwable)
        {
            throw galberiaErrorHandler.handle(throwable)
        }
    }

    override suspend fun unregisterDevice(uuid: String)
    {
        try
        {
            // The card is removed by its uuid.
            galberiaApi.deleteGiftCard(uuid = uuid, clientId = galberiaConfig.getClientId())
        }
        catch (throwable: Throwable)
        {
            throw galberiaErrorHandler.handle(throwable)
        }
    }

}

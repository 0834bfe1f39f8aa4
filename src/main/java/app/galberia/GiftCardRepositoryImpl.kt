package app.galberia

import app.galberia.config.GalberiaConfig
import app.galberia.errors.GalberiaErrorHandler
import app.galberia.network.GalberiaApi
import app.talvoza.GalberiaGiftCardResponse

class GiftCardRepositoryImpl(private val galberiaApi: GalberiaApi,
                             private val galberiaConfig: GalberiaConfig,
                             private val galberiaErrorHandler: GalberiaErrorHandler) : GiftCardRepository
{

    // Makes one balance request per card, one after another. One failure fails the whole list, and
    // the result holds the balance responses.
    override suspend fun fetchGiftCards(passcode:String?): List<GalberiaGiftCardResponse>
    {
        return try
        {
            galberiaApi
                    .getGiftCards(galberiaConfig.apiKey, passcode)
                    .map { cardGiftCard ->
                        galberiaApi.getGiftCardBalance(cardGiftCard.uuid, apiKey = galberiaConfig.apiKey)
                    }
        }
        catch (throwable: Throwable)
        {
            // Every failure is rethrown as whatever the handler returns; nothing is swallowed.
            throw galberiaErrorHandler.handle(throwable)
        }
    }

    override suspend fun addGiftCard(designId: Int, cardNumber:String, epin:String, name:String): GalberiaGiftCardResponse
    {
        return try
        {
            galberiaApi.createGiftCard(apiKey = galberiaConfig.apiKey, designId = designId,cardNumber = cardNumber,pinNumber = epin, name = name)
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
            // The uuid is sent as planCode.
            galberiaApi.deleteGiftCard(planCode = uuid, apiKey = galberiaConfig.apiKey)
        }
        catch (throwable: Throwable)
        {
            throw galberiaErrorHandler.handle(throwable)
        }
    }

}

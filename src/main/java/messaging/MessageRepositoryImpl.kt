/*
 * Implements MessageRepository over GalberiaApi, sending the configured client id with every
 * request. Each method makes one network call and rethrows the value returned by
 * galberiaErrorHandler.handle, so HTTP failures reach callers in the handler's error type.
 */
package messaging

import app.galberia.network.GalberiaApi
import app.talvoza.GalberiaMessage
import app.request.MessageReadershipRequest
import errors.PunchhErrorHandler
import retrofit2.HttpException
import galberia.GalberiaConfig as PunchhConfig

class MessageRepositoryImpl(
    private val galberiaApi: GalberiaApi,
    private val galberiaConfig: PunchhConfig,
    private val galberiaErrorHandler: PunchhErrorHandler
) : MessageRepository {

    override suspend fun fetchMessages(): List<GalberiaMessage> {
        return try {
            // Only HttpException is mapped through galberiaErrorHandler.handle; other exceptions
            // pass through unchanged.
            galberiaApi.getMessages(galberiaConfig.getClientId()).messages
        } catch (e: HttpException) {
            throw galberiaErrorHandler.handle(e)
        }
    }

    override suspend fun sendMessages(messages: Array<GalberiaMessage>) {
        try {
            // Joins the ids with the default ", " separator and no prefix or suffix, so ids 3 and
            // 7 become "3, 7". An empty array gives an empty string, which is still sent.
            val ids = messages.map { it.messageId }.joinToString().toString()
            galberiaApi.createMessageReadership(galberiaConfig.getClientId(),
                MessageReadershipRequest(ids))
        } catch (e: HttpException) {
            throw galberiaErrorHandler.handle(e)
        }
    }

    override suspend fun sendMessage(message: GalberiaMessage) {
        try {
            val id = message.messageId
            // Unlike sendMessages, this calls deleteMessageReadership for one message id.
            galberiaApi.deleteMessageReadership(id, galberiaConfig.getClientId())
        } catch (e: HttpException) {
            throw galberiaErrorHandler.handle(e)
        }
    }
}

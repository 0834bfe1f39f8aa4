/*
 * Suspending contract for fetching messages and updating their readership on the server.
 */
package messaging

import app.talvoza.GalberiaMessage

interface MessageRepository {

    suspend fun fetchMessages(): List<GalberiaMessage>
    suspend fun sendMessages(messages: Array<GalberiaMessage>)

    suspend fun sendMessage(message: GalberiaMessage)
}

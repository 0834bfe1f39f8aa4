/*
 * Builds the user section of a request as JSON, writing only the fields that were set. A builder
 * collects an optional user id, the feed and trigger flags and outbound config params, then
 * build() hands them to the private constructor, and the payload is not changed afterwards.
 * forJsonPut() serializes the set fields, and isEmpty() reuses that JSON to decide whether the
 * payload carries anything beyond a user id.
 */
package core.app

import bo.app.a4 as OutboundConfigParams
import bo.app.j2 as Validatable
import com.braze.models.IPutIntoJson
import org.json.JSONObject

class UserPayload private constructor(
    private val userId: String?,
    private val containsRespondWithFeed: Boolean?,
    private val containsRespondWithTriggers: Boolean?,
    private val outboundConfigParams: OutboundConfigParams?
) : IPutIntoJson<JSONObject>, Validatable {

    /**
     * Null flags and a null or empty user id are left out, so an empty builder yields an empty
     * object; a false flag is still written.
     */
    override fun forJsonPut(): JSONObject {
        val payloadObject = JSONObject()

        if (!userId.isNullOrEmpty()) {
            payloadObject.put("user_id", userId)
        }
        if (containsRespondWithFeed != null) {
            payloadObject.put("feed", containsRespondWithFeed)
        }
        if (containsRespondWithTriggers != null) {
            payloadObject.put("triggers", containsRespondWithTriggers)
        }
        if (outboundConfigParams != null) {
            payloadObject.put("config", outboundConfigParams.forJsonPut())
        }
        return payloadObject
    }

    override fun isEmpty(): Boolean {
        val payloadObject = forJsonPut()

        if (payloadObject.length() == 0) {
            return true
        }
        // When no flag is set but a config is, emptiness is left to the config itself, whether or
        // not a user id is present.
        if (containsRespondWithFeed == null && containsRespondWithTriggers == null && outboundConfigParams != null) {
            return outboundConfigParams.isEmpty()
        }
        // Otherwise the payload is empty only when user_id is its sole key; for example {user_id,
        // feed: false} has two keys and is not empty.
        return payloadObject.length() == 1 && payloadObject.has("user_id")
    }

    fun hasOutboundConfig(): Boolean {
        return this.outboundConfigParams != null
    }

    fun hasFeed(): Boolean {
        return this.containsRespondWithFeed != null
    }

    fun hasTriggers(): Boolean {
        return this.containsRespondWithTriggers != null
    }

    /**
     * Matches forJsonPut, which also skips an empty id.
     */
    fun hasUserId(): Boolean {
        return !this.userId.isNullOrEmpty()
    }

    /**
     * Builder for the [UserPayload] object.
     */
    class UserPayloadBuilder(
        private var userId: String? = null,
        private var containsRespondWithFeed: Boolean? = null,
        private var containsRespondWithTriggers: Boolean? = null,
        private var outboundConfigParams: OutboundConfigParams? = null
    ) {

        fun setUserId(userId: String?) {
            this.userId = userId
        }

        fun setTriggers(triggers: Boolean?) {
            this.containsRespondWithTriggers = triggers
        }

        fun setFeed(feed: Boolean?) {
            this.containsRespondWithFeed = feed
        }

        fun setOutboundConfig(outboundConfig: OutboundConfigParams?) {
            this.outboundConfigParams = outboundConfig
        }

        /**
         * The with methods return the builder for chaining, while the set methods return nothing.
         */
        fun withFeed() : UserPayloadBuilder {
            this.setFeed(true)

            return this
        }

        fun withTriggers() : UserPayloadBuilder {
            this.setTriggers(true)

            return this
        }

        fun withOutboundConfig(outboundConfigParams: OutboundConfigParams): UserPayloadBuilder {
            this.setOutboundConfig(outboundConfigParams)
            return this
        }

        fun withUserId(userId: String?): UserPayloadBuilder {
            this.setUserId(userId)
            return this
        }

        /**
         * Each build() takes the builder's current values, so later setter calls do not change a
         * payload already built.
         */
        fun build(): UserPayload {
            return UserPayload(
                userId = userId,
                containsRespondWithFeed = containsRespondWithFeed,
                containsRespondWithTriggers = containsRespondWithTriggers,
                outboundConfigParams = outboundConfigParams
            )
        }
    }
}

/*
 * On a change from no user to a present user, runs the supplied log-in callback and then logs that
 * user's email into mParticle. Once mParticle reports success, the returned mParticle id becomes
 * the Radar user id and is also stored in Radar metadata.
 */
package com.seltatix.apps.stock

import com.mparticle.MParticle
import com.mparticle.identity.IdentityApiRequest
import logging.Logger
import org.json.JSONObject
import io.radar.sdk.Radar

class LoginUserAction(private val logInAction: () -> Unit) : UserUpdateAction(
    updateAction = { lastUser, nextUser ->
        if (!lastUser.isPresent() && nextUser.isPresent()) {
            logInAction()

            // The safe call allows the stored profile to be null, in which case the request
            // carries a null email.
            val identityApiRequest = IdentityApiRequest.withEmptyUser()
                .email(nextUser.get()?.emailAddress)
                .build()

            // Radar ids update only after mParticle login succeeds. If there is no mParticle
            // instance, this step is skipped silently.
            MParticle.getInstance()?.Identity()?.login(identityApiRequest)?.addSuccessListener { result ->
                val mParticleId = result.user.id.toString()
                Logger.logger.log("Refresh radar metadata: $mParticleId | from LoginTaskCallback")
                Radar.setUserId(mParticleId)
                val externalIds = JSONObject()
                externalIds.put("mParticleId", mParticleId)
                // Both metadata keys receive the same mParticle id.
                externalIds.put("brazeExternalId", mParticleId)
                Radar.setMetadata(externalIds)
            }
        }
    },
)

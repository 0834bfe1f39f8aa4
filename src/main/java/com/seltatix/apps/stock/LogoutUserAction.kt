/*
 * On a change from a present user to none, runs the supplied logout callback and then logs out of
 * mParticle. Once the logout succeeds, it clears the Radar user id and both metadata ids.
 */
package com.seltatix.apps.stock

import com.mparticle.MParticle
import logging.Logger
import org.json.JSONObject
import io.radar.sdk.Radar

class LogoutUserAction(private val logoutAction: () -> Unit): UserUpdateAction(
    updateAction = { lastUser, nextUser ->
        if (lastUser.isPresent() && !nextUser.isPresent()) {
            logoutAction()
            // Radar ids are cleared only after mParticle logout succeeds.
            MParticle.getInstance()?.Identity()?.logout()?.addSuccessListener { result ->
                val mParticleId: String? = null
                Logger.logger.log("Refresh radar metadata: $mParticleId | from LogoutTaskCallback")
                Radar.setUserId(mParticleId)
                val externalIds = JSONObject()
                externalIds.put("mParticleId", mParticleId)
                externalIds.put("brazeExternalId",  mParticleId)
                Radar.setMetadata(externalIds)
            }
        }
    }
)

/*
 * Wraps a GCM token string as a user property value.
 */
package app.userproperty

import app.userproperties.UserProperty

class GcmTokenUserProperty constructor(gcmToken: String) :
    UserProperty<String>(gcmToken)

/*
 * A user property whose ProfileFieldAnswers value is created as null.
 */
package app.userproperty

import app.request.ProfileFieldAnswers
import app.userproperties.UserProperty

class EmptyUserProperty protected constructor() :
    UserProperty<ProfileFieldAnswers?>(null)

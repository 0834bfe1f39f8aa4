/*
 * A nullable String user property whose value is created as null.
 */
package app.userproperty

import app.userproperties.UserProperty

class NullStringUserProperty protected constructor() :
    UserProperty<String?>(null)

package com.seltatix.DrabeLioCoreSDK.Models

/**
 * A guest's contact details typed at checkout.
 */
class User {
    var firstName: String = ""
    var lastName: String = ""
    var emailAddress: String = ""
    var contactNumber: String = ""
}

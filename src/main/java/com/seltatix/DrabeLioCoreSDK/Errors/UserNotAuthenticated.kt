package com.seltatix.DrabeLioCoreSDK.Errors

/**
 * An action needs a signed-in user and there is none.
 */
class UserNotAuthenticated : DrabeLioException("User not authenticated")

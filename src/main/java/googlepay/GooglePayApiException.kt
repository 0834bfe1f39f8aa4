/*
 * Carries a failed API call's status as a Throwable message like "[404] Not Found".
 */
package googlepay

class GooglePayApiException(statusCode: Int,
                            statusMessage: String?
) : Throwable("[${statusCode}] ${statusMessage}") {

}

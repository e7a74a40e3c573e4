package org.dalsano.core.app.exception

/*
 * Failures of a backend call, one per kind the callers tell apart (see ApiHandler, which maps
 * the reply codes of api/error_code and the HTTP status onto them).
 */

/** The server could not be reached, timed out or the connection broke. */
class NetErrorTimeoutException(message: String = "network timeout") : Exception(message)

/** The server's host name could not be resolved (no network or DNS). */
class NetErrorUnhostException(message: String = "unknown host") : Exception(message)

/** The server answered with a 5xx status. */
class NetErrorServerBusyException(message: String = "server busy") : Exception(message)

/** The server refused the request with a 4xx status other than 404. */
class NetAuthFailedException(message: String = "request not authorized") : Exception(message)

/** The resource does not exist (HTTP 404, or reply code 140/141). */
class Resource404Exception(message: String = "resource not found") : Exception(message)

/** The user's session is not valid (reply code 130). */
class AuthFailedException(message: String = "auth failed") : Exception(message)

/** The user does not exist (reply code 131). */
class User404Exception(message: String = "user not found") : Exception(message)

/** The request parameters were rejected (reply code 100) or a reply lacks what is needed. */
class ApiParamsException(message: String = "") : Exception(message)

/** The device clock differs too much from the server's (reply code 101). */
class UTCTimeErrorException(message: String = "") : Exception(message)

/** The request signature was rejected (reply codes 120-123). */
class SigErrorException(message: String = "") : Exception(message)

/** Any other failure the server reports (reply code 10 and unknown codes). */
class UnknownException(message: String = "") : Exception(message)

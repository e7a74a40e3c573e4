/*
 * Turns server result codes, HTTP statuses and transport exceptions into the app's own exception
 * types, so callers handle one family of errors. checkCode handles result codes, checkHttpCode
 * handles statuses, and handleException handles thrown exceptions. Every branch of all three ends
 * in a throw, so none of them returns normally.
 */
package org.dalsano.shortdrama.api

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.dalsano.core.app.exception.ApiParamsException
import org.dalsano.core.app.exception.AuthFailedException
import org.dalsano.core.app.exception.NetAuthFailedException
import org.dalsano.core.app.exception.NetErrorServerBusyException
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.app.exception.NetErrorUnhostException
import org.dalsano.core.app.exception.Resource404Exception
import org.dalsano.core.app.exception.SigErrorException
import org.dalsano.core.app.exception.UTCTimeErrorException
import org.dalsano.core.app.exception.UnknownException
import org.dalsano.core.app.exception.User404Exception
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.shortdrama.raldeRexApp

object ApiHandler {
    
    /**
     * Compares msg_code with the error_code constants in order and throws the matching exception.
     * Any code not listed falls to the final branch and throws UnknownException, so no path
     * reaches a return.
     */
    fun checkCode(msg_code: Int, msg: String = ""): Boolean {
        if (msg_code == error_code.code_resource_error || msg_code == error_code.code_resource_404) {
            val e = Resource404Exception()
            e.printStackTrace()
            throw e
        } else if (msg_code == error_code.code_sig_err || msg_code == error_code.code_sig_err_expired
            || msg_code == error_code.code_sig_err_versioninvalid
            || msg_code == error_code.code_sig_err_invalid
        ) {
            throw SigErrorException(msg)
        } else if (msg_code == error_code.code_user_error_404) {
            throw User404Exception()
        } else if (msg_code == error_code.code_user_error) {
            throw AuthFailedException()
        } else if (msg_code == error_code.code_system_utctime_error) {
            // Sets the app-wide syncUtcTime flag before throwing, so the flag is already raised
            // when the exception reaches the caller.
            raldeRexApp.syncUtcTime = true
            throw UTCTimeErrorException("")
        } else if (msg_code == error_code.code_params_invalid) {
            throw ApiParamsException(msg)
        } else if (msg_code == error_code.code_unknown) {
            throw UnknownException(msg)
        } else {
            throw UnknownException(msg)
        }
    }

    /**
     * Sorts the status by range. 404 gives Resource404Exception and any other 4xx gives
     * NetAuthFailedException. 5xx gives NetErrorServerBusyException, and everything else, e.g.
     * 302, gives NetErrorTimeoutException.
     */
    fun checkHttpCode(http_code: Int, msg: String = "") {
        if (http_code in 400..499) {
            if (http_code == 404) {
                val ex = Resource404Exception()
                ex.printStackTraceOnDebug()
                throw ex
            } else {
                val ex = NetAuthFailedException()
                ex.printStackTraceOnDebug()
                throw ex
            }
        } else if (http_code in 500..599) {
            throw NetErrorServerBusyException()
        } else {
            throw NetErrorTimeoutException()
        }
    }
    
	/**
	 * Branch order matters because UnknownHostException, ConnectException and
	 * SocketTimeoutException are all IOException subclasses. Moving the IOException case up would
	 * report an unknown host as a timeout. A Throwable that is not an IOException is rethrown
	 * unchanged.
	 */
	fun handleException(t: Throwable) {
         when (t) {
            is UnknownHostException -> {
                throw NetErrorUnhostException()
            }
            is ConnectException -> {
                throw NetErrorTimeoutException();
            }
            is SocketTimeoutException -> {
                throw NetErrorTimeoutException()
            }
            is IOException -> {
                throw NetErrorTimeoutException()
            }
            
            else -> {
                throw t
            }
        }
    }
}

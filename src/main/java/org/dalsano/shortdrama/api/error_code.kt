/*
 * Numeric result codes, with 0 for success and the others grouped by tens: 11x tokens, 12x
 * signatures, 13x users, 14x resources. code_token_err and code_access_token_invalid are both 111.
 */
package org.dalsano.shortdrama.api

object error_code {
    val code_ok = 0;
    val code_unknown = 10;
    val code_params_invalid = 100;
    val code_system_utctime_error = 101;
    val code_token_err = 111;
    val code_access_token_invalid = 111;
    val code_refresh_token_invalid = 112;
    val code_sig_err = 120;
    val code_sig_err_versioninvalid = 121;
    val code_sig_err_expired = 122;
    val code_sig_err_invalid = 123;
    val code_user_error = 130;
    val code_user_error_404 = 131;
    val code_resource_error = 140;
    val code_resource_404 = 141;
}

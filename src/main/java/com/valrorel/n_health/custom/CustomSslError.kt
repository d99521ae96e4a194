/*
 * Pairs each SSL error case with a numeric id and a string resource holding the message to show;
 * SSL_Error, with id -1, carries the generic message.
 */
package com.valrorel.n_health.custom

import androidx.annotation.StringRes
import com.valrorel.n_health.R

enum class CustomSslError(val id:Int, @StringRes val error:Int) {
    SSL_DATE_INVALID(4,R.string.web_view_ssl_error_date_invalid),
    SSL_EXPIRED(1,R.string.web_view_ssl_error_expired),
    SSL_IDMISMATCH(2,R.string.web_view_ssl_error_id_mismatch),
    SSL_INVALID(5,R.string.web_view_ssl_error_invalid),
    SSL_NOTYETVALID(0,R.string.web_view_ssl_error_not_yet_valid),
    SSL_UNTRUSTED(3,R.string.web_view_ssl_error_untrusted),
    SSL_Error(-1,R.string.web_view_ssl_error);
}

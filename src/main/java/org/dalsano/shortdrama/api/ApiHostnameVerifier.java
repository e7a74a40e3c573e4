/*
 * Supplies TLS hostname checks for the API client by delegating to one of two static checks in
 * ApiRetrofitFactory, picked by kind.
 */
package org.dalsano.shortdrama.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class ApiHostnameVerifier implements HostnameVerifier {
   public final int kind;

   public ApiHostnameVerifier(int kind) {
      this.kind = kind;
   }

   @Override
   public final boolean verify(String hostname, SSLSession session) {
      // Kind 0 uses the primary check and any other value the secondary one; returning false makes
      // the connection's hostname check fail.
      switch(this.kind) {
         case 0:
            return ApiRetrofitFactory.verifyPrimaryHostname(hostname, session);
         default:
            return ApiRetrofitFactory.verifySecondaryHostname(hostname, session);
      }
   }
}

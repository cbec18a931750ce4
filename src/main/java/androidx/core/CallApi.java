/*
 * Request-side view of an HTTP call: an HttpMessage that is also a CoroutineScope, exposing its
 * method, URL, attributes and owning HttpClientCall. The nested helper takes the coroutine context
 * from the owning call rather than from the request's own getCoroutineContext.
 */
package androidx.core;

import io.ktor.client.call.HttpClientCall;
import io.ktor.http.HttpMessage;
import io.ktor.http.HttpMethod;
import io.ktor.http.Url;
import io.ktor.util.Attributes;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface CallApi extends HttpMessage, CoroutineScope {
   HttpMethod getMethod();

   Attributes getAttributes();

   HttpClientCall getCall();

   @Override
   CoroutineContext getCoroutineContext();

   Url getUrl();

   abstract class CallContextHelper {
      public static CoroutineContext coroutineContextOf(CallApi request) {
         return request.getCall().getCoroutineContext();
      }
   }
}

package androidx.core;

public interface CallApi extends Request, CoroutineScope {
   RequestMethod getMethod();

   RequestAttributes getAttributes();

   Call getCall();

   @Override
   CoroutineContext getCoroutineContext();

   HttpUrl getUrl();

   abstract class CallContextHelper {
      /**
       * Uses the call's coroutine context, not the request's own getCoroutineContext().
       */
      public static CoroutineContext coroutineContextOf(CallApi request) {
         return request.getCall().getCoroutineContext();
      }
   }
}

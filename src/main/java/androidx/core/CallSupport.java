/*
 * Helpers for running a request on an engine. validateCall rejects a request whose headers use any
 * name from Ktor's unsafe header list. createCallContext builds the coroutine context one call
 * runs in: the engine's context, plus a fresh Job whose parent is the given job, plus the
 * call-context coroutine name. If the caller's coroutine has a Job, the call Job is linked to it
 * through completion handlers registered on both Jobs.
 */
package androidx.core;

import io.ktor.client.engine.HttpClientEngine;
import io.ktor.client.request.HttpRequestData;
import io.ktor.http.HttpHeaders;
import io.ktor.http.UnsafeHeaderException;
import io.ktor.util.AttributeKey;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.ArrayList;
import java.util.Collection;

public abstract class CallSupport {
   public static final CoroutineName CALL_CONTEXT = new CoroutineName("call-context");
   public static final AttributeKey CLIENT_CONFIG = new AttributeKey("client-config");

   public static final void validateCall(HttpRequestData parameters) {
      rejectReservedNames(parameters);
   }

   public static final Object createCallContext(HttpClientEngine scope, Job job, Continuation continuation) {
      // JobKt.Job(job) makes a new completable Job as a child of job, so cancelling job also
      // cancels this call's Job.
      Job callJob = JobKt.Job(job);
      CoroutineContext callContext = scope.getCoroutineContext().plus(callJob).plus(CALL_CONTEXT);
      // The caller's Job comes from the continuation's context; when there is none, the call Job
      // is tied only to the given job.
      Job parent = (Job) continuation.getContext().get(Job.Key);
      if (parent != null) {
         // With onCancelling true the handler runs as soon as the caller's Job starts cancelling,
         // not only when it finishes. With invokeImmediately false it is not run here if that Job
         // is already done. The returned handle goes to a handler on callJob, which ties the
         // registration to the call's lifetime.
         DisposableHandle registration = parent.invokeOnCompletion(true, false, new JobCancelHandler(callJob));
         callJob.invokeOnCompletion(new ChildHandle(registration));
      }

      return callContext;
   }

   public static final AttributeKey getCLIENT_CONFIG() {
      return CLIENT_CONFIG;
   }

   public static final void rejectReservedNames(HttpRequestData parameters) {
      Iterable names = (Iterable) parameters.getHeaders().names();
      Collection used = new ArrayList<>();
      for (Object element : names) {
         String name = (String) element;
         if (HttpHeaders.INSTANCE.getUnsafeHeadersList().contains(name)) {
            used.add(element);
         }
      }

      // All offending names are gathered before throwing, so one exception reports every one of
      // them; for two bad headers the message lists both in brackets, as List.toString renders
      // them.
      if (!used.isEmpty()) {
         throw new UnsafeHeaderException(used.toString());
      }
   }
}

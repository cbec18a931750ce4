package androidx.core;

import java.util.ArrayList;
import java.util.Collection;

public abstract class CallSupport {
   public static final CallContextKey CALL_CONTEXT = new CallContextKey("call-context");
   public static final ClientConfigKey CLIENT_CONFIG = new ClientConfigKey("client-config");

   public static final void validateCall(Parameters parameters) {
      rejectReservedNames(parameters);
   }

   public static final Object createCallContext(CallScope scope, Job job, Continuation continuation) {
      // The call job is a child of the given job. Cancelling that job cancels the call.
      Job callJob = JobKt.Job(job);
      CoroutineContext callContext = scope.getCoroutineContext().plus(callJob).plus(CALL_CONTEXT);
      Job parent = (Job) continuation.getContext().get(Job.Key);
      if (parent != null) {
         // Registered with onCancelling set, so the handler fires as soon as the caller's job
         // starts cancelling, not only at completion.
         DisposableHandle registration = Job.DefaultImpls.invokeOnCompletion$default(parent, true, false, new JobCancelHandler(callJob), 2, null);
         // Hands the parent registration to ChildHandle when the call job completes.
         callJob.invokeOnCompletion(new ChildHandle(registration));
      }

      return callContext;
   }

   public static final ClientConfigKey getCLIENT_CONFIG() {
      return CLIENT_CONFIG;
   }

   /**
    * Gathers every reserved name before throwing, so the message lists all offenders at once.
    * Parameters with no names pass.
    */
   public static final void rejectReservedNames(Parameters parameters) {
      Iterable names = (Iterable) parameters.getValues().names();
      Collection used = new ArrayList<>();
      for (Object element : names) {
         String name = (String) element;
         if (ReservedNames.INSTANCE.getNames().contains(name)) {
            used.add(element);
         }
      }

      if (!used.isEmpty()) {
         throw new ReservedNameException(used.toString());
      }
   }
}

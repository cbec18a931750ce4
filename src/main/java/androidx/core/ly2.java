package androidx.core;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public abstract class ly2 {

  public static final void a(s3 viewModel, Context context2, Composer composer, int startRestartGroup, int startReplaceGroup) {
    Composer restarted = composer.startRestartGroup(-2042395535);
    int dirty = startRestartGroup;
    // Bit 2 set means the caller omitted context. It is then read from LocalContext, and -113
    // (~0x70) clears bits 4–6 of dirty.
    if ((startReplaceGroup & 2) != 0) {
      context2 = restarted.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      dirty &= -113;
    }
    Context context = context2;
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-2042395535, dirty, -1, "ui.account.GoogleSignIn (SignInButton.android.kt:30)");
    }
    // Both messages are resolved here during composition and captured by the result callback
    // below.
    String idErrorMessage = p43.a(ev2.a.d(), restarted, 8);
    String signInErrorMessage = p43.a(ev2.a.c(), restarted, 8);

    final class OnSignInResult extends yh1 implements eq0 {
      public OnSignInResult() {
        super(1);
      }

      public final void handleResult(ActivityResult result) {
        d51.h(result, "it");

        Task<GoogleSignInAccount> task =
            GoogleSignIn.getSignedInAccountFromIntent(result.getData());
        d51.g(task, "getSignedInAccountFromIntent(...)");

        if (task.isSuccessful()) {
          s3 viewModel2 = viewModel;
          String idErrorMessage2 = idErrorMessage;
          Object outcome;

          try {
            yk2.a companion = yk2.c;
            // getResult may throw ApiException. Any Throwable raised in this block is caught below
            // and wrapped into outcome.
            GoogleSignInAccount account = task.getResult(ApiException.class);

            // idToken holds account.getId() and authCode holds account.getIdToken(). The names are
            // kept as they stand.
            String idToken = account.getId();
            boolean empty = false;

            // A null or empty id counts as failure. Loading is turned off and idErrorMessage is
            // shown instead of building r3.b.
            if (idToken == null || idToken.length() == 0) {
              empty = true;
            }

            if (empty) {
              viewModel2.x(new r3.a(false));
              ib3.c(idErrorMessage2);
            } else {
              String authCode = account.getIdToken();

              // Missing optional fields become empty strings, so r3.b never receives null for
              // them. idToken is already known to be non-empty.
              if (authCode == null) {
                authCode = "";
              }

              Uri photoUri = account.getPhotoUrl();
              String photoUrl = null;

              if (photoUri != null) {
                photoUrl = photoUri.toString();
              }

              if (photoUrl == null) {
                photoUrl = "";
              }

              String displayName = account.getDisplayName();

              if (displayName == null) {
                displayName = "";
              }

              String email = account.getEmail();

              if (email == null) {
                email = "";
              }

              String idTokenPayload = ln1.a();
              viewModel2.x(new r3.b(authCode, idTokenPayload, idToken, photoUrl, displayName, email, 1, 2));
            }

            ai3 nothing = ai3.a;
            outcome = yk2.b(nothing);
          } catch (Throwable throwable) {
            yk2.a companion = yk2.c;
            outcome = yk2.b(al2.a(throwable));
          }

          s3 viewModel3 = viewModel;
          String idErrorMessage3 = idErrorMessage;

          Throwable exception = yk2.e(outcome);

          // An exception carried by outcome gets the same handling as an empty id: loading off and
          // idErrorMessage shown.
          if (exception != null) {
            viewModel3.x(new r3.a(false));
            ib3.c(idErrorMessage3);
          }
        } else {
          // An unsuccessful task shows signInErrorMessage rather than idErrorMessage.
          viewModel.x(new r3.a(false));
          ib3.c(signInErrorMessage);
        }
      }

      @Override
      public Object invoke(Object object2) {
        handleResult((ActivityResult) object2);
        return ai3.a;
      }
    }

    OnSignInResult function1 = new OnSignInResult();
    // The launcher is remembered across recompositions, so results arriving later still reach
    // function1.
    ManagedActivityResultLauncher launch = ActivityResultRegistryKt.rememberLauncherForActivityResult(new ActivityResultContracts.StartActivityForResult(), function1, restarted, 8);
    final Context context3 = context;

    final class OnClick extends yh1 implements cq0 {
      public OnClick() {
        super(0);
      }

      @Override
      public Object invoke() {
        launchGoogleSignIn();
        return ai3.a;
      }

      public final void launchGoogleSignIn() {
        Activity ownerContext = l50.a(context3);

        // If the context does not resolve to an Activity, a click does nothing: loading is not set
        // and nothing is launched.
        if (ownerContext != null) {
          s3 viewModel2 = viewModel;
          ActivityResultLauncher launcher = launch;
          // Loading is switched on before launching. The result callback decides what replaces it.
          viewModel2.x(new r3.a(true));
          launcher.launch(re.a.a(ownerContext));
        }
      }
    }

    OnClick function0 = new OnClick();
    ky2.a(dv2.a.h(), function0, restarted, 8);

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }

    ScopeUpdateScope scopeUpdateScope = restarted.endRestartGroup();

    if (scopeUpdateScope != null) {
      final Context context4 = context;

      final class Restart extends yh1 implements sq0 {
        public Restart() {
          super(2);
        }

        @Override
        public Object invoke(Object object2, Object composer2) {
          invoke((Composer) object2, ((Number) composer2).intValue());
          return ai3.a;
        }

        public final void invoke(Composer composer2, int changed) {
          // The restart passes the original defaults mask, so an omitted context is read from
          // LocalContext again.
          ly2.c(viewModel, context4, composer2, RecomposeScopeImplKt.updateChangedFlags(startRestartGroup | 1), startReplaceGroup);
        }
      }

      scopeUpdateScope.updateScope(new Restart());
    }

  }

  public static final void b(s3 viewModel, Composer composer, int startRestartGroup) {
    d51.h(viewModel, "viewModel");

    Composer restarted = composer.startRestartGroup(2067419117);

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(2067419117, startRestartGroup, -1, "ui.account.SignInButton (SignInButton.android.kt:22)");
    }

    // Passing null with defaults mask 2 makes a take the context from LocalContext.
    a(viewModel, null, restarted, 8, 2);

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }

    ScopeUpdateScope scopeUpdateScope = restarted.endRestartGroup();

    if (scopeUpdateScope != null) {
      final class Restart extends yh1 implements sq0 {
        public Restart() {
          super(2);
        }

        @Override
        public Object invoke(Object object2, Object composer2) {
          invoke((Composer) object2, ((Number) composer2).intValue());
          return ai3.a;
        }

        public final void invoke(Composer composer2, int startRestartGroup2) {
          ly2.b(viewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(startRestartGroup | 1));
        }
      }

      scopeUpdateScope.updateScope(new Restart());
    }

  }

  public static final void c(s3 viewModel, Context context, Composer composer, int changed, int defaults) {
    // Plain forwarder to a, used by a's restart lambda so recomposition re-enters the same body.
    a(viewModel, context, composer, changed, defaults);
  }

}

/*
 * Renders a Google sign-in image button in Compose and routes its result into AccountViewModel. A
 * click turns loading on and starts the Google sign-in activity through a remembered launcher.
 * When that activity returns, the callback either sends the account details as an r3.b or turns
 * loading off with r3.a(false) and shows an error toast. b is the public entry that takes the
 * context from LocalContext, and c lets the restart lambda in a call a again.
 */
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
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import dev.icerock.moko.resources.compose.StringResourceKt;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class ly2 {

  /**
   * startRestartGroup carries the Compose changed flags and startReplaceGroup carries the defaults
   * mask. Bit 2 of the mask means context2 was not supplied.
   */
  public static final void a(AccountViewModel viewModel, Context context2, Composer composer, int startRestartGroup, int startReplaceGroup) {
    Composer restarted = composer.startRestartGroup(-2042395535);
    int dirty = startRestartGroup;
    if ((startReplaceGroup & 2) != 0) {
      context2 = restarted.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      // -113 is ~0x70, so this clears bits 4 to 6, the change bits of the context parameter,
      // because its value now comes from the composition and not from the caller.
      dirty &= -113;
    }
    Context context = context2;
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-2042395535, dirty, -1, "ui.account.GoogleSignIn (SignInButton.android.kt:30)");
    }
    // Both messages are resolved during composition so that the result callback, which runs
    // outside it, can still show them.
    String idErrorMessage = StringResourceKt.stringResource(AccountStrings.INSTANCE.getIdError(), restarted, 8);
    String signInErrorMessage = StringResourceKt.stringResource(AccountStrings.INSTANCE.getSignInError(), restarted, 8);

    final class OnSignInResult extends Lambda implements Function1 {
      public OnSignInResult() {
        super(1);
      }

      /**
       * Handles the result of the sign-in activity. An unsuccessful task turns loading off and
       * shows signInErrorMessage, while a successful one goes on to read the account.
       */
      public final void handleResult(ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "it");

        Task<GoogleSignInAccount> task =
            GoogleSignIn.getSignedInAccountFromIntent(result.getData());
        Intrinsics.checkNotNullExpressionValue(task, "getSignedInAccountFromIntent(...)");

        if (task.isSuccessful()) {
          AccountViewModel viewModel2 = viewModel;
          String idErrorMessage2 = idErrorMessage;
          Throwable exception = null;

          try {
            // getResult may throw ApiException. Any Throwable raised in this block is caught below
            // and kept in exception.
            GoogleSignInAccount account = task.getResult(ApiException.class);

            // idToken holds the account id from getId(). A null or empty id ends sign-in with
            // idErrorMessage instead of sending r3.b.
            String idToken = account.getId();
            boolean empty = false;

            if (idToken == null || idToken.length() == 0) {
              empty = true;
            }

            if (empty) {
              viewModel2.x(new r3.a(false));
              ContextExtKt.toast(idErrorMessage2);
            } else {
              // authCode holds the value of getIdToken(). It, the photo URL, the display name and
              // the email all fall back to empty strings when null, so r3.b never receives null
              // for them.
              String authCode = account.getIdToken();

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

              // A new random UUID string is generated for each successful sign-in and sent along
              // with the account fields.
              String idTokenPayload = UUID.randomUUID().toString();
              viewModel2.x(new r3.b(authCode, idTokenPayload, idToken, photoUrl, displayName, email, 1, 2));
            }

          } catch (Throwable throwable) {
            exception = throwable;
          }

          AccountViewModel viewModel3 = viewModel;
          String idErrorMessage3 = idErrorMessage;

          // A caught exception gets the same handling as an empty id: loading off and
          // idErrorMessage shown.
          if (exception != null) {
            viewModel3.x(new r3.a(false));
            ContextExtKt.toast(idErrorMessage3);
          }
        } else {
          viewModel.x(new r3.a(false));
          ContextExtKt.toast(signInErrorMessage);
        }
      }

      @Override
      public Object invoke(Object object2) {
        handleResult((ActivityResult) object2);
        return Unit.INSTANCE;
      }
    }

    OnSignInResult function1 = new OnSignInResult();
    // The launcher is remembered across recompositions and hands each activity result to
    // function1.
    ManagedActivityResultLauncher launch = ActivityResultRegistryKt.rememberLauncherForActivityResult(new ActivityResultContracts.StartActivityForResult(), function1, restarted, 8);
    final Context context3 = context;

    final class OnClick extends Lambda implements Function0 {
      public OnClick() {
        super(0);
      }

      @Override
      public Object invoke() {
        launchGoogleSignIn();
        return Unit.INSTANCE;
      }

      public final void launchGoogleSignIn() {
        // Sign-in starts only when the context is an Activity. With any other context the click
        // does nothing and loading is left unchanged.
        Activity ownerContext = context3 instanceof Activity ? (Activity) context3 : null;

        if (ownerContext != null) {
          AccountViewModel viewModel2 = viewModel;
          ActivityResultLauncher launcher = launch;
          // Loading is switched on before launching. Every path through handleResult switches it
          // back off except the r3.b path, which sends no r3.a(false).
          viewModel2.x(new r3.a(true));
          launcher.launch(GoogleSignIn.getClient(ownerContext, GoogleSignInOptions.DEFAULT_SIGN_IN).getSignInIntent());
        }
      }
    }

    OnClick function0 = new OnClick();
    MainWidgetsKt.ImageButton(DrawableResources.buttonGoogle, function0, restarted, 8);

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }

    // When endRestartGroup returns a scope, a Restart lambda is registered so Compose can run this
    // function again with the same arguments.
    ScopeUpdateScope scopeUpdateScope = restarted.endRestartGroup();

    if (scopeUpdateScope != null) {
      final Context context4 = context;

      final class Restart extends Lambda implements Function2 {
        public Restart() {
          super(2);
        }

        @Override
        public Object invoke(Object object2, Object composer2) {
          invoke((Composer) object2, ((Number) composer2).intValue());
          return Unit.INSTANCE;
        }

        public final void invoke(Composer composer2, int changed) {
          // The restart passes the original flags with the lowest bit set, put through
          // updateChangedFlags, together with the same defaults mask. Because bit 2 is still set,
          // a reads LocalContext again and ignores context4.
          ly2.c(viewModel, context4, composer2, RecomposeScopeImplKt.updateChangedFlags(startRestartGroup | 1), startReplaceGroup);
        }
      }

      scopeUpdateScope.updateScope(new Restart());
    }

  }

  public static final void b(AccountViewModel viewModel, Composer composer, int startRestartGroup) {
    Intrinsics.checkNotNullParameter(viewModel, "viewModel");

    Composer restarted = composer.startRestartGroup(2067419117);

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(2067419117, startRestartGroup, -1, "ui.account.SignInButton (SignInButton.android.kt:22)");
    }

    // Passes null for the context with defaults mask 2, so a always takes the context from
    // LocalContext.
    a(viewModel, null, restarted, 8, 2);

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }

    ScopeUpdateScope scopeUpdateScope = restarted.endRestartGroup();

    if (scopeUpdateScope != null) {
      final class Restart extends Lambda implements Function2 {
        public Restart() {
          super(2);
        }

        @Override
        public Object invoke(Object object2, Object composer2) {
          invoke((Composer) object2, ((Number) composer2).intValue());
          return Unit.INSTANCE;
        }

        public final void invoke(Composer composer2, int startRestartGroup2) {
          // Runs b again with the same view model and the original flags with the lowest bit set,
          // passed through updateChangedFlags.
          ly2.b(viewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(startRestartGroup | 1));
        }
      }

      scopeUpdateScope.updateScope(new Restart());
    }

  }

  public static final void c(AccountViewModel viewModel, Context context, Composer composer, int changed, int defaults) {
    // Forwards unchanged to a. The Restart lambda inside a calls this method instead of calling a
    // directly.
    a(viewModel, context, composer, changed, defaults);
  }

}

package ui.launch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.core.a00
import androidx.core.bn3
import androidx.core.en1
import androidx.core.h91
import androidx.core.l13
import androidx.core.o70
import androidx.core.ps0
import androidx.core.qs0
import androidx.core.rq1
import androidx.core.vs0
import androidx.core.yj1
import androidx.core.zj1
import unnamed.CustomCompositionLocalProvider

@Composable
fun MainCompose(
    lifecycleOwner: yj1 = zj1.b().current
) {
    CustomCompositionLocalProvider {

        vs0.e.b().i(bn3.a(rq1::class) { rq1() })
        // The observer is removed on dispose and re-added when the lifecycle changes, so it is
        // never registered twice.
        DisposableEffect(lifecycleOwner.lifecycle) {
            val observer = LifecycleDestroyObserver()
            lifecycleOwner.lifecycle.b(observer)
            onDispose {
                en1.b("MainCompose", "onDispose")
                lifecycleOwner.lifecycle.a(observer)
            }
        }

        // Keyed on Unit, so this runs once when entering composition, not on every recomposition.
        LaunchedEffect(Unit) {
            qs0.a.a()
            if (o70.a.h()) {
                vs0.e.b().e(ps0.a.a)
            }
            l13.e.a().m()
        }
        h91.a(a00.a.a())
    }
}

/*
 * Draws a puzzle board of pieces and lets the player exchange two pieces of the same shape, either
 * by tapping them in turn or by dragging one onto the other. DrawRectanglePuzzle keeps all gesture
 * and animation state in remembered holders and passes them to the top-level helpers. In every
 * index holder, -1 means no piece. Taps go to animateRectangleSnap, drag start goes to
 * handleRectangleDrop, and drag end or cancel goes to handleTapRelease. A swap moves both pieces
 * for 500 ms through animateMoveTo and animateOffsetTo, and only animateMoveTo calls swapPieces.
 * TutorialIndication draws a pointer hint above the board.
 */
package androidx.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.round
import dev.icerock.moko.resources.compose.painterResource

/**
 * Each piece's Canvas is placed once at its board offset. All later motion is drawn as a
 * graphics-layer translation taken from dragOffset, swapAnim or settleAnim, depending on which
 * index holder names the piece. density converts the view model's pixel offsets and board size to
 * dp.
 */
@Composable
fun DrawRectanglePuzzle(
    gameViewModel: SplitPuzzleViewModel,
    density: Density = LocalDensity.current
) {
    val scope = rememberCoroutineScope()
    val stateFlow = remember { gameViewModel.gameState }
    // Each index holder stores a single Int, so at most one piece can be dragged, swapped,
    // settled, shaken, selected or hovered at any moment.
    val draggedIndex = remember { mutableStateOf(-1) }
    val swapIndex = remember { mutableStateOf(-1) }
    val settleIndex = remember { mutableStateOf(-1) }
    val isDragging = remember { mutableStateOf(false) }
    // Drives rotationZ of the piece named by shakeIndex.
    val shakeAnim = remember { Animatable(0f) }
    val shakeIndex = remember { mutableStateOf(-1) }
    val pulseIndex = remember { mutableStateOf(-1) }
    // Scale of the selected piece. While its infinite animation is running, pulseAnim.isRunning
    // serves as the "a piece is selected" flag.
    val pulseAnim = remember { Animatable(1f) }
    // swapAnim translates the piece in swapIndex and settleAnim translates the piece in
    // settleIndex, both in pixels.
    val swapAnim = remember { Animatable(Offset.Zero, Offset.VectorConverter) }
    val settleAnim = remember { Animatable(Offset.Zero, Offset.VectorConverter) }
    // Finger movement accumulated since the drag started, in pixels.
    val dragOffset = remember { mutableStateOf(Offset.Zero) }
    val hoverIndex = remember { mutableStateOf(-1) }

    // Swaps requested by the view model are animated on the board
    LaunchedEffect(gameViewModel.hintState.value) {
        val request = gameViewModel.hintState.value
        // A request with either index null is ignored.
        if (request.first != null && request.second != null) {
            // The work runs in the composition scope and not in this effect, so it keeps running
            // when a new request restarts the effect. The hint is cleared once the swap is done.
            launchRectangleAnimations(scope, swapIndex, swapAnim, gameViewModel, settleIndex, settleAnim, request.first, request.second)
                .invokeOnCompletion { gameViewModel.handleEvent(GameEvent.FinishUseProp.INSTANCE) }
        }
    }

    // The container uses EnterTransition.None, so only each piece's own animateEnterExit spec
    // shows an entrance.
    val visibility = gameViewModel.transitionState
    val enterTransition = EnterTransition.None
    val exitTransition = ExitTransition.None

    AnimatedVisibility(
        visibleState = visibility,
        enter = enterTransition,
        exit = exitTransition
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    detectTapGestures { position ->
                        scope.launch {
                            animateRectangleSnap(
                                gameViewModel, stateFlow, pulseAnim, pulseIndex, shakeIndex, shakeAnim, scope,
                                swapIndex, swapAnim, settleIndex, settleAnim, position
                            )
                        }
                    }
                }
                .pointerInput(swapAnim.isRunning) {
                    if (swapAnim.isRunning) return@pointerInput
                    detectDragGestures(
                        onDragStart = { position ->
                            handleRectangleDrop(
                                stateFlow, gameViewModel, hoverIndex, scope, draggedIndex, pulseAnim, swapIndex,
                                settleIndex, dragOffset, isDragging, shakeIndex, shakeAnim, pulseIndex, position
                            )
                        },
                        onDragEnd = {
                            handleTapRelease(
                                hoverIndex, draggedIndex, scope, dragOffset, isDragging, stateFlow, gameViewModel,
                                shakeIndex, shakeAnim, settleIndex, settleAnim, swapIndex, swapAnim
                            )
                        },
                        onDragCancel = {
                            handleTapRelease(
                                hoverIndex, draggedIndex, scope, dragOffset, isDragging, stateFlow, gameViewModel,
                                shakeIndex, shakeAnim, settleIndex, settleAnim, swapIndex, swapAnim
                            )
                        },
                        onDrag = { change, dragAmount ->
                            change.consume()
                            if (draggedIndex.value != -1) {
                                // The hover target is recomputed on every move from the total
                                // offset, so hoverIndex follows the finger.
                                dragOffset.value = dragOffset.value + dragAmount
                                hoverIndex.value = gameViewModel.findPieceNear(dragOffset.value, draggedIndex.value)
                            }
                        }
                    )
                }
        ) {
            // On the reward page, no pieces, overlay or tutorial pointer are drawn.
            if (gameViewModel.pageState.value != AnimationMode.RewardPage) {
                stateFlow.value.pieces.forEachIndexed { pieceIndex, piece ->
                    // Pieces being moved are drawn above the others
                    val underlayZIndex = remember {
                        derivedStateOf {
                            when {
                                isDragging.value && draggedIndex.value == pieceIndex -> 3f
                                swapIndex.value == pieceIndex || settleIndex.value == pieceIndex -> 2f
                                pulseIndex.value == pieceIndex || shakeIndex.value == pieceIndex -> 1f
                                else -> 0f
                            }
                        }
                    }
                    // Keyed on isLocked so the state is rebuilt when the piece locks. A locked
                    // piece never takes the 0.95 pressed scale, even when hovered, dragged or
                    // selected.
                    val correctPlaceState = remember(piece.isLocked) {
                        derivedStateOf {
                            !piece.isLocked && (hoverIndex.value == pieceIndex ||
                                draggedIndex.value == pieceIndex || pulseIndex.value == pieceIndex)
                        }
                    }
                    val pieceScale by animateFloatAsState(targetValue = if (correctPlaceState.value) 0.95f else 1f)
                    // Computed once per index and never recomputed. A swap does not move canvases;
                    // movement exists only as translation.
                    val offsetValue = remember {
                        toDpOffset(gameViewModel.getPieceOffset(pieceIndex), density)
                    }
                    // Pieces appear one after another; larger boards use shorter steps
                    val animationSpecWithDelay = remember {
                        val pieceCount = stateFlow.value.pieces.size
                        val baseDuration = when (pieceCount) {
                            in 0..10 -> kotlin.Pair(300, 100)
                            in 11..20 -> kotlin.Pair(200, 80)
                            else -> kotlin.Pair(150, 50)
                        }
                        tween<Float>(
                            durationMillis = baseDuration.first,
                            delayMillis = baseDuration.second * (pieceIndex + 1)
                        )
                    }

                    Canvas(
                        onDraw = CanvasHighlightDrawer(stateFlow, gameViewModel, pieceIndex, piece),
                        modifier = Modifier
                            .offset(x = offsetValue.x, y = offsetValue.y)
                            .size(with(density) { gameViewModel.getBoardSize().toDpSize() })
                            .graphicsLayer {
                                // The branches are checked in order (dragged, then swap, then
                                // settle), so if one index appears in two holders, the earlier
                                // branch wins.
                                val translation = when (pieceIndex) {
                                    draggedIndex.value -> dragOffset.value
                                    swapIndex.value -> swapAnim.value
                                    settleIndex.value -> settleAnim.value
                                    else -> Offset.Zero
                                }
                                translationX = translation.x
                                translationY = translation.y
                                // A selected piece follows pulseAnim instead of pieceScale, so its
                                // pulse overrides the animated pressed scale.
                                val scale = if (pulseIndex.value == pieceIndex) pulseAnim.value else pieceScale
                                scaleX = scale
                                scaleY = scale
                                // Only the shaken piece gets a rotation written; other pieces keep
                                // the layer's default.
                                if (shakeIndex.value == pieceIndex) {
                                    rotationZ = shakeAnim.value
                                }
                            }
                            .zIndex(underlayZIndex.value)
                            .animateEnterExit(
                                enter = fadeIn(animationSpecWithDelay) + scaleIn(animationSpecWithDelay, 0.5f)
                            )
                    )
                }
                PuzzleOverlay(gameViewModel)
                TutorialIndication(gameViewModel)
            }
        }
    }
}

/**
 * Draws a pointer image at dragState.first and animates it by the translation dragState.second.
 * The effect keyed on Unit runs once each time this enters composition, and in tutorial mode it
 * asks for the hint after 3 s.
 */
@Composable
private fun TutorialIndication(gameViewModel: SplitPuzzleViewModel) {
    // Show the hint after a short idle time in tutorial mode
    LaunchedEffect(Unit) {
        if (gameViewModel.gameState.value.isTutorial) {
            delay(3000L)
            gameViewModel.handleEvent(GameEvent.StartTutorial.INSTANCE)
        }
    }
    val hint = gameViewModel.dragState.value
    // These Animatables are remembered inside this branch. They are dropped when the hint clears
    // and start fresh next time at offset zero, scale 1 and alpha 0.
    if (hint.first != null && hint.second != null) {
        val pointerOffset = remember { Animatable(Offset.Zero, Offset.VectorConverter) }
        val pointerScale = remember { Animatable(1f) }
        val pointerAlpha = remember { Animatable(0f) }
        // Keyed on snapBack: if it turns false, the running sequence is cancelled partway; if it
        // turns true again, the sequence restarts from the top.
        LaunchedEffect(hint.snapBack) {
            if (!hint.snapBack) return@LaunchedEffect
            // Press, move to the target and release, three times
            repeat(3) {
                // Tweens without an explicit duration last 300 ms. One loop therefore takes 500 +
                // 800 + 1000 + 500 + 500 = 3300 ms, so three loops run about 9.9 s before
                // FinishTutorialAnim(true) is sent.
                pointerOffset.snapTo(Offset.Zero)
                pointerAlpha.animateTo(1f, tween(delayMillis = 200))
                pointerScale.animateTo(0.8f, tween(delayMillis = 500))
                pointerOffset.animateTo(hint.second, tween(durationMillis = 800, delayMillis = 200))
                pointerScale.animateTo(1f, tween(delayMillis = 200))
                pointerAlpha.animateTo(0f, tween(delayMillis = 200))
            }
            // Restores a neutral pose after the last loop.
            pointerScale.animateTo(1f)
            pointerOffset.snapTo(Offset.Zero)
            pointerAlpha.animateTo(0f)
            gameViewModel.handleEvent(GameEvent.FinishTutorialAnim(true))
        }
        val painter = painterResource(DrawableResources.tutorial)
        Image(
            painter,
            null,
            Modifier
                .width(60.dp)
                .zIndex(Float.MAX_VALUE)
                .offset { hint.first.round() }
                .graphicsLayer {
                    translationX = pointerOffset.value.x
                    translationY = pointerOffset.value.y
                    scaleX = pointerScale.value
                    scaleY = pointerScale.value
                    alpha = pointerAlpha.value
                }
        )
    }
}

/**
 * Handles a tap. The first tap on an unlocked piece selects it with a pulse, and the next tap
 * decides whether to swap. A tap on a locked piece clears the selection and shakes that piece.
 * When findPieceAt returns -1, nothing happens and no sound or vibration plays.
 */
internal suspend fun animateRectangleSnap(
    gameViewModel: SplitPuzzleViewModel,
    stateFlow: State<BitmapState>,
    pulseAnim: Animatable<Float, AnimationVector1D>,
    pulseIndex: MutableState<Int>,
    shakeIndex: MutableState<Int>,
    shakeAnim: Animatable<Float, AnimationVector1D>,
    scope: CoroutineScope,
    swapIndex: MutableState<Int>,
    swapAnim: Animatable<Offset, AnimationVector2D>,
    settleIndex: MutableState<Int>,
    settleAnim: Animatable<Offset, AnimationVector2D>,
    position: Offset
) {
    val closestIndex = gameViewModel.findPieceAt(position)
    if (closestIndex != -1) {
        VibratorController.instance.vibrate2(15L)
        SoundManager.companion.getInstance().playSound(4)

        val rectangle = stateFlow.value.pieces[closestIndex]
        if (!rectangle.isLocked) {
            // pulseAnimation's infinite animation only ends when something else snaps or animates
            // pulseAnim, so isRunning is true exactly while a piece is selected.
            if (pulseAnim.isRunning) {
                // A second tap swaps with the selected piece if both have the same shape
                val selectedIndex = pulseIndex.value
                // The selection is cleared before the check, so every second tap ends the
                // selection whether or not a swap follows.
                resetAnimationStateSuspend(pulseAnim, pulseIndex, stateFlow, gameViewModel)
                // Lazy, so it is evaluated only when the indices differ. getOrNull treats a stale,
                // out-of-range selected index as a mismatch.
                val shapeMismatch by lazy {
                    val selected = stateFlow.value.pieces.getOrNull(selectedIndex)
                    !(selected != null && selected.shapeId == rectangle.shapeId)
                }
                if (selectedIndex != closestIndex && !shapeMismatch) {
                    launchRectangleAnimations(scope, swapIndex, swapAnim, gameViewModel, settleIndex, settleAnim, selectedIndex, closestIndex)
                    return
                }
                // Reached when the selected piece is tapped again or when the tapped piece has
                // another shape; the tapped piece shakes.
                animateIndexOffset(shakeIndex, shakeAnim, closestIndex)
            } else {
                pulseAnimation(stateFlow, gameViewModel, pulseIndex, pulseAnim, closestIndex)
            }
        } else {
            resetAnimationStateSuspend(pulseAnim, pulseIndex, stateFlow, gameViewModel)
            animateIndexOffset(shakeIndex, shakeAnim, closestIndex)
        }
    }
}

/**
 * Both moves run as children of one parent Job, which is returned. That Job completes only after
 * both children finish, so a caller's invokeOnCompletion runs after swapPieces. For example, with
 * from = 2 and to = 5, piece 5 takes swapIndex and moves by getOffsetDelta(2, 5), while piece 2
 * takes settleIndex and moves by getOffsetDelta(5, 2).
 */
private fun launchRectangleAnimations(
    scope: CoroutineScope,
    swapIndex: MutableState<Int>,
    swapAnim: Animatable<Offset, AnimationVector2D>,
    gameViewModel: SplitPuzzleViewModel,
    settleIndex: MutableState<Int>,
    settleAnim: Animatable<Offset, AnimationVector2D>,
    fromIndex: Int,
    toIndex: Int
) = scope.launch {
    // Both pieces move to each other's place at the same time
    launch {
        animateMoveTo(swapIndex, swapAnim, gameViewModel, fromIndex, toIndex)
    }
    launch {
        animateOffsetTo(settleIndex, settleAnim, gameViewModel.getOffsetDelta(toIndex, fromIndex), fromIndex)
    }
}

/**
 * snapTo(1f) cancels the infinite pulse, which ends the selection and restores normal scale.
 */
private suspend fun resetAnimationStateSuspend(
    pulseAnim: Animatable<Float, AnimationVector1D>,
    pulseIndex: MutableState<Int>,
    stateFlow: State<BitmapState>,
    gameViewModel: SplitPuzzleViewModel
) {
    pulseAnim.snapTo(1f)
    pulseIndex.value = -1
    if (stateFlow.value.isTutorial) {
        gameViewModel.handleEvent(GameEvent.FinishTutorialAnim(true))
    }
}

/**
 * Runs on drag end and on drag cancel. Hover and dragged index are cleared at once, which stops
 * onDrag from moving anything; the outcome is then decided in a launched coroutine.
 */
internal fun handleTapRelease(
    hoverIndex: MutableState<Int>,
    draggedIndex: MutableState<Int>,
    scope: CoroutineScope,
    dragOffset: MutableState<Offset>,
    isDragging: MutableState<Boolean>,
    stateFlow: State<BitmapState>,
    gameViewModel: SplitPuzzleViewModel,
    shakeIndex: MutableState<Int>,
    shakeAnim: Animatable<Float, AnimationVector1D>,
    settleIndex: MutableState<Int>,
    settleAnim: Animatable<Offset, AnimationVector2D>,
    swapIndex: MutableState<Int>,
    swapAnim: Animatable<Offset, AnimationVector2D>
) {
    hoverIndex.value = -1
    val activeIndex = draggedIndex.value
    draggedIndex.value = -1
    if (activeIndex != -1) {
        scope.launch {
            // Subtracting getPieceOffset(activeIndex) again at the snapTo gives back the drag
            // offset, so settleAnim starts where the finger left the piece. This matters because
            // clearing draggedIndex means no piece reads dragOffset any more.
            val dropPosition = gameViewModel.getPieceOffset(activeIndex) + dragOffset.value
            val targetIndex = gameViewModel.findPieceNear(dragOffset.value, activeIndex)
            if (targetIndex != -1) {
                val shapeMismatch by lazy {
                    val target = stateFlow.value.pieces.getOrNull(targetIndex)
                    !(target != null && target.shapeId == stateFlow.value.pieces[activeIndex].shapeId)
                }
                // A swap needs the target to be unlocked and to share the dragged piece's shapeId.
                // Otherwise the target shakes and the dragged piece settles from its drop point
                // back to zero over 500 ms.
                if (!stateFlow.value.pieces[targetIndex].isLocked && !shapeMismatch) {
                    // Same pairing as launchRectangleAnimations, except that the dragged piece's
                    // settle starts from the drop point instead of from zero.
                    launch {
                        animateMoveTo(swapIndex, swapAnim, gameViewModel, activeIndex, targetIndex)
                    }
                    launch {
                        settleIndex.value = activeIndex
                        settleAnim.snapTo(dropPosition - gameViewModel.getPieceOffset(activeIndex))
                        dragOffset.value = Offset.Zero
                        isDragging.value = false
                        animateOffsetTo(settleIndex, settleAnim, gameViewModel.getOffsetDelta(targetIndex, activeIndex), activeIndex)
                    }
                } else {
                    launch {
                        animateIndexOffset(shakeIndex, shakeAnim, targetIndex)
                    }
                    launch {
                        // The dragged piece goes back to its own place
                        settleIndex.value = activeIndex
                        settleAnim.snapTo(dragOffset.value)
                        dragOffset.value = Offset.Zero
                        isDragging.value = false
                        animateOffsetTo(settleIndex, settleAnim, Offset.Zero, activeIndex)
                    }
                }
            } else {
                // With no target, the offset is dropped, so the piece returns to its cell at once
                // without animation.
                dragOffset.value = Offset.Zero
                isDragging.value = false
            }
        }
    } else {
        dragOffset.value = Offset.Zero
        isDragging.value = false
    }

    // This runs immediately, before the launched coroutine has decided the outcome.
    if (stateFlow.value.isTutorial) {
        gameViewModel.handleEvent(GameEvent.FinishTutorialAnim(true))
    }
}

/**
 * Runs when a drag starts. It picks the piece under the finger, clears any selection, and marks
 * dragging as started. draggedIndex is set inside a launched coroutine, so onDrag events that
 * arrive before it runs move nothing. For a locked piece, draggedIndex stays -1, so the whole drag
 * moves nothing and the piece only shakes.
 */
internal fun handleRectangleDrop(
    stateFlow: State<BitmapState>,
    gameViewModel: SplitPuzzleViewModel,
    hoverIndex: MutableState<Int>,
    scope: CoroutineScope,
    draggedIndex: MutableState<Int>,
    pulseAnim: Animatable<Float, AnimationVector1D>,
    swapIndex: MutableState<Int>,
    settleIndex: MutableState<Int>,
    dragOffset: MutableState<Offset>,
    isDragging: MutableState<Boolean>,
    shakeIndex: MutableState<Int>,
    shakeAnim: Animatable<Float, AnimationVector1D>,
    pulseIndex: MutableState<Int>,
    position: Offset
) {
    if (stateFlow.value.isTutorial) {
        gameViewModel.handleEvent(GameEvent.FinishTutorialAnim(false))
    }
    hoverIndex.value = -1
    val closestIndex = gameViewModel.findPieceAt(position)
    // The range check guards the pieces[closestIndex] read inside the coroutine.
    if (closestIndex >= 0 && closestIndex < stateFlow.value.pieces.size) {
        scope.launch {
            if (!stateFlow.value.pieces[closestIndex].isLocked) {
                draggedIndex.value = closestIndex
                VibratorController.instance.vibrate2(15L)
                SoundManager.companion.getInstance().playSound(4)
            } else {
                animateIndexOffset(shakeIndex, shakeAnim, closestIndex)
                draggedIndex.value = -1
            }
        }
    } else {
        draggedIndex.value = -1
    }

    if (pulseAnim.isRunning) {
        scope.launch {
            resetAnimationStateSuspend(pulseAnim, pulseIndex, stateFlow, gameViewModel)
        }
    }
    // Drops any swap or settle translation from the pieces. isDragging becomes true even when no
    // piece was picked up; it only raises z-order together with a matching draggedIndex.
    swapIndex.value = -1
    settleIndex.value = -1
    dragOffset.value = Offset.Zero
    isDragging.value = true
}

/**
 * Marks the piece as selected, snaps it to 0.95, then swings it between 0.95 and 1.1 linearly, 500
 * ms each way, forever. The calling tap coroutine stays suspended here until another call on
 * pulseAnim cancels the animation.
 */
private suspend fun pulseAnimation(
    stateFlow: State<BitmapState>,
    gameViewModel: SplitPuzzleViewModel,
    pulseIndex: MutableState<Int>,
    pulseAnim: Animatable<Float, AnimationVector1D>,
    value: Int
) {
    if (stateFlow.value.isTutorial) {
        gameViewModel.handleEvent(GameEvent.FinishTutorialAnim(false))
    }
    pulseIndex.value = value
    pulseAnim.snapTo(0.95f)
    val spec = infiniteRepeatable<Float>(
        animation = tween(
            durationMillis = 500,
            easing = LinearEasing
        ),
        repeatMode = RepeatMode.Reverse
    )
    pulseAnim.animateTo(1.1f, spec)
}

/**
 * Hands the index and animatable to IndexOffsetAnimator.animate.
 */
private suspend fun animateIndexOffset(shakeIndex: MutableState<Int>, shakeAnim: Animatable<Float, AnimationVector1D>, value: Int) {
    IndexOffsetAnimator.animate(shakeIndex, value, shakeAnim)
}

/**
 * Moves the piece at toIndex by getOffsetDelta(fromIndex, toIndex) over 500 ms. swapPieces is then
 * called exactly once, whether the animation finishes or is cancelled.
 */
private suspend fun animateMoveTo(
    swapIndex: MutableState<Int>,
    swapAnim: Animatable<Offset, AnimationVector2D>,
    gameViewModel: SplitPuzzleViewModel,
    fromIndex: Int,
    toIndex: Int
) {
    swapIndex.value = toIndex
    val tweenSpec = tween<Offset>(
        durationMillis = 500
    )
    try {
        swapAnim.animateTo(gameViewModel.getOffsetDelta(fromIndex, toIndex), tweenSpec)
    } catch (e: CancellationException) {
        // A swap begun before this one ends takes the animation over; this swap still counts.
        gameViewModel.swapPieces(fromIndex, toIndex)
        throw e
    }
    // The index and translation are cleared before swapPieces, so the piece is no longer
    // translated when the model exchanges the pair.
    swapIndex.value = -1
    swapAnim.snapTo(Offset.Zero)
    gameViewModel.swapPieces(fromIndex, toIndex)
}

/**
 * Only visual: it never changes the model. If cancelled, animateTo throws, the lines after it do
 * not run, and settleIndex and settleAnim keep their last values.
 */
private suspend fun animateOffsetTo(
    settleIndex: MutableState<Int>,
    settleAnim: Animatable<Offset, AnimationVector2D>,
    targetOffset: Offset,
    index: Int
) {
    settleIndex.value = index
    val tweenSpec = tween<Offset>(
        durationMillis = 500
    )
    settleAnim.animateTo(targetOffset, tweenSpec)
    settleIndex.value = -1
    settleAnim.snapTo(Offset.Zero)
}

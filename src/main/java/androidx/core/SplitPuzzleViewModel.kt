/*
 * Runs one level of a split-image puzzle: it loads the level's picture, cuts it into pieces with a
 * SplitUtils built for the board width, and keeps piece order, hints, tutorial drag, swap
 * highlights, progress and the reward dialog in Compose state holders. UI events come in through
 * handleEvent, which routes each one to layout, swap, hint, tutorial or reward methods. Each
 * writer replaces a holder's value with a modified copy. layoutBoard must run after loadPuzzle has
 * set the bitmap, because it alone assigns splitUtils. A swap that puts every piece home makes
 * updateProgress store an encrypted record and claim the level reward.
 */
package androidx.core

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import moe.tlaster.precompose.viewmodel.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class SplitPuzzleViewModel(private val gameInfo: GameLevelInfo) : BaseViewModel() {

    /**
     * Every writer below replaces these values with copy(...) results rather than mutating them,
     * so Compose sees a new object; only pageState is exposed writable to the UI.
     */
    private val gameStateHolder by lazy { mutableStateOf(BitmapState()) }
    private val hintStateHolder by lazy { mutableStateOf(HintState()) }
    private val dragStateHolder by lazy { mutableStateOf(DragState()) }
    private val swapStateHolder by lazy { mutableStateOf(OffsetPair()) }
    /**
     * Fraction of pieces sitting in their home slot, from 0 to 1; updateProgress is the only
     * writer.
     */
    private val progressStateHolder by lazy { mutableStateOf(0f) }
    private val pageStateHolder by lazy { mutableStateOf<AnimationMode>(AnimationMode.Initialize) }
    private val questionStateHolder by lazy { mutableStateOf(DialogState()) }

    /**
     * Starts false; showPageAfterDelay sets its target to true 800 ms after the page transition
     * ends.
     */
    val transitionState = MutableTransitionState(false)

    val questionState: State<DialogState> get() = questionStateHolder
    val dragState: State<DragState> get() = dragStateHolder
    val swapState: State<OffsetPair> get() = swapStateHolder

    val gameState: State<BitmapState> get() = gameStateHolder
    val hintState: State<HintState> get() = hintStateHolder

    val progressState: State<Float> get() = progressStateHolder
    val pageState: MutableState<AnimationMode> get() = pageStateHolder

    /**
     * Assigned only in layoutBoard, so getPieceOffset, getSplitPath, findPieceAt, findPieceNear
     * and getPiecePath throw until the board has been laid out.
     */
    lateinit var splitUtils: SplitUtils

    /**
     * Holds the pending five-second tutorial restart; setDragActive cancels it before replacing
     * it, so at most one is pending.
     */
    private var autoHideJob: Job? = null

    private var pointerPosition: Offset = Offset.Zero
    /**
     * These sizes stay Size.Zero until layoutBoard fills them. Piece offsets from splitUtils are
     * measured from the board centre, which is why several methods add half of boardSize.
     */
    private var scaledBitmapSize: Size = Size.Zero
    private var bitmapSize: Size = Size.Zero
    private var splitSize: Size = Size.Zero
    private var boardSize: Size = Size.Zero

    init {
        // loadPuzzle launches its own coroutine, so this outer launch only defers the start.
        viewModelScope.launch {
            loadPuzzle(gameInfo)
        }
    }

    fun loadPuzzle(info: GameLevelInfo) {
        viewModelScope.launch {
            try {
                // A blank path skips loading and leaves the bitmap null, so layoutBoard falls back
                // to its requestBitmap callback.
                val path = AuthSession.instance.getPathForId(info.pathId)
                if (!path.isBlank()) {
                    val bitmap = loadPageBitmap(info.level, path)
                    // firstBlank is true only on level 1; it makes hints free and drives the
                    // tutorial drag.
                    gameStateHolder.value = gameStateHolder.value.copy(
                        level = info.level,
                        bitmap = bitmap,
                        firstBlank = info.level == 1
                    )
                    // Saving this record also saves the start time; updateProgress later reads it
                    // through RewardPrefs.getLastTime to work out the solve duration.
                    val now = System.currentTimeMillis()
                    val data = "${AuthSession.instance.getUserId()}#${info.level}#$now#-1#${Random.nextInt(0, 10)}#${Random.nextInt(0, 5)}"
                    RewardPrefs.save(CryptoUtils.encrypt(data), now)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun loadPageBitmap(level: Int, dir: String): ImageBitmap? {
        // Levels cycle through 16 images: level 16 gives 0, which becomes 16, and level 17 gives
        // 1.
        var number = level % 16
        number = number.takeIf { it != 0 } ?: 16
        // padStart gives two-digit names, so level 3 in dir "a" looks for "a/03.jpg" and then
        // "a/03.png".
        val baseId = dir + "/" + number.toString().padStart(2, '0')
        val pathJpg by lazy { "$baseId.jpg" }
        val pathPng by lazy { "$baseId.png" }
        // The JPEG wins when both exist. When neither exists the result is null and the state
        // keeps no bitmap.
        return when {
            ResourceStorage.exists(pathJpg) -> loadBitmap(pathJpg)
            ResourceStorage.exists(pathPng) -> loadBitmap(pathPng)
            else -> null
        }
    }

    private fun loadBitmap(path: String): ImageBitmap = java.io.File(path).inputStream().use { BitmapFactory.decodeStream(it) }.asImageBitmap()

    /**
     * Moves count only above level 10. After each counted move the count is persisted, so it
     * survives a restart. With adDuration 5, the fifth counted move emits an interstitial request
     * and saves 0.
     */
    fun maybeShowInterstitial() {
        if (gameStateHolder.value.level > 10) {
            requestCount++
            if (requestCount >= adDuration) {
                requestCount = 0 //重置计数器
                viewModelScope.launch {
                    AppEvents.getInterstitialFlow().emit(Unit)
                }
            }
            AuthSession.instance.setFragmentMoveCount(requestCount)
        }
    }

    /**
     * Both are read once when the view model is built; later changes in AuthSession are not picked
     * up here.
     */
    private var adDuration: Int = AuthSession.instance.getAdDuration()
    private var requestCount: Int = AuthSession.instance.getFragmentMoveCount()

    fun layoutBoard(maxWidth: Float, requestBitmap: () -> Unit) {
        if (gameStateHolder.value.bitmap != null) {
            gameStateHolder.value.bitmap?.let {
                // The scale fits the bitmap to the available width: a 1080-pixel-wide bitmap on a
                // 540 width gives 0.5, so scaledBitmapSize is half the bitmap size.
                val scale = maxWidth / it.width
                val intSize = IntSize(it.width, it.height)
                bitmapSize = intSize.toSize()
                scaledBitmapSize = bitmapSize * scale

                splitUtils =
                    SplitUtilsFactory.getInstance().create(intSize, scale, gameInfo.splitCount, gameStateHolder.value.firstBlank)
                splitSize = splitUtils.getSplitSize().toSize()

                boardSize = splitUtils.getBoardSize().toSize()
                // Pieces start in the order splitUtils returns them; loading ends and the page
                // switches to its transition.
                gameStateHolder.value = gameStateHolder.value.copy(loading = false, pieces = splitUtils.getPieces().toMutableList())
                pageStateHolder.value = AnimationMode.Transition
            }
        } else {
            requestBitmap()
        }
    }

    /**
     * Assumes both indices are valid slots in the pieces list.
     */
    fun swapPieces(indexA: Int, indexB: Int) {
        val updatedPieces = gameStateHolder.value.pieces.toMutableList()

        val tempConfig = updatedPieces[indexA]
        updatedPieces[indexA] = updatedPieces[indexB]
        updatedPieces[indexB] = tempConfig
        // 根据放置结果决定 holdA / holdB
        val holdA = updatedPieces[indexA].index == indexA
        val holdB = updatedPieces[indexB].index == indexB

        // Highlight positions are the board centre plus the slot offset, the same frame
        // getPiecePath uses. setSwapHighlight clears them once the merge animation ends.
        val offsetTl = (boardSize / 2f).toOffset()
        if (holdA) {
            updatedPieces[indexA] = updatedPieces[indexA].copy(isSelected = true)
            swapStateHolder.value = swapStateHolder.value.copy(first = offsetTl + getPieceOffset(indexA))
        }
        if (holdB) {
            updatedPieces[indexB] = updatedPieces[indexB].copy(isSelected = true)
            swapStateHolder.value = swapStateHolder.value.copy(second = offsetTl + getPieceOffset(indexB))
        }
        if (holdA || holdB) {
            viewModelScope.launch {
                // Sound 3 plays only when at least one piece lands at home.
                SoundManager.companion.getInstance().playSound(3)
            }
        }
        gameStateHolder.value = gameStateHolder.value.copy(
            pieces = updatedPieces
        )
        // The new order must be stored first, because updateProgress reads the pieces from the
        // state.
        updateProgress()
        // The completing move gets the reward's interstitial instead.
        if (progressStateHolder.value != 1f) maybeShowInterstitial()
    }

    /**
     * Gives the vector from the toIndex slot to the fromIndex slot.
     */
    fun getOffsetDelta(fromIndex: Int, toIndex: Int): Offset = getPieceOffset(fromIndex) - getPieceOffset(toIndex)

    fun getPieceOffset(index: Int): Offset = splitUtils.getPieceOffset(index)

    fun verifyAnswer() {
        // Both amounts come from the reward stored by claimReward, so nothing is sent before a
        // level reward has succeeded.
        val newDiamondAmount = questionStateHolder.value.reward?.newDiamondAmount
        val newGoldAmount = questionStateHolder.value.reward?.newGoldAmount
        if (newDiamondAmount != null && newGoldAmount != null) {
            launchRequest(request = { api, path, params ->
                api.fetchDoubleReward(path, params).result
            }, params = {
                Json.encodeToString(Param(lid = gameStateHolder.value.level, curNum = newGoldAmount, openNum = newDiamondAmount, vcStats = RewardPrefs.getToken()))
            }, onStart = {
                setWaiting(true)
                resetDialogState()
            }, onSuccess = { response ->
                questionStateHolder.value = questionStateHolder.value.copy(
                    reward = questionStateHolder.value.reward?.copy(newRedEnvelopeAmount = response.doubleReward),
                    waiting = false,
                    visible = false
                )
                ReaderSettings.applyState(response.assetsVO)
            }, onError = { errorResponse ->
                val code = errorResponse.code
                if (code == -100 || code == 502) {
                    // For these two codes the dialog shows a retryable error; the true flag marks
                    // it as the double-reward request, while claimReward uses false. Any other
                    // code just clears the waiting flag.
                    questionStateHolder.value =
                        questionStateHolder.value.copy(error = GameError(code, true))
                } else {
                    setWaiting(false)
                }
            })
        }
    }

    fun requestHint() {
        // Ignored while a hint request is in flight or while a hint pair is still shown, until
        // cancelSelection clears it.
        if (hintStateHolder.value.isRequesting || hintStateHolder.value.first != null) {
            return
        }
        // On level 1 a hint is free: no prop check and no server call.
        if (gameStateHolder.value.firstBlank) {
            selectMisplacedPiece()
            return
        }
        if (ReaderSettings.propTips.value <= 0) {
            return
        }
        // The server call consumes a prop only when a misplaced piece exists to point at; the hint
        // pair is chosen after the call succeeds.
        val misplaced = getMisplacedPieces()
        if (misplaced.isEmpty()) return
        launchRequest(request = { api, path, params ->
            api.useHint(path, params).result
        }, params = {
            Json.encodeToString(Param(lid = gameStateHolder.value.level))
        }, onStart = {
            hintStateHolder.value = hintStateHolder.value.copy(isRequesting = true)
        }, onSuccess = {
            ReaderSettings.applyState(it.assetsVO)
            selectMisplacedPiece()
            hintStateHolder.value = hintStateHolder.value.copy(isRequesting = false)
        }, onError = {
            hintStateHolder.value = hintStateHolder.value.copy(isRequesting = false)
        })
    }

    fun setPointerPosition(offset: Offset) {
        pointerPosition = offset
    }

    fun snapMisplacedPiece() {
        viewModelScope.launch {
            // Runs only when no tutorial drag is set. first is the absolute start point (board
            // centre plus the piece's slot offset); second is the vector from there to the piece's
            // home slot.
            val (first, second) = dragStateHolder.value
            if (first == null || second == null) {
                val misplaced = getMisplacedPieces()
                if (misplaced.isNotEmpty()) {
                    val piece = misplaced.random()
                    val fromIndex = gameStateHolder.value.pieces.indexOf(piece)
                    val toIndex = piece.index
                    val halfBoard = boardSize.toOffset() / 2f
                    val start = getPieceOffset(fromIndex) + halfBoard
                    dragStateHolder.value = dragStateHolder.value.copy(
                        first = start,
                        second = getPieceOffset(toIndex) + halfBoard - start,
                        snapBack = true
                    )
                } else {
                    // When nothing is misplaced, the tutorial stops and its timer is cancelled.
                    setDragActive(false)
                }
            }
        }
    }

    /**
     * On level 1 the tutorial drag is cleared first, so it does not play over the hint. The hint
     * pair is the chosen piece's current slot and its home slot, and it is left as is if one is
     * already shown.
     */
    fun selectMisplacedPiece() {
        val selecting = gameStateHolder.value.firstBlank
        if (selecting) {
            setDragActive(false)
        }
        val (first, second) = hintStateHolder.value
        if (first == null && second == null) {
            val misplaced = getMisplacedPieces()
            if (misplaced.isNotEmpty()) {
                val piece = misplaced.random()
                val fromIndex = gameStateHolder.value.pieces.indexOf(piece)
                val toIndex = piece.index
                hintStateHolder.value = hintStateHolder.value.copy(first = fromIndex, second = toIndex)
            }
        }
    }

    /**
     * A piece is misplaced when its position in the list differs from its index. indexOf returns
     * the first equal element, so each piece must compare unequal to the others.
     */
    fun getMisplacedPieces(): List<ImageConfig> = gameStateHolder.value.pieces.let { pieces ->
        pieces.filter { pieces.indexOf(it) != it.index }
    }

    fun updateProgress() {
        // Example: 6 of 9 pieces home gives about 0.667. An empty list gives 0/0, which is NaN, so
        // it never equals 1 and no reward is claimed.
        val total = gameStateHolder.value.pieces.size.toFloat()
        val placed = gameStateHolder.value.pieces.filter {
            it.index == gameStateHolder.value.pieces.indexOf(it)
        }.size
        progressStateHolder.value = placed / total
        if (progressStateHolder.value == 1f) {
            val now = System.currentTimeMillis()
            val startTime = RewardPrefs.getLastTime()
            // Elapsed time runs from the record saved at load, and integer division turns it into
            // whole seconds.
            val elapsed = now - startTime

            val data = "${AuthSession.instance.getUserId()}#${gameStateHolder.value.level}#$now#${elapsed / 1000}#${Random.nextInt(0, 10)}#${Random.nextInt(5, 10)}"
            RewardPrefs.save(CryptoUtils.encrypt(data), now)
            claimReward()
        }
    }

    fun resetDialogState() {
        questionStateHolder.value = questionStateHolder.value.copy(error = null)
    }

    fun handleEvent(event: GameEvent) {
        // The when lists each event case, and each one hands off to a single method.
        when (event) {
            is GameEvent.OnInitGameScreen -> layoutBoard(event.layerWidth) { event.onLoadFail.invoke() }
            is GameEvent.GameLevelReward -> claimReward()
            is GameEvent.GameDoubleReward -> verifyAnswer()
            is GameEvent.DismissRetryDialog -> resetDialogState()
            is GameEvent.UseProp -> requestHint()
            is GameEvent.FinishUseProp -> cancelSelection()
            is GameEvent.GameDoubleButtonLoading -> setWaiting(event.state)
            is GameEvent.StartTutorial -> snapMisplacedPiece()
            is GameEvent.FinishTutorialAnim -> setDragActive(event.isRepeat)
            is GameEvent.FinishTransition -> showPageAfterDelay()
            is GameEvent.FinishMergeAnim -> setSwapHighlight(event.isFirst)
        }
    }

    fun setWaiting(waiting: Boolean) {
        questionStateHolder.value = questionStateHolder.value.copy(waiting = waiting)
    }

    fun setSwapHighlight(clearFirst: Boolean) {
        // The flag picks which of the two swap highlights to clear; the other is kept.
        swapStateHolder.value = if (clearFirst) swapStateHolder.value.copy(first = null) else swapStateHolder.value.copy(second = null)
    }

    fun showPageAfterDelay() {
        // The mode changes at once, but the visible transition waits 800 ms.
        pageStateHolder.value = AnimationMode.Default
        viewModelScope.launch {
            // 延迟一段时间后再显示其他页面
            delay(800L) // 延迟 800ms
            transitionState.targetState = true
        }
    }

    fun setDragActive(active: Boolean = true) {
        // The drag pair is always cleared, whether the tutorial is stopping or restarting.
        dragStateHolder.value = dragStateHolder.value.copy(first = null, second = null, snapBack = false)
        if (active) {
            viewModelScope.launch {
                autoHideJob?.cancel()
                autoHideJob = null

                // after a while without input, show the hint drag again
                val job = CoroutineScope(viewModelScope.coroutineContext).launch(Dispatchers.Main) {
                    delay(5000L)
                    snapMisplacedPiece()
                }
                job.start()
                autoHideJob = job
            }
        } else {
            autoHideJob?.cancel()
            autoHideJob = null
        }
    }

    /**
     * Clears the hint pair so requestHint can run again; on level 1 it also restarts the tutorial
     * timer.
     */
    fun cancelSelection() {
        val (first, second) = hintStateHolder.value
        if (first != null || second != null) {
            hintStateHolder.value = hintStateHolder.value.copy(first = null, second = null)
        }
        if (gameStateHolder.value.firstBlank) {
            setDragActive()
        }
    }

    /** Where the board lies in the window. */
    var puzzlePosition: Offset = Offset.Zero
        private set

    fun onPuzzlePositioned(coordinates: LayoutCoordinates) {
        // Root coordinates, measured from the window's content root.
        puzzlePosition = coordinates.positionInRoot()
    }

    fun getScaledBitmapSize() = scaledBitmapSize

    fun getBitmapSize() = bitmapSize

    /**
     * Draws the piece's outline at the board centre, not at its slot; getPiecePath places it at
     * the slot.
     */
    fun getSplitPath(index: Int): Path = splitUtils.createPath(boardSize.toOffset() / 2f, index)

    fun getSplitSize() = splitSize

    fun getBoardSize() = boardSize

    /**
     * Returns the first index whose shape contains the point, or -1 when none does.
     */
    fun findPieceAt(offset: Offset): Int = (0 until gameStateHolder.value.pieces.size).firstOrNull { splitUtils.contains(offset, it) } ?: -1

    /**
     * The offset is measured from the given piece's slot, in the same board-centred frame used by
     * getPiecePath.
     */
    fun findPieceNear(offset: Offset, index: Int): Int = findPieceAt(getPieceOffset(index) + boardSize.toOffset() / 2f + offset)

    fun getPiecePath(index: Int): Path = splitUtils.createPath(getPieceOffset(index) + boardSize.toOffset() / 2f, index)

    fun claimReward() {
        launchRequest(request = { api, path, params ->
            api.fetchChapterReward(path, params).result
        }, params = {
            Json.encodeToString(Param(lid = gameStateHolder.value.level, lcStats = RewardPrefs.getToken()))
        }, onStart = {
            questionStateHolder.value = questionStateHolder.value.copy(submitting = true, error = null)
        }, onSuccess = { result ->
            val showAd = gameStateHolder.value.level > 10
            questionStateHolder.value = questionStateHolder.value.copy(
                submitting = false, reward = result, visible = true, showAd = showAd
            )
            pageStateHolder.value = AnimationMode.RewardPage
            SoundManager.companion.getInstance().pausePlayer()
            SoundManager.companion.getInstance().playSound(2)

            if (showAd) {
                viewModelScope.launch {
                    delay(1200L)
                    AppEvents.getInterstitialFlow().emit(Unit)
                    questionStateHolder.value = questionStateHolder.value.copy(showAd = false)
                }
            }
            result.itemCount?.let {
                // itemCount, when present, replaces the stored current level.
                ReaderSettings.setCurrentLevel(it)
            }
            ReaderSettings.applyState(result.assets)
        }, onError = { error ->
            val code = error.code
            if (code == -100 || code == 502) {
                // For these two codes the dialog shows a retryable error, with the false flag
                // marking the level-reward request.
                questionStateHolder.value = questionStateHolder.value.copy(error = GameError(code, false))
            } else {
                // Any other failure ends the claim; 0 also closes the sheet.
                questionStateHolder.value = questionStateHolder.value.copy(submitting = false, close = code == 0)
            }
        })
    }
}

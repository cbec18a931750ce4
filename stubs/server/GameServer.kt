// Stand-in for the game's server, which is not rebuilt: it answers the app's endpoints on this
// machine (loopback) from state it keeps per device, at the paths of androidx/core/Endpoints.kt.
// Endpoints join it as the parts of the app that call them come into the build.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO

class GameServer(private val port: Int) {
    private class Player(val uid: Int, val token: String, val device: String) {
        var gold = 100
        var diamonds = 25
        var level = 1
        var stamina = MAX_STAMINA
        /** When the next stamina point comes (the clock's milliseconds), while stamina is below the most. */
        var staminaDueAt = 0L
        var hints = 3
        var adsWatched = 0
        var removeAds = false
        /** The lucky draws of the day. */
        var draws = 0
        var signedDays = 0
        /** The Google account bound at its login, with its name. */
        var account: String? = null
        var name = "Player $uid"
        var signedToday = false
        val claimedTasks = mutableSetOf<Int>()
        /** When the gift box may be opened next (the clock's milliseconds), and the boxes opened. */
        var boxDueAt = 0L
        var boxesOpened = 0
        /** The reward of the level last completed, until it is doubled. */
        var lastReward: Pair<Int, Int>? = null
    }

    /** A prize of the lucky-draw wheel: what it gives ([step]: 1 gold, 2 diamonds, 3 hints, 5 stamina) and how much. */
    class Prize(val step: Int, val title: String, val amount: Int)

    /** A task: daily or achievement ([bigType] 2 or 1), done at [condition] of the progress that [progress] reads, paying [gold]. */
    private class Task(val id: Int, val bigType: Int, val title: String, val condition: Int, val gold: Int, val progress: (Player) -> Int)

    /** A shop item: how it is paid ([payType]) and its [price], and the hints it gives. */
    class Goods(val id: String, val payType: Int, val price: Int, val hints: Int)

    private val players = mutableMapOf<String, Player>()
    /** Play purchases already paid out, by token. */
    private val verifiedTokens = mutableSetOf<String>()
    // Bound only by start(), so a server that is made but never started holds no port.
    private val http = HttpServer.create().apply {
        createContext("/api/") { exchange -> exchange.use { answer(it) } }
        createContext("/res/") { exchange -> exchange.use { resource(it) } }
    }

    /** Set by a test to make every reply carry this code instead of success. */
    @Volatile
    var forcedCode: Int? = null

    /** Set by a test: the level pictures are not found and the packs arrive cut in half. */
    @Volatile
    var failResources = false

    /** Set by a test: the stamina a new player starts with, and the seconds each missing point takes to come back. */
    @Volatile
    var startStamina = MAX_STAMINA
    @Volatile
    var staminaSeconds = 300L

    /** Set by a test: the level a new player starts at. */
    @Volatile
    var startLevel = 1

    /** Set by a test: the house ad is running. */
    @Volatile
    var houseAd = false

    /** Set by a test: a published update of the app, forced or not, with its page (null: the app store). */
    @Volatile
    var update: Update? = null

    class Update(val force: Boolean, val url: String?)

    /** The house-ad reports: the ad's id and the report's type (1 shown, 2 clicked). */
    val adReports = mutableListOf<Pair<Int, Int>>()

    fun start() {
        http.bind(InetSocketAddress("127.0.0.1", port), 0)
        http.start()
    }

    fun stop() = http.stop(0)

    private fun answer(exchange: HttpExchange) {
        val endpoint = exchange.requestURI.path.removePrefix("/api/")
        val body = requestBody(exchange)
        val reply = synchronized(players) {
            forcedCode?.let { result(it, "refused") } ?: when (endpoint) {
                "authDevice" -> authDevice(body)
                "getWebgf" -> withPlayer(exchange) { result(1, "ok", buildJsonObject { put("info", webGift(it, host(exchange))) }) }
                "getAd" -> withPlayer(exchange) { result(1, "ok", buildJsonObject { put("info", houseAd(host(exchange))) }) }
                "adCensusAdd" -> withPlayer(exchange) { adReports += body.string("adId")!!.toInt() to body.string("type")!!.toInt(); result(1, "ok") }
                "physicalStrengthRecovery" -> withPlayer(exchange) { result(1, "ok", appInfo(it)) }
                "curLevel" -> withPlayer(exchange) { result(1, "ok", puzzleLevel(it, host(exchange))) }
                "puzzleList" -> withPlayer(exchange) { result(1, "ok", puzzleList(it, body, host(exchange))) }
                "levelReward" -> withPlayer(exchange) { levelReward(it, body) }
                "doubleReward" -> withPlayer(exchange) { doubleReward(it) }
                "useHint" -> withPlayer(exchange) { useHint(it) }
                "shopList" -> withPlayer(exchange) { result(1, "ok", shopList(it, host(exchange))) }
                "buyGoods" -> withPlayer(exchange) { buyGoods(it, body) }
                "verifyTransaction" -> withPlayer(exchange) { verifyTransaction(it, body) }
                "paymentRestore" -> withPlayer(exchange) { result(1, "ok", payment(it)) }
                "luckyDraw" -> withPlayer(exchange) { result(1, "ok", luckyDraw(it)) }
                "login" -> withPlayer(exchange) { login(it, body) }
                "activationInfo" -> withPlayer(exchange) { result(1, "ok", activationInfo(it, host(exchange))) }
                "boxRemainTime" -> withPlayer(exchange) { result(1, "ok", giftBox(it)) }
                "boxReward" -> withPlayer(exchange) { openGiftBox(it) }
                "signInInfo" -> withPlayer(exchange) { result(1, "ok", signInInfo(it)) }
                "signIn" -> withPlayer(exchange) { signIn(it) }
                "taskList" -> withPlayer(exchange) { result(1, "ok", taskList(it)) }
                "receiveTaskReward" -> withPlayer(exchange) { receiveTaskReward(it, body) }
                "bigTurntableReward" -> withPlayer(exchange) { bigTurntableReward(it, body) }
                else -> result(-1, "unknown endpoint $endpoint")
            }
        }
        val bytes = reply.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        // Each reply closes its connection, so no client keeps one to a server that a test stopped.
        exchange.responseHeaders.add("Connection", "close")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The form field reqBody holds the request's Param as JSON. */
    private fun requestBody(exchange: HttpExchange): JsonObject {
        val form = exchange.requestBody.readBytes().decodeToString()
        val reqBody = form.split('&').map { it.split('=', limit = 2) }
            .firstOrNull { it[0] == "reqBody" }?.getOrNull(1)?.let { URLDecoder.decode(it, "UTF-8") }
        return reqBody?.let { Json.parseToJsonElement(it).jsonObject } ?: JsonObject(emptyMap())
    }

    /** Logs a device in: the first visit makes its player, later ones find it again. */
    private fun authDevice(body: JsonObject): JsonObject {
        val device = body["device"]?.jsonPrimitive?.content ?: return result(-1, "no device")
        val player = players.getOrPut(device) { Player(players.size + 1, UUID.randomUUID().toString(), device).apply { stamina = startStamina; level = startLevel } }
        return result(1, "ok", buildJsonObject {
            put("token", player.token)
            put("userInfo", buildJsonObject {
                put("uid", player.uid)
                put("token", player.token)
                put("userName", player.name)
                put("status", if (player.account != null) 1 else 0)
                put("goldNum", player.gold)
                put("diamondNum", player.diamonds)
                put("propTips", player.hints)
            })
            put("appInfo", appInfo(player))
            update?.let { put("hasUpdate", true); put("force", it.force); it.url?.let { url -> put("updateUrl", url) } }
        })
    }

    private fun host(exchange: HttpExchange) = "http://" + exchange.requestHeaders.getFirst("Host")

    /** The chapter (16 levels, one picture) that holds the player's level. */
    private fun puzzleLevel(player: Player, host: String) = buildJsonObject {
        val chapter = (player.level - 1) / LEVELS_PER_CHAPTER + 1
        put("curLevelId", player.level)
        put("isMaxLevel", chapter > CHAPTERS)
        put("levelInfo", buildJsonObject {
            put("levelId", chapter)
            put("index", chapter)
            put("version", 1)
            put("extraParam", buildJsonObject { put("mode", 1); put("num", PIECES) }.toString())
            put("mainPic", "$host/res/chapter-$chapter.png")
            put("resourceUrl", "$host/res/chapter-$chapter.zip")
        })
    }

    /**
     * A page of the album: [ALBUM_PAGE] chapters each, the page asked for (reqBody pageNum) or, for
     * -1, the one that holds the player's chapter; the chapters before the player's are unlocked.
     */
    private fun puzzleList(player: Player, body: JsonObject, host: String) = buildJsonObject {
        val current = (player.level - 1) / LEVELS_PER_CHAPTER + 1
        val pages = (CHAPTERS + ALBUM_PAGE - 1) / ALBUM_PAGE
        val page = body.string("pageNum")?.toIntOrNull()?.takeIf { it in 1..pages }
            ?: ((current.coerceAtMost(CHAPTERS) - 1) / ALBUM_PAGE + 1)
        put("curLevel", player.level)
        put("curPage", page)
        if (page > 1) put("prePage", page - 1)
        if (page < pages) put("nextPage", page + 1)
        val chapters = ((page - 1) * ALBUM_PAGE + 1..(page * ALBUM_PAGE).coerceAtMost(CHAPTERS))
        put("levelPage", JsonArray(chapters.map { chapter ->
            buildJsonObject {
                put("levelId", chapter)
                put("index", chapter)
                put("mainPic", "$host/res/chapter-$chapter.png")
                put("unlock", chapter < current)
            }
        }))
    }

    /** A chapter's picture (a plain colour per chapter) and its pack, a zip holding that picture. */
    private fun resource(exchange: HttpExchange) {
        val name = exchange.requestURI.path.removePrefix("/res/")
        val chapter = name.removePrefix("chapter-").substringBefore('.').toIntOrNull()
            ?: 0.takeIf { name.startsWith("goods-") || name == "webgift.png" }
        val pack = name.endsWith(".zip")
        if (chapter == null || chapter !in 0..CHAPTERS || failResources && !pack) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        // A shop item's icon and the web gift's picture are chapter 0's colour with a band of their own.
        val picture = picture(chapter, if (chapter == 0) name.hashCode().mod(LEVELS_PER_CHAPTER) else 0)
        val whole = if (pack) ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { zip ->
                for (level in 1..LEVELS_PER_CHAPTER) {
                    zip.putNextEntry(ZipEntry("%02d.png".format(level)))
                    zip.write(picture(chapter, level))
                    zip.closeEntry()
                }
            }
        }.toByteArray() else picture
        val bytes = if (failResources) whole.copyOf(whole.size / 2) else whole
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** A plain colour per chapter; a level's picture has a band of its own colour across it. */
    private fun picture(chapter: Int, level: Int = 0): ByteArray {
        val image = BufferedImage(269, 307, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.getHSBColor(chapter / CHAPTERS.toFloat(), 0.6f, 0.9f)
            fillRect(0, 0, image.width, image.height)
            color = Color.getHSBColor(level / LEVELS_PER_CHAPTER.toFloat(), 0.8f, 0.6f)
            fillRect(0, image.height / 3, image.width, image.height / 3)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun appInfo(player: Player) = buildJsonObject {
        put("curLevel", player.level)
        put("maxPhysicalStrength", MAX_STAMINA)
        put("physicalStrengthInfo", staminaInfo(player))
    }

    /** The player's stamina after the points that came back meanwhile, and the seconds to the next one. */
    private fun staminaInfo(player: Player) = buildJsonObject {
        val now = System.currentTimeMillis()
        if (player.stamina < MAX_STAMINA && player.staminaDueAt == 0L) player.staminaDueAt = now + staminaSeconds * 1000
        while (player.stamina < MAX_STAMINA && now >= player.staminaDueAt) {
            player.stamina++
            player.staminaDueAt += staminaSeconds * 1000
        }
        if (player.stamina >= MAX_STAMINA) player.staminaDueAt = 0L
        put("count", player.stamina)
        if (player.staminaDueAt > 0L) {
            put("remaining", (player.staminaDueAt - now + 999) / 1000)
            put("time", staminaSeconds)
        }
    }

    /** The house ad: a picture that leads to the store page; states 1 while it runs. */
    private fun houseAd(host: String) = buildJsonObject {
        put("id", HOUSE_AD)
        put("adUrl", "$host/res/chapter-1.png")
        put("jumpUrl", "https://play.google.com/store/apps")
        put("states", if (houseAd) 1 else 0)
    }

    /** The web gift: the activation button's picture, whether the player is activated (as [activationInfo]), no skip, view type 2. */
    private fun webGift(player: Player, host: String) = buildJsonObject {
        put("isOpen", true)
        put("isActivation", player.account != null && player.draws >= DRAWS)
        put("skipCondition", false)
        put("imgUrl", "$host/res/webgift.png")
        put("webViewType", 2)
    }

    /** Runs [reply] for the player whose token the request's headers carry. */
    private fun withPlayer(exchange: HttpExchange, reply: (Player) -> JsonObject): JsonObject {
        val token = exchange.requestHeaders.getFirst("token")
        return players.values.firstOrNull { it.token == token }?.let(reply) ?: result(-1, "not logged in")
    }

    private fun assets(player: Player) = buildJsonObject {
        put("goldNum", player.gold)
        put("diamondNum", player.diamonds)
        put("propTips", player.hints)
    }

    /** Completing the player's current level (reqBody lid) pays gold and diamonds and moves on to the next level. */
    private fun levelReward(player: Player, body: JsonObject): JsonObject {
        if (body["lid"]?.jsonPrimitive?.content?.toIntOrNull() != player.level) return result(-100, "not the current level")
        player.gold += LEVEL_GOLD
        player.diamonds += LEVEL_DIAMONDS
        player.level++
        player.lastReward = LEVEL_GOLD to LEVEL_DIAMONDS
        return result(1, "ok", buildJsonObject {
            put("newGoldAmount", LEVEL_GOLD)
            put("newDiamondAmount", LEVEL_DIAMONDS)
            put("itemCount", player.level)
            put("assets", assets(player))
        })
    }

    /** Pays the last level reward once more. */
    private fun doubleReward(player: Player): JsonObject {
        val (gold, diamonds) = player.lastReward ?: return result(-1, "nothing to double")
        player.gold += gold
        player.diamonds += diamonds
        player.lastReward = null
        return result(1, "ok", buildJsonObject {
            put("assetsVO", assets(player))
            put("doubleReward", gold)
        })
    }

    private fun useHint(player: Player): JsonObject {
        if (player.hints <= 0) return result(-1, "no hints")
        player.hints--
        return result(1, "ok", buildJsonObject { put("assetsVO", assets(player)) })
    }

    /** The shop: the items for gold, diamonds or an ad (price: ads a day), the Play products and the remove-ads product. */
    private fun shopList(player: Player, host: String) = buildJsonObject {
        put("shopList", JsonArray(GOODS.map { goods ->
            buildJsonObject {
                put("goodsId", goods.id)
                put("goodsIcon", "$host/res/goods-${goods.id}.png")
                put("goodsNum", goods.hints)
                put("goodsPrice", goods.price.toString())
                put("goodsType", goods.payType)
                put("goodsCurNum", if (goods.payType == AD) player.adsWatched else 0)
            }
        }))
        put("payList", JsonArray(PLAY_GOLD.map { (id, gold) ->
            buildJsonObject {
                put("goodsId", id)
                put("goodsIcon", "$host/res/goods-$id.png")
                put("goodsNum", gold)
                put("goodsType", 3)
            }
        }))
        put("noAdsId", NO_ADS)
    }

    /** An item paid with gold or diamonds, or with a watched ad (reqBody lcStats) while the day's ads last; it gives hints. */
    private fun buyGoods(player: Player, body: JsonObject): JsonObject {
        val goods = GOODS.firstOrNull { it.id == body.string("goodsId") } ?: return result(-1, "no such item")
        when (goods.payType) {
            GOLD -> if (player.gold < goods.price) return result(-2, "Not enough gold") else player.gold -= goods.price
            DIAMONDS -> if (player.diamonds < goods.price) return result(-2, "Not enough diamonds") else player.diamonds -= goods.price
            else -> if (body.string("lcStats") == null || player.adsWatched >= goods.price) return result(-3, "no ad watched") else player.adsWatched++
        }
        player.hints += goods.hints
        return result(1, "ok", buildJsonObject { put("assetsVO", assets(player)) })
    }

    /** Pays a Play purchase (reqBody payload: its data and signature) once: gold, or no more ads. */
    private fun verifyTransaction(player: Player, body: JsonObject): JsonObject {
        val signed = body.string("payload")?.let { Json.parseToJsonElement(it).jsonObject }
        val purchase = signed?.string("data")?.let { Json.parseToJsonElement(it).jsonObject } ?: return result(-1, "no purchase")
        val product = purchase.string("productId")
        if (product != NO_ADS && product !in PLAY_GOLD) return result(-1, "unknown product")
        if (!verifiedTokens.add(purchase.string("purchaseToken").orEmpty())) return result(-4, "already paid")
        if (product == NO_ADS) player.removeAds = true else player.gold += PLAY_GOLD.getValue(product!!)
        return result(1, "ok", payment(player))
    }

    /** The wheel's prizes and the player's draws of the day. */
    private fun luckyDraw(player: Player) = buildJsonObject {
        put("bigTurntableList", JsonArray(WHEEL.map { prize ->
            buildJsonObject {
                put("step", prize.step)
                put("title", prize.title)
                put("amount", prize.amount)
            }
        }))
        put("maxCount", DRAWS)
        put("num", player.draws)
    }

    /** A draw after a watched ad (reqBody lcStats) while the day's draws last: the server picks the prize (id: its place on the wheel) and pays it. */
    private fun bigTurntableReward(player: Player, body: JsonObject): JsonObject {
        if (body.string("lcStats") == null) return result(-3, "no ad watched")
        if (player.draws >= DRAWS) return result(-1, "no draws left")
        val index = WHEEL.indices.random()
        val prize = WHEEL[index]
        when (prize.step) {
            1 -> player.gold += prize.amount
            2 -> player.diamonds += prize.amount
            3 -> player.hints += prize.amount
            else -> player.stamina += prize.amount
        }
        player.draws++
        return result(1, "ok", buildJsonObject {
            put("assetsVO", assets(player))
            put("physicalStrengthInfo", buildJsonObject { put("count", player.stamina) })
            put("id", index)
            put("rewardNum", prize.amount.toString())
            put("todayNum", player.draws)
        })
    }

    /** Binds a Google account (reqBody account, name, avatar) to the player. */
    private fun login(player: Player, body: JsonObject): JsonObject {
        val account = body.string("account")?.takeIf { it.isNotEmpty() } ?: return result(-1, "no account")
        player.account = account
        player.name = body.string("name")?.takeIf { it.isNotEmpty() } ?: player.name
        return result(1, "ok", buildJsonObject {
            put("userInfo", buildJsonObject {
                put("uid", player.uid)
                put("userName", player.name)
                put("avatar", body.string("avatar").orEmpty())
                put("status", 1)
            })
        })
    }

    /** Activation: a bound account and [DRAWS] lucky draws. */
    private fun activationInfo(player: Player, host: String) = buildJsonObject {
        put("isBind", player.account != null)
        put("isActivation", player.account != null && player.draws >= DRAWS)
        put("totalCount", DRAWS)
        put("activatedCount", player.draws.coerceAtMost(DRAWS))
        put("webUrl", "$host/activate")
    }

    private fun giftBox(player: Player) = buildJsonObject {
        put("remainingTime", (player.boxDueAt - System.currentTimeMillis()).coerceAtLeast(0L))
        put("count", player.boxesOpened)
    }

    /** Opens the gift box once it is due, paying [BOX_GOLD]; the next one is due [BOX_WAIT] ms later. */
    private fun openGiftBox(player: Player): JsonObject {
        if (System.currentTimeMillis() < player.boxDueAt) return result(-1, "The box is not ready")
        player.gold += BOX_GOLD
        player.boxesOpened++
        player.boxDueAt = System.currentTimeMillis() + BOX_WAIT
        return result(1, "ok", buildJsonObject {
            put("rewardNum", BOX_GOLD)
            put("assetsVO", assets(player))
            put("remainingTime", BOX_WAIT)
            put("count", player.boxesOpened)
        })
    }

    /** The sign-in week: each day's gold, today's day and whether today is signed. */
    private fun signInInfo(player: Player) = buildJsonObject {
        put("signInList", JsonArray(SIGN_IN_GOLD.mapIndexed { i, gold -> buildJsonObject { put("day", i + 1); put("reward", gold) } }))
        put("currentDay", if (player.signedToday) player.signedDays else player.signedDays % SIGN_IN_GOLD.size + 1)
        put("isSignedToday", player.signedToday)
    }

    /** Signs today in once, paying the day's gold. */
    private fun signIn(player: Player): JsonObject {
        if (player.signedToday) return result(-1, "Already signed in today")
        player.gold += SIGN_IN_GOLD[player.signedDays % SIGN_IN_GOLD.size]
        player.signedDays++
        player.signedToday = true
        return result(1, "ok", buildJsonObject { put("assetsVO", assets(player)) })
    }

    /** The tasks not yet claimed, daily and achievements, with the player's progress. */
    private fun taskList(player: Player) = buildJsonObject {
        fun tasks(bigType: Int) = JsonArray(TASKS.filter { it.bigType == bigType && it.id !in player.claimedTasks }.map { task ->
            buildJsonObject {
                put("taskId", task.id)
                put("taskBigType", task.bigType)
                put("taskTitle", task.title)
                put("taskCondition", task.condition)
                put("currentNum", task.progress(player))
                put("taskRewardGold", task.gold)
            }
        })
        put("dayTasks", tasks(DAILY))
        put("achievementTasks", tasks(ACHIEVEMENT))
    }

    /** Pays a finished task (reqBody aTaskId) once, after a watched ad (reqBody lcStats). */
    private fun receiveTaskReward(player: Player, body: JsonObject): JsonObject {
        val task = TASKS.firstOrNull { it.id.toString() == body.string("aTaskId") } ?: return result(-1, "no such task")
        if (body.string("lcStats") == null) return result(-3, "no ad watched")
        if (task.progress(player) < task.condition || !player.claimedTasks.add(task.id)) return result(-1, "not claimable")
        player.gold += task.gold
        return result(1, "ok", buildJsonObject { put("taskResultBean", assets(player)) })
    }

    private fun payment(player: Player) = buildJsonObject {
        put("assetsVO", assets(player))
        put("removeAds", player.removeAds)
    }

    private fun JsonObject.string(key: String) = this[key]?.jsonPrimitive?.contentOrNull

    private fun result(code: Int, msg: String, data: JsonElement? = null) = buildJsonObject {
        put("code", code)
        put("msg", msg)
        data?.let { put("data", it) }
    }

    companion object {
        const val MAX_STAMINA = 10
        const val HOUSE_AD = 7
        const val LEVELS_PER_CHAPTER = 16
        const val CHAPTERS = 3
        const val PIECES = 6
        const val ALBUM_PAGE = 2
        const val LEVEL_GOLD = 20
        const val LEVEL_DIAMONDS = 2
        const val GOLD = 1
        const val DIAMONDS = 2
        const val AD = 4
        const val NO_ADS = "remove_ads"
        const val DRAWS = 3
        const val ACHIEVEMENT = 1
        const val BOX_GOLD = 50
        const val BOX_WAIT = 30 * 60_000L
        const val DAILY = 2
        val SIGN_IN_GOLD = listOf(10, 20, 30, 40, 50, 60, 200)
        private val TASKS = listOf(
            Task(1, DAILY, "Log in today", 1, 10) { 1 },
            Task(2, DAILY, "Finish 3 levels", 3, 30) { it.level - 1 },
            Task(3, ACHIEVEMENT, "Collect 100 gold", 100, 20) { it.gold },
            Task(4, ACHIEVEMENT, "Finish 10 levels", 10, 100) { it.level - 1 }
        )
        val WHEEL = listOf(Prize(1, "gold", 30), Prize(5, "stamina", 2), Prize(2, "diamonds", 5), Prize(3, "hint", 1), Prize(1, "gold", 80), Prize(2, "diamonds", 12))
        /** The Play products that buy gold, and how much. */
        val PLAY_GOLD = mapOf("gold_small" to 100, "gold_large" to 600)
        val GOODS = listOf(Goods("hint_gold", GOLD, 50, 1), Goods("hints_gold", GOLD, 150, 5), Goods("hints_diamond", DIAMONDS, 10, 3), Goods("hint_ad", AD, 3, 1))
    }
}

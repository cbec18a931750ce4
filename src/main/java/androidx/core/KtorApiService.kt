/*
 * Turns each ApiService call into one HTTP POST sent through Ktorfit's converter helper, then
 * decodes the response into the method's return type. Every method follows the same steps. It
 * captures the Ktor TypeInfo of its return type, pairs it with a type-name string in TypeData, and
 * passes a request-builder lambda to the shared helper, which runs the request and converts the
 * result. Inside the lambda, an endpoint helper given this service supplies the URL, and a helper
 * given the params map supplies the headers. Methods that take reqBody also attach a URL-encoded
 * form. The only shared state is the Ktorfit instance and the helper built from it.
 */
package androidx.core

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.`internal`.KtorfitConverterHelper
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.util.reflect.typeInfo

/**
 * Ktor 标准实现的 ApiService
 */
class KtorApiService(
    internal val _ktorfit: Ktorfit
) : ApiService {
    
    /**
     * One helper serves the whole service and is built from the constructor's Ktorfit instance, so
     * every request below uses the same client and converters. It exists before any method can
     * run.
     */
    private val caller = KtorfitConverterHelper(_ktorfit)
    
    override suspend fun fetchPuzzleList(
        reqBody: String?,
        params: Map<String, String>
    ): ApiResult<PuzzleListBean> {
        // typeInfo is reified, so the full generic type ApiResult<PuzzleListBean> survives erasure
        // and the converter can decode the nested bean, not only a raw ApiResult.
        val typeInfo = typeInfo<ApiResult<PuzzleListBean>>()
        // The string is a literal and is not derived from typeInfo, so it must be edited by hand
        // whenever the return type changes. Converters receive both values together.
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.game.PuzzleListBean>", typeInfo)
        // suspendRequest suspends while the request runs and yields a nullable converted value.
        // The trailing !! turns a null into a NullPointerException, so the interface's non-null
        // return type holds.
        return caller.suspendRequest(
            requestInfo
        ) {
            // parse("POST") resolves to the standard Post method. Every method in this class uses
            // POST, including those that send no body.
            method = HttpMethod.parse("POST")
            // this@KtorApiService is required because plain this inside the builder lambda is the
            // HttpRequestBuilder. The URL helper must receive the service itself.
            url(PuzzleListUrl(this@KtorApiService))
            // Entries of params only become headers here. None of them are added to the URL or to
            // the form body.
            headers(PuzzleListHeaders(params))
            // FormDataContent sends application/x-www-form-urlencoded with at most one field. For
            // reqBody "a&b" the body is reqBody=a%26b. For a null reqBody an empty form is still
            // set as the body.
            setBody(FormDataContent(Parameters.build {
                reqBody?.let { append("reqBody", it) }
            }))
        }!!
    }
    
    override suspend fun fetchChapterReward(
        reqBody: String?,
        params: Map<String, String>
    ): ApiResult<ChapterReward> {
        val typeInfo = typeInfo<ApiResult<ChapterReward>>()
        // The result type and the LevelReward endpoint pair are the only differences from
        // fetchPuzzleList. The request is built the same way.
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.game.ChapterReward>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            // The method name says chapter reward, but the LevelReward helpers decide which
            // endpoint is called. Renaming the method does not change the target.
            url(LevelRewardUrl(this@KtorApiService))
            headers(LevelRewardHeaders(params))
            setBody(FormDataContent(Parameters.build {
                reqBody?.let { append("reqBody", it) }
            }))
        }!!
    }
    
    override suspend fun useHint(
        reqBody: String?,
        params: Map<String, String>
    ): ApiResult<AssetsBean> {
        // AssetsBean is also decoded by fetchAssets and fetchAssetsWithBody. Changing that bean
        // affects all three endpoints at once.
        val typeInfo = typeInfo<ApiResult<AssetsBean>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.assets.AssetsBean>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            url(UseHintUrl(this@KtorApiService))
            headers(UseHintHeaders(params))
            // The form is built the same way as in the other reqBody methods, so the server sees
            // the field name reqBody whichever endpoint is hit.
            setBody(FormDataContent(Parameters.build {
                reqBody?.let { append("reqBody", it) }
            }))
        }!!
    }
    
    override suspend fun fetchPuzzleLevel(
        params: Map<String, String>
    ): ApiResult<PuzzleLevelBean> {
        // fetchPuzzleLevel takes no reqBody. Its builder sets no body, so the POST carries only
        // the URL and the headers built from params.
        val typeInfo = typeInfo<ApiResult<PuzzleLevelBean>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.game.PuzzleLevelBean>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            url(CurLevelUrl(this@KtorApiService))
            headers(CurLevelHeaders(params))
        }!!
    }
    
    override suspend fun authDevice(
        reqBody: String?,
        params: Map<String, String>
    ): AuthDeviceResult<UserBean> {
        // The wrapper here is AuthDeviceResult instead of ApiResult, so the converter decodes a
        // different envelope around UserBean. The string on the next line names that wrapper as
        // well.
        val typeInfo = typeInfo<AuthDeviceResult<UserBean>>()
        val requestInfo = TypeData.createTypeData("http.result.AuthDeviceResult<http.bean.user.UserBean>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            url(AuthDeviceUrl(this@KtorApiService))
            headers(AuthDeviceHeaders(params))
            setBody(FormDataContent(Parameters.build {
                reqBody?.let { append("reqBody", it) }
            }))
        }!!
    }
    
    override suspend fun bindAccount(
        reqBody: String?,
        params: Map<String, String>
    ): BindApiResult {
        // BindApiResult has no type argument. Both typeInfo and the type-name string therefore
        // describe a plain type.
        val typeInfo = typeInfo<BindApiResult>()
        val requestInfo = TypeData.createTypeData("http.result.BindApiResult", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            url(BindAccountUrl(this@KtorApiService))
            headers(BindAccountHeaders(params))
            setBody(FormDataContent(Parameters.build {
                reqBody?.let { append("reqBody", it) }
            }))
        }!!
    }
    
    override suspend fun fetchAssets(
        params: Map<String, String>
    ): ApiResult<AssetsBean> {
        // fetchAssets returns the same type as fetchAssetsWithBody but sends no body and targets
        // the Assets endpoint rather than AssetsBody.
        val typeInfo = typeInfo<ApiResult<AssetsBean>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.assets.AssetsBean>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            url(AssetsUrl(this@KtorApiService))
            headers(AssetsHeaders(params))
        }!!
    }
    
    override suspend fun fetchWebGift(
        params: Map<String, String>
    ): ApiResult<WebGiftBean> {
        val typeInfo = typeInfo<ApiResult<WebGiftBean>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.web.WebGiftBean>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            // The endpoint comes from the GetWebgf helper pair, which carries no body. Only the
            // headers distinguish one call from another.
            url(GetWebgfUrl(this@KtorApiService))
            headers(GetWebgfHeaders(params))
        }!!
    }
    
    override suspend fun buyShopItem(
        reqBody: String?,
        params: Map<String, String>
    ): ApiResult<ShopBuyBean> {
        // The purchase request decodes into ShopBuyBean. Any item details reach the server only
        // through reqBody or the params headers.
        val typeInfo = typeInfo<ApiResult<ShopBuyBean>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.shop.ShopBuyBean>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            url(BuyGoodsUrl(this@KtorApiService))
            headers(BuyGoodsHeaders(params))
            setBody(FormDataContent(Parameters.build {
                reqBody?.let { append("reqBody", it) }
            }))
        }!!
    }
    
    override suspend fun fetchGiftBox(
        params: Map<String, String>
    ): ApiResult<GiftBoxBean> {
        // GiftBoxBean is shared with openGiftBox. This call targets BoxRemainTime and sends no
        // body, while openGiftBox targets BoxReward with a form.
        val typeInfo = typeInfo<ApiResult<GiftBoxBean>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.treasure.GiftBoxBean>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            url(BoxRemainTimeUrl(this@KtorApiService))
            headers(BoxRemainTimeHeaders(params))
        }!!
    }
    
    override suspend fun fetchShopList(
        params: Map<String, String>
    ): ApiResult<ShopListBean> {
        // fetchShopList sends no body, so a shop listing can only be varied through the headers
        // built from params.
        val typeInfo = typeInfo<ApiResult<ShopListBean>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.shop.ShopListBean>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            url(ShopListUrl(this@KtorApiService))
            headers(ShopListHeaders(params))
        }!!
    }
    
    override suspend fun drawLucky(
        params: Map<String, String>
    ): ApiResult<LuckyDrawBean> {
        // drawLucky carries no body and decodes LuckyDrawBean. fetchLuckyDrawReward is a separate
        // endpoint that posts a form and decodes LuckyDrawReward.
        val typeInfo = typeInfo<ApiResult<LuckyDrawBean>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.lucky.LuckyDrawBean>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            url(LuckyDrawUrl(this@KtorApiService))
            headers(LuckyDrawHeaders(params))
        }!!
    }
    
    override suspend fun openGiftBox(
        reqBody: String?,
        params: Map<String, String>
    ): ApiResult<GiftBoxBean> {
        // The response decodes into the same GiftBoxBean as fetchGiftBox, so both endpoints must
        // return a compatible shape.
        val typeInfo = typeInfo<ApiResult<GiftBoxBean>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.treasure.GiftBoxBean>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            url(BoxRewardUrl(this@KtorApiService))
            headers(BoxRewardHeaders(params))
            setBody(FormDataContent(Parameters.build {
                reqBody?.let { append("reqBody", it) }
            }))
        }!!
    }
    
    override suspend fun fetchAppInfo(
        params: Map<String, String>
    ): ApiResult<AppInfo> {
        val typeInfo = typeInfo<ApiResult<AppInfo>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.user.AppInfo>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            // fetchAppInfo is routed to the PhysicalStrengthRecovery helpers, not an app-info
            // endpoint. fetchAppInfoWithBody, which has the same result type, goes to PlayLevel.
            url(PhysicalStrengthRecoveryUrl(this@KtorApiService))
            headers(PhysicalStrengthRecoveryHeaders(params))
        }!!
    }
    
    override suspend fun verifyPayment(
        reqBody: String?,
        params: Map<String, String>
    ): ApiResult<PaymentVerifyBean> {
        // verifyPayment and verifyPaymentWithBody both take reqBody and decode PaymentVerifyBean.
        // They differ only in endpoint: VerifyTransaction here, PaymentRestore below.
        val typeInfo = typeInfo<ApiResult<PaymentVerifyBean>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.shop.PaymentVerifyBean>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            url(VerifyTransactionUrl(this@KtorApiService))
            headers(VerifyTransactionHeaders(params))
            setBody(FormDataContent(Parameters.build {
                reqBody?.let { append("reqBody", it) }
            }))
        }!!
    }
    
    override suspend fun fetchAssetsWithBody(
        reqBody: String?,
        params: Map<String, String>
    ): ApiResult<AssetsBean> {
        val typeInfo = typeInfo<ApiResult<AssetsBean>>()
        // The result type is shared with fetchAssets. This variant differs only by posting reqBody
        // to the AssetsBody endpoint.
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.assets.AssetsBean>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            url(AssetsBodyUrl(this@KtorApiService))
            headers(AssetsBodyHeaders(params))
            setBody(FormDataContent(Parameters.build {
                reqBody?.let { append("reqBody", it) }
            }))
        }!!
    }
    
    override suspend fun verifyPaymentWithBody(
        reqBody: String?,
        params: Map<String, String>
    ): ApiResult<PaymentVerifyBean> {
        val typeInfo = typeInfo<ApiResult<PaymentVerifyBean>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.shop.PaymentVerifyBean>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            // The target is the PaymentRestore helper pair. Apart from that, the request matches
            // verifyPayment field for field.
            url(PaymentRestoreUrl(this@KtorApiService))
            headers(PaymentRestoreHeaders(params))
            setBody(FormDataContent(Parameters.build {
                reqBody?.let { append("reqBody", it) }
            }))
        }!!
    }
    
    override suspend fun fetchWebUrl(
        params: Map<String, String>
    ): ApiResult<WebUrlBean> {
        val typeInfo = typeInfo<ApiResult<WebUrlBean>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.web.WebUrlBean>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            // The URL helper is GetWebUrl and the header helper is GetWebHeaders. Their names
            // follow a different pattern from the other pairs, so look them up exactly as written.
            url(GetWebUrl(this@KtorApiService))
            headers(GetWebHeaders(params))
        }!!
    }
    
    override suspend fun signIn(
        reqBody: String?,
        params: Map<String, String>
    ): ApiResult<SignInResult> {
        // signIn posts a form and decodes SignInResult. fetchSignInInfo reaches a different
        // endpoint with no body and decodes SignInBean.
        val typeInfo = typeInfo<ApiResult<SignInResult>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.sign.SignInResult>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            url(SignInUrl(this@KtorApiService))
            headers(SignInHeaders(params))
            setBody(FormDataContent(Parameters.build {
                reqBody?.let { append("reqBody", it) }
            }))
        }!!
    }
    
    override suspend fun fetchInternalAds(
        reqBody: String?,
        params: Map<String, String>
    ): ApiResult<InternalAdsBean> {
        // Both fetchInternalAds and fetchInternalAdsSimple decode InternalAdsBean. This one posts
        // reqBody to AdCensusAdd, while the simple one posts nothing to GetAd.
        val typeInfo = typeInfo<ApiResult<InternalAdsBean>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.ads.InternalAdsBean>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            url(AdCensusAddUrl(this@KtorApiService))
            headers(AdCensusAddHeaders(params))
            setBody(FormDataContent(Parameters.build {
                reqBody?.let { append("reqBody", it) }
            }))
        }!!
    }
    
    override suspend fun fetchDoubleReward(
        reqBody: String?,
        params: Map<String, String>
    ): ApiResult<DoubleChapterReward> {
        // DoubleChapterReward is a separate type from ChapterReward, so this call and
        // fetchChapterReward cannot share decoding.
        val typeInfo = typeInfo<ApiResult<DoubleChapterReward>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.game.DoubleChapterReward>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            url(DoubleRewardUrl(this@KtorApiService))
            headers(DoubleRewardHeaders(params))
            setBody(FormDataContent(Parameters.build {
                reqBody?.let { append("reqBody", it) }
            }))
        }!!
    }
    
    override suspend fun fetchTaskList(
        params: Map<String, String>
    ): ApiResult<TaskListBean> {
        // The task list call sends no body, while receiveTaskReward posts reqBody to TaskReward
        // and decodes TaskRewardBean.
        val typeInfo = typeInfo<ApiResult<TaskListBean>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.task.TaskListBean>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            url(TaskListUrl(this@KtorApiService))
            headers(TaskListHeaders(params))
        }!!
    }
    
    override suspend fun fetchAppInfoWithBody(
        reqBody: String?,
        params: Map<String, String>
    ): ApiResult<AppInfo> {
        val typeInfo = typeInfo<ApiResult<AppInfo>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.user.AppInfo>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            // Despite the method name, the request goes to the PlayLevel helpers. The decoded type
            // is AppInfo, as in fetchAppInfo.
            url(PlayLevelUrl(this@KtorApiService))
            headers(PlayLevelHeaders(params))
            setBody(FormDataContent(Parameters.build {
                reqBody?.let { append("reqBody", it) }
            }))
        }!!
    }
    
    override suspend fun fetchActivationInfo(
        params: Map<String, String>
    ): ApiResult<ActivationInfoBean> {
        val typeInfo = typeInfo<ApiResult<ActivationInfoBean>>()
        // The type-name string points at the advanced package for ActivationInfoBean. Keep it
        // matched to the declared return type when moving that class.
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.advanced.ActivationInfoBean>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            url(ActivationInfoUrl(this@KtorApiService))
            headers(ActivationInfoHeaders(params))
        }!!
    }
    
    override suspend fun fetchSignInInfo(
        params: Map<String, String>
    ): ApiResult<SignInBean> {
        // Only headers from params reach the server here. The response decodes into SignInBean,
        // not the SignInResult used by signIn.
        val typeInfo = typeInfo<ApiResult<SignInBean>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.sign.SignInBean>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            url(SignInInfoUrl(this@KtorApiService))
            headers(SignInInfoHeaders(params))
        }!!
    }
    
    override suspend fun fetchInternalAdsSimple(
        params: Map<String, String>
    ): ApiResult<InternalAdsBean> {
        val typeInfo = typeInfo<ApiResult<InternalAdsBean>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.ads.InternalAdsBean>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            // The GetAd pair is the endpoint for the body-less ad fetch. Its headers come from
            // params like every other call.
            url(GetAdUrl(this@KtorApiService))
            headers(GetAdHeaders(params))
        }!!
    }
    
    override suspend fun fetchLuckyDrawReward(
        reqBody: String?,
        params: Map<String, String>
    ): ApiResult<LuckyDrawReward> {
        val typeInfo = typeInfo<ApiResult<LuckyDrawReward>>()
        // This call reaches the BigTurntableReward endpoint and carries the optional reqBody form.
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.lucky.LuckyDrawReward>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            url(BigTurntableRewardUrl(this@KtorApiService))
            headers(BigTurntableRewardHeaders(params))
            setBody(FormDataContent(Parameters.build {
                reqBody?.let { append("reqBody", it) }
            }))
        }!!
    }
    
    override suspend fun receiveTaskReward(
        reqBody: String?,
        params: Map<String, String>
    ): ApiResult<TaskRewardBean> {
        // The reward claim decodes TaskRewardBean, which is not shared with any other method here.
        val typeInfo = typeInfo<ApiResult<TaskRewardBean>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.task.TaskRewardBean>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            url(TaskRewardUrl(this@KtorApiService))
            headers(TaskRewardHeaders(params))
            setBody(FormDataContent(Parameters.build {
                reqBody?.let { append("reqBody", it) }
            }))
        }!!
    }
    
    override suspend fun login(
        reqBody: String?,
        params: Map<String, String>
    ): ApiResult<LoginBean> {
        // login decodes LoginBean, while authDevice decodes AuthDeviceResult<UserBean>. The two
        // are separate endpoints with different wrappers.
        val typeInfo = typeInfo<ApiResult<LoginBean>>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResult<http.bean.user.LoginBean>", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            url(LoginUrl(this@KtorApiService))
            headers(LoginHeaders(params))
            setBody(FormDataContent(Parameters.build {
                reqBody?.let { append("reqBody", it) }
            }))
        }!!
    }
    
    override suspend fun submitWithoutData(
        reqBody: String?,
        params: Map<String, String>
    ): ApiResultNoData {
        // ApiResultNoData has no payload type. Even so, the helper's result still passes through
        // !!, so a null conversion throws here too.
        val typeInfo = typeInfo<ApiResultNoData>()
        val requestInfo = TypeData.createTypeData("http.result.ApiResultNoData", typeInfo)
        return caller.suspendRequest(
            requestInfo
        ) {
            method = HttpMethod.parse("POST")
            // The OnlineStats helpers supply the endpoint for this data-less submission. reqBody
            // is sent as the usual one-field form.
            url(OnlineStatsUrl(this@KtorApiService))
            headers(OnlineStatsHeaders(params))
            setBody(FormDataContent(Parameters.build {
                reqBody?.let { append("reqBody", it) }
            }))
        }!!
    }
}

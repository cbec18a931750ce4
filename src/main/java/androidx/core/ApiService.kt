/*
 * Lists the game server's calls as suspending functions. Each call takes the session headers as
 * params, which BaseViewModel.launchRequest fills with the token and uid. Calls with a reqBody
 * also take the JSON body built by launchRequest's params builder, or null when there is none.
 * Replies come back in the envelopes of ApiResults, and callers unwrap an ApiResult through its
 * result property, which throws ApiError unless code is 1.
 */
package androidx.core

/** The game server's endpoints; KtorApiService implements them over Ktorfit. */
interface ApiService {
    suspend fun fetchPuzzleList(reqBody: String?, params: Map<String, String>): ApiResult<PuzzleListBean>
    suspend fun fetchChapterReward(reqBody: String?, params: Map<String, String>): ApiResult<ChapterReward>
    suspend fun fetchPuzzleLevel(params: Map<String, String>): ApiResult<PuzzleLevelBean>
    /**
     * The reply is an AuthDeviceResult, not an ApiResult, so the result property of BaseViewModel
     * does not apply to it.
     */
    suspend fun authDevice(reqBody: String?, params: Map<String, String>): AuthDeviceResult<UserBean>
    /**
     * The reply holds only a code and a message, so there is no data to unwrap.
     */
    suspend fun bindAccount(reqBody: String?, params: Map<String, String>): BindApiResult
    suspend fun fetchAssets(params: Map<String, String>): ApiResult<AssetsBean>
    suspend fun fetchWebGift(params: Map<String, String>): ApiResult<WebGiftBean>
    suspend fun buyShopItem(reqBody: String?, params: Map<String, String>): ApiResult<ShopBuyBean>
    suspend fun fetchGiftBox(params: Map<String, String>): ApiResult<GiftBoxBean>
    suspend fun fetchShopList(params: Map<String, String>): ApiResult<ShopListBean>
    suspend fun drawLucky(params: Map<String, String>): ApiResult<LuckyDrawBean>
    suspend fun openGiftBox(reqBody: String?, params: Map<String, String>): ApiResult<GiftBoxBean>
    suspend fun fetchAppInfo(params: Map<String, String>): ApiResult<AppInfo>
    suspend fun verifyPayment(reqBody: String?, params: Map<String, String>): ApiResult<PaymentVerifyBean>
    /**
     * This returns the same AssetsBean as fetchAssets but also sends a request body.
     */
    suspend fun fetchAssetsWithBody(reqBody: String?, params: Map<String, String>): ApiResult<AssetsBean>
    suspend fun verifyPaymentWithBody(reqBody: String?, params: Map<String, String>): ApiResult<PaymentVerifyBean>
    suspend fun fetchWebUrl(params: Map<String, String>): ApiResult<WebUrlBean>
    suspend fun signIn(reqBody: String?, params: Map<String, String>): ApiResult<SignInResult>
    suspend fun fetchInternalAds(reqBody: String?, params: Map<String, String>): ApiResult<InternalAdsBean>
    suspend fun useHint(reqBody: String?, params: Map<String, String>): ApiResult<AssetsBean>
    suspend fun fetchDoubleReward(reqBody: String?, params: Map<String, String>): ApiResult<DoubleChapterReward>
    suspend fun fetchTaskList(params: Map<String, String>): ApiResult<TaskListBean>
    /**
     * This returns the same AppInfo as fetchAppInfo but also sends a request body.
     */
    suspend fun fetchAppInfoWithBody(reqBody: String?, params: Map<String, String>): ApiResult<AppInfo>
    suspend fun fetchActivationInfo(params: Map<String, String>): ApiResult<ActivationInfoBean>
    suspend fun fetchSignInInfo(params: Map<String, String>): ApiResult<SignInBean>
    suspend fun fetchInternalAdsSimple(params: Map<String, String>): ApiResult<InternalAdsBean>
    suspend fun fetchLuckyDrawReward(reqBody: String?, params: Map<String, String>): ApiResult<LuckyDrawReward>
    suspend fun receiveTaskReward(reqBody: String?, params: Map<String, String>): ApiResult<TaskRewardBean>
    /**
     * AccountViewModel uses this for the Google sign-in, and stores the userInfo of the LoginBean
     * it returns.
     */
    suspend fun login(reqBody: String?, params: Map<String, String>): ApiResult<LoginBean>
    suspend fun submitWithoutData(reqBody: String?, params: Map<String, String>): ApiResultNoData
}

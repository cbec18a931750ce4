package androidx.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**报文对象类*/
@Serializable
@SerialName("http.param.Param")
data class Param(
    val device:String? = null,
    val aTaskId:Int? = null,
    val curNum:Int? = null,
    val num:String? = null,
    val pageNum:Int? = null,
    val pageSize:Int? = null,
    val lid:Int? = null,
    val curLevelLogId:Int? = null,
    val curGoldLogId:Int? = null,
    val callbackData:String? = null,
    val idToken:String? = null,
    val nonce:String? = null,
    val account:String? = null,
    val accountType:Int? = null,
    val adId:Int? = null,
    val operateType:Int? = null,
    val avatar:String? = null,
    val name:String? = null,
    val gmail:String? = null,
    val type:Int? = null,
    val payload:String? = null,
    val bundleId:String? = null,
    val transactionId:String? = null,
    val goodsId:String? = null,
    val lcStats: String? = null,
    val vcStats: String? = null,
    val ci: String? = null,
    val openNum:Int? = null,
    val time1:Long? = null,
    val time2:Int? = null

) : BaseParam()

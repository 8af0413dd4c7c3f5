/*
 * Holds the mutable state of one reward video ad slot: load and playback flags, reward details,
 * the loaded ad and its eCPM info.
 */
package expo.modules.gromore

import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

/**
 * Equality and hashCode cover every constructor field, including the mutable flags, so they change
 * as the state changes.
 */
data class RewardVideoHolder(
    val slotId: String,
    var loading: Boolean = false,
    var loaded: Boolean = false,
    var cached: Boolean = false,
    var completed: Boolean = false,
    var rewardArrived: Boolean = false,
    var skipped: Boolean = false,
    var closed: Boolean = false,
    var rewardValid: Boolean? = null,
    var transId: String? = null,
    var userId: String? = null,
    var mediaExtra: String? = null,
    var rewardName: String? = null,
    var rewardAmount: Int? = null,
    var ad: TTRewardVideoAd? = null,
    var bestEcpmInfo: MediationAdEcpmInfo? = null,
    var showEcpmInfo: MediationAdEcpmInfo? = null
)

/*
 * Holds the GroMore SDK calls and a map of reward video holders, keyed by slot id, that the
 * loading and showing steps share. A reward video goes through these steps:
 * createOrResetRewardVideoHolder stores a loading holder, buildRewardVideoAdSlot turns it into an
 * AdSlot for the TTAdNative from createAdNative, setRewardVideoAd records the loaded ad and
 * markRewardVideoCached flags its cache. Either destroy method ends a slot by removing its holder.
 */
package expo.modules.gromore

import android.content.Context

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * Drives the GroMore SDK for ExpoGroMoreModule and keeps one RewardVideoHolder per slotId.
 */
class GroMoreManager {
  /**
   * Each slot has at most one holder, so a later load of the same slot replaces the holder or
   * updates it.
   */
  private val rewardVideoHolders = mutableMapOf<String, RewardVideoHolder>()

  /** Without an app name, the app's label from the manifest is used. */
  fun initialize(context: Context, appId: String, appName: String?, debug: Boolean): Boolean {
    val config = TTAdConfig.Builder()
      .appId(appId)
      .appName(appName ?: context.applicationInfo.loadLabel(context.packageManager).toString())
      .debug(debug)
      .build()
    return TTAdSdk.init(context, config)
  }

  fun start(onSuccess: () -> Unit, onFail: (code: Int, message: String?) -> Unit) {
    TTAdSdk.start(object : TTAdSdk.Callback {
      override fun success() = onSuccess()

      override fun fail(code: Int, msg: String?) = onFail(code, msg)
    })
  }

  fun isReady(): Boolean = TTAdSdk.isSdkReady()

  fun createOrResetRewardVideoHolder(
    slotId: String,
    userId: String?,
    mediaExtra: String?,
    rewardName: String?,
    rewardAmount: Int?,
  ): RewardVideoHolder {
    // Replaces whatever holder the slot had; loading stays true until setRewardVideoAd clears it.
    val holder = RewardVideoHolder(
      slotId = slotId,
      loading = true,
      userId = userId,
      mediaExtra = mediaExtra,
      rewardName = rewardName,
      rewardAmount = rewardAmount,
    )
    rewardVideoHolders[slotId] = holder
    return holder
  }

  fun createAdNative(context: Context): TTAdNative? = TTAdSdk.getAdManager().createAdNative(context)

  /** Portrait unless the orientation names landscape or horizontal. */
  fun buildRewardVideoAdSlot(holder: RewardVideoHolder, orientation: String?): AdSlot {
    // The match ignores case, so "Landscape" becomes "landscape" and gives HORIZONTAL, while null
    // or "portrait" gives VERTICAL.
    val horizontal = orientation?.lowercase() in setOf("landscape", "horizontal")
    return AdSlot.Builder()
      .setCodeId(holder.slotId)
      .setUserID(holder.userId)
      .setMediaExtra(holder.mediaExtra)
      .setRewardName(holder.rewardName)
      .setRewardAmount(holder.rewardAmount ?: 0)
      .setOrientation(if (horizontal) TTAdConstant.HORIZONTAL else TTAdConstant.VERTICAL)
      .build()
  }

  fun getRewardVideoHolder(slotId: String): RewardVideoHolder? = rewardVideoHolders[slotId]

  fun setRewardVideoAd(slotId: String, ad: TTRewardVideoAd): RewardVideoHolder {
    // If the slot has no holder, one is made with only the slotId, so the loaded ad is still kept.
    val holder = rewardVideoHolders.getOrPut(slotId) { RewardVideoHolder(slotId) }
    holder.ad = ad
    holder.loaded = true
    holder.loading = false
    return holder
  }

  fun markRewardVideoCached(slotId: String): RewardVideoHolder? =
    rewardVideoHolders[slotId]?.apply { cached = true }

  /**
   * Drops the holder but calls nothing on its ad, unlike destroyRewardVideo.
   */
  fun destroyRewardVideoHolder(slotId: String) {
    rewardVideoHolders.remove(slotId)
  }

  fun destroyRewardVideo(slotId: String) {
    // If the slot is unknown, the holder has no ad or the ad has no mediation manager, this only
    // removes the holder.
    rewardVideoHolders.remove(slotId)?.ad?.mediationManager?.destroy()
  }
}

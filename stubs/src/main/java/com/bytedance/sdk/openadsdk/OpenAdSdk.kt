// Stand-in for the GroMore ad SDK (an ad service, not served here): only the members that
// ExpoGroMoreModule and GroMoreManager call. Init keeps the config, start needs init, and a
// reward video loads at once and, when shown, plays through to its reward and close.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager

class TTAdConfig private constructor(val appId: String, val appName: String?, val debug: Boolean) {
  class Builder {
    private var appId = ""
    private var appName: String? = null
    private var debug = false

    fun appId(appId: String) = apply { this.appId = appId }

    fun appName(appName: String?) = apply { this.appName = appName }

    fun debug(debug: Boolean) = apply { this.debug = debug }

    fun build() = TTAdConfig(appId, appName, debug)
  }
}

object TTAdSdk {
  const val START_FAIL_NOT_INITIALIZED = 4000

  /** The config of the last init, or null before it. */
  var config: TTAdConfig? = null
    private set
  private var started = false

  interface Callback {
    fun success()

    fun fail(code: Int, msg: String?)
  }

  fun init(context: Context, config: TTAdConfig): Boolean {
    this.config = config
    started = false
    return true
  }

  fun start(callback: Callback) {
    if (config == null) {
      callback.fail(START_FAIL_NOT_INITIALIZED, "start called before init")
      return
    }
    started = true
    callback.success()
  }

  fun isSdkReady() = started

  fun getAdManager() = TTAdManager(config != null)

  /** Forgets init and start, as a new process would; for tests that share one class loader. */
  fun reset() {
    config = null
    started = false
  }
}

class TTAdManager internal constructor(private val initialized: Boolean) {
  /** Null until the SDK has been initialized. */
  fun createAdNative(context: Context): TTAdNative? = if (initialized) RewardVideoLoader() else null
}

object TTAdConstant {
  const val VERTICAL = 1
  const val HORIZONTAL = 2
}

class AdSlot private constructor(
  val codeId: String,
  val userID: String?,
  val mediaExtra: String?,
  val rewardName: String?,
  val rewardAmount: Int,
  val orientation: Int,
) {
  class Builder {
    private var codeId = ""
    private var userID: String? = null
    private var mediaExtra: String? = null
    private var rewardName: String? = null
    private var rewardAmount = 0
    private var orientation = TTAdConstant.VERTICAL

    fun setCodeId(codeId: String) = apply { this.codeId = codeId }

    fun setUserID(userID: String?) = apply { this.userID = userID }

    fun setMediaExtra(mediaExtra: String?) = apply { this.mediaExtra = mediaExtra }

    fun setRewardName(rewardName: String?) = apply { this.rewardName = rewardName }

    fun setRewardAmount(rewardAmount: Int) = apply { this.rewardAmount = rewardAmount }

    fun setOrientation(orientation: Int) = apply { this.orientation = orientation }

    fun build() = AdSlot(codeId, userID, mediaExtra, rewardName, rewardAmount, orientation)
  }
}

interface TTAdNative {
  fun loadRewardVideoAd(adSlot: AdSlot, listener: RewardVideoAdListener)

  interface RewardVideoAdListener {
    fun onError(code: Int, message: String?)

    fun onRewardVideoAdLoad(ad: TTRewardVideoAd?)

    fun onRewardVideoCached()
  }
}

private class RewardVideoLoader : TTAdNative {
  override fun loadRewardVideoAd(adSlot: AdSlot, listener: TTAdNative.RewardVideoAdListener) {
    listener.onRewardVideoAdLoad(TTRewardVideoAd(adSlot))
    listener.onRewardVideoCached()
  }
}

interface TTAppDownloadListener {
  fun onIdle()

  fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?)

  fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?)

  fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?)

  fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?)

  fun onInstalled(fileName: String?, appName: String?)
}

class TTRewardVideoAd internal constructor(private val adSlot: AdSlot) {
  private var interactionListener: RewardAdInteractionListener? = null

  val mediationManager: MediationRewardManager? =
    MediationRewardManager(MediationAdEcpmInfo(slotId = adSlot.codeId))

  interface RewardAdInteractionListener {
    fun onAdShow()

    fun onAdVideoBarClick()

    fun onAdClose()

    fun onVideoComplete()

    fun onVideoError()

    fun onSkippedVideo()

    fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?)

    fun onRewardArrived(rewardVerify: Boolean, rewardType: Int, extraInfo: Bundle?)
  }

  fun setRewardAdInteractionListener(listener: RewardAdInteractionListener?) {
    interactionListener = listener
  }

  /** A reward video here carries no app to download, so the listener is never called. */
  fun setDownloadListener(listener: TTAppDownloadListener?) = Unit

  /** Plays the video through: shown, completed, reward verified, closed; a destroyed ad fails. */
  fun showRewardVideoAd(activity: Activity) {
    val listener = interactionListener ?: return
    if (mediationManager?.isDestroyed == true) {
      listener.onVideoError()
      return
    }
    listener.onAdShow()
    listener.onVideoComplete()
    listener.onRewardVerify(true, adSlot.rewardAmount, adSlot.rewardName, 0, null)
    listener.onAdClose()
  }
}

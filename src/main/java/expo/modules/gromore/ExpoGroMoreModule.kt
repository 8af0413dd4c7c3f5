/*
 * Exposes rewarded video ads from the com.bytedance openadsdk mediation SDK to JavaScript as an
 * Expo module with promise-based functions and named events. Each function checks its inputs, then
 * hands off to one shared GroMoreManager, which keeps a RewardVideoHolder per slotId holding the
 * loaded ad and a cached flag. Loading only sends a request; the outcome arrives later through
 * listener callbacks, which update that holder and emit events tagged with the slotId. The
 * expected order is initialize, start, load, wait for rewardVideoCached, then show. Loading is
 * refused while the manager reports it is not ready, and showing is refused until the holder is
 * marked cached. Closing an ad destroys its holder, so the slot must be loaded again.
 */
package expo.modules.gromore

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log

import androidx.core.os.bundleOf

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class ExpoGroMoreModule : Module() {
  /**
   * One manager serves every function and listener, so holder state written by a load callback is
   * what showRewardVideo later reads for the same slotId.
   */
  private val groMoreManager = GroMoreManager()

  override fun definition() = ModuleDefinition {
    Name("ExpoGroMore")

    Events(
      "rewardVideoLoaded",
      "rewardVideoLoadFailed",
      "rewardVideoCached",
      "rewardVideoShown",
      "rewardVideoClicked",
      "rewardVideoClosed",
      "rewardVideoCompleted",
      "rewardVideoRewardArrived",
      "rewardVideoShowFailed",
    )

    // Uses the application context, not an activity. Rejects before the manager is touched when
    // there is no context or no app id; otherwise it resolves with whatever the manager's
    // initialize returns.
    AsyncFunction("initialize") { options: Map<String, Any?>?, promise: Promise ->
      val context = appContext.reactContext?.applicationContext
      if (context == null) {
        promise.reject("GROMORE_NO_CONTEXT", "React context is not available.", null)
        return@AsyncFunction
      }

      // Fall back to the manifest meta-data when no app id is passed from JS
      val appId =
        (options?.get("androidAppId") as? String)?.takeIf { it.isNotBlank() }
          ?: context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("GROMORE_APP_ID")
      val appName = options?.get("appName") as? String
      // A debug value that is absent or is not a Boolean becomes false.
      val debug = options?.get("debug") as? Boolean ?: false

      // A blank JS value falls back to the manifest, but a blank manifest value stops here. For
      // example, androidAppId "" with no GROMORE_APP_ID meta-data rejects with
      // GROMORE_MISSING_APP_ID.
      if (appId.isNullOrBlank()) {
        logE("initialize: appId missing from options and manifest")
        promise.reject("GROMORE_MISSING_APP_ID", "GroMore AppID is missing.", null)
        return@AsyncFunction
      }

      logD("initialize: appId=$appId appName=${appName ?: "<manifest/default>"} debug=$debug")
      promise.resolve(groMoreManager.initialize(context, appId, appName, debug))
    }

    // The promise settles only when the manager invokes one of the two callbacks. On failure its
    // code and message are joined into a single rejection string.
    AsyncFunction("start") { promise: Promise ->
      logD("start: requested from JS")
      groMoreManager.start(
        { promise.resolve(true) },
        { code, message -> promise.reject("GROMORE_START_FAILED", "GroMore start failed: $code $message", null) },
      )
    }

    AsyncFunction("isReady") {
      groMoreManager.isReady()
    }

    // Resolving true only means the request was sent. Success, failure and caching are reported
    // afterwards as rewardVideoLoaded, rewardVideoLoadFailed and rewardVideoCached events.
    AsyncFunction("loadRewardVideo") { options: Map<String, Any?>, promise: Promise ->
      if (!groMoreManager.isReady()) {
        promise.reject("GROMORE_NOT_READY", "GroMore SDK is not ready.", null)
        return@AsyncFunction
      }

      val context = appContext.reactContext?.applicationContext
      if (context == null) {
        promise.reject("GROMORE_NO_CONTEXT", "React context is not available.", null)
        return@AsyncFunction
      }

      val slotId = options["slotId"] as? String
      if (slotId.isNullOrBlank()) {
        promise.reject("GROMORE_MISSING_SLOT_ID", "Reward video slotId is required.", null)
        return@AsyncFunction
      }

      // The holder is created or reset before createAdNative is checked, so a null ad native still
      // leaves this slot with a reset holder. rewardAmount accepts any JS number and is truncated,
      // so 10.7 becomes 10.
      val holder = groMoreManager.createOrResetRewardVideoHolder(
        slotId = slotId,
        userId = options["userId"] as? String,
        mediaExtra = options["mediaExtra"] as? String,
        rewardName = options["rewardName"] as? String,
        rewardAmount = (options["rewardAmount"] as? Number)?.toInt(),
      )
      val adNative = groMoreManager.createAdNative(context)
      if (adNative == null) {
        promise.reject("GROMORE_NO_AD_NATIVE", "Failed to create TTAdNative.", null)
        return@AsyncFunction
      }

      // orientation is passed through as a raw string. buildRewardVideoAdSlot decides what it
      // means.
      val slot = groMoreManager.buildRewardVideoAdSlot(holder, options["orientation"] as? String)
      adNative.loadRewardVideoAd(slot, rewardVideoAdListener(slotId))

      promise.resolve(true)
    }

    // A missing activity or slotId rejects. An ad that is not ready instead resolves false and
    // also emits rewardVideoShowFailed with code -1, so event subscribers see the refusal as well.
    AsyncFunction("showRewardVideo") { options: Map<String, Any?>, promise: Promise ->
      val activity = appContext.currentActivity
      if (activity == null) {
        promise.reject("GROMORE_NO_ACTIVITY", "Current activity is not available.", null)
        return@AsyncFunction
      }

      val slotId = options["slotId"] as? String
      if (slotId.isNullOrBlank()) {
        promise.reject("GROMORE_MISSING_SLOT_ID", "Reward video slotId is required.", null)
        return@AsyncFunction
      }

      val holder = groMoreManager.getRewardVideoHolder(slotId)
      val ad = holder?.ad
      if (holder == null || ad == null || !holder.cached) {
        sendEvent(
          "rewardVideoShowFailed",
          bundleOf(
            "slotId" to slotId,
            "code" to -1,
            "message" to "Reward video is not ready.",
          ),
        )
        promise.resolve(false)
        return@AsyncFunction
      }

      // The interaction listener is attached again right before showing, binding callbacks to the
      // holder that was just checked.
      ad.setRewardAdInteractionListener(rewardAdInteractionListener(slotId, ad, holder))
      ad.showRewardVideoAd(activity)
      promise.resolve(true)
    }

    AsyncFunction("destroyRewardVideo") { slotId: String ->
      groMoreManager.destroyRewardVideo(slotId)
    }
  }

  /**
   * A new listener object is built for each load request, so every callback it receives is tagged
   * with the slotId that request used.
   */
  private fun rewardVideoAdListener(slotId: String) = object : TTAdNative.RewardVideoAdListener {
    override fun onError(code: Int, message: String?) {
      sendEvent(
        "rewardVideoLoadFailed",
        bundleOf(
          "slotId" to slotId,
          "code" to code,
          "message" to (message ?: "Failed to load reward video."),
        ),
      )
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
      if (ad == null) {
        sendEvent(
          "rewardVideoLoadFailed",
          bundleOf(
            "slotId" to slotId,
            "code" to -1,
            "message" to "Reward video ad is null.",
          ),
        )
        return
      }
      // cached is cleared after storing the new ad. A holder reused from an earlier load therefore
      // cannot be shown until this ad reports it is cached.
      val holder = groMoreManager.setRewardVideoAd(slotId, ad)
      holder.ad?.setRewardAdInteractionListener(rewardAdInteractionListener(slotId, ad, holder))
      holder.cached = false
      sendEvent(
        "rewardVideoLoaded",
        bundleOf(
          "slotId" to slotId,
          "cached" to false,
        ),
      )
      // A finished app download is treated as a second way to reach cached. The !holder.cached
      // check here keeps this path from emitting rewardVideoCached more than once.
      holder.ad?.setDownloadListener(object : TTAppDownloadListener {
        override fun onIdle() = Unit
        override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) = Unit
        override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) = Unit
        override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) = Unit
        override fun onInstalled(fileName: String?, appName: String?) = Unit

        override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
          if (!holder.cached) {
            holder.cached = true
            sendEvent(
              "rewardVideoCached",
              bundleOf(
                "slotId" to slotId,
                "cached" to true,
              ),
            )
          }
        }
      })
    }

    // The manager may return null, for example after the holder was destroyed. In that case the
    // flag update is skipped but the event is still sent.
    override fun onRewardVideoCached() {
      val holder = groMoreManager.markRewardVideoCached(slotId)
      holder?.cached = true
      sendEvent(
        "rewardVideoCached",
        bundleOf(
          "slotId" to slotId,
          "cached" to true,
        ),
      )
    }
  }

  /**
   * Every callback except the logging-only ones copies the show-time eCPM details from the
   * mediation manager into its event bundle.
   */
  private fun rewardAdInteractionListener(slotId: String, ad: TTRewardVideoAd, holder: RewardVideoHolder) =
    object : TTRewardVideoAd.RewardAdInteractionListener {
      override fun onAdShow() {
        val bundle = bundleOf(
          "slotId" to slotId,
        )
        appendEcpmInfo(bundle, ad.mediationManager?.showEcpm)
        sendEvent("rewardVideoShown", bundle)
      }

      override fun onAdVideoBarClick() {
        val bundle = bundleOf(
          "slotId" to slotId,
        )
        appendEcpmInfo(bundle, ad.mediationManager?.showEcpm)
        sendEvent("rewardVideoClicked", bundle)
      }

      override fun onAdClose() {
        val bundle = bundleOf(
          "slotId" to slotId,
        )
        appendEcpmInfo(bundle, ad.mediationManager?.showEcpm)
        sendEvent("rewardVideoClosed", bundle)
        // The holder is destroyed only after the close event is sent. Any later show for this
        // slotId resolves false until it is loaded again.
        groMoreManager.destroyRewardVideoHolder(slotId)
      }

      override fun onVideoComplete() {
        val bundle = bundleOf(
          "slotId" to slotId,
        )
        appendEcpmInfo(bundle, ad.mediationManager?.showEcpm)
        sendEvent("rewardVideoCompleted", bundle)
      }

      // Playback errors use the same rewardVideoShowFailed event and code -1 as the not-ready
      // refusal in showRewardVideo.
      override fun onVideoError() {
        val bundle = bundleOf(
          "slotId" to slotId,
          "code" to -1,
          "message" to "Reward video playback failed.",
        )
        appendEcpmInfo(bundle, ad.mediationManager?.showEcpm)
        sendEvent("rewardVideoShowFailed", bundle)
      }

      // Skips and onRewardArrived only call logD, which does nothing, so neither reaches
      // JavaScript.
      override fun onSkippedVideo() {
        logD("onSkippedVideo: slotId=$slotId")
      }

      // JavaScript's rewardVideoRewardArrived event comes from this verify callback, carrying
      // verification result, amount, name and any error code and message.
      override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?,
      ) {
        val bundle = bundleOf(
          "slotId" to slotId,
          "rewardVerify" to rewardVerify,
          "rewardAmount" to rewardAmount,
          "rewardName" to rewardName,
          "errorCode" to errorCode,
          "errorMsg" to errorMsg,
        )
        appendEcpmInfo(bundle, ad.mediationManager?.showEcpm)
        sendEvent("rewardVideoRewardArrived", bundle)
      }

      override fun onRewardArrived(rewardVerify: Boolean, rewardType: Int, extraInfo: Bundle?) {
        logD("onRewardArrived: slotId=$slotId $rewardType $rewardVerify $extraInfo")
      }
    }

  /**
   * Adds eleven string keys to the bundle. When the info is null the bundle is left untouched, so
   * the event carries only its own keys.
   */
  private fun appendEcpmInfo(bundle: Bundle, info: MediationAdEcpmInfo?) {
    if (info == null) {
      logD("appendEcpmInfo: mediation ecpm info missing")
      return
    }
    logD("appendEcpmInfo: sdkName=${info.sdkName} ecpm=${info.ecpm} requestId=${info.requestId} slotId=${info.slotId}")
    bundle.putString("adnName", info.sdkName)
    bundle.putString("customAdnName", info.customSdkName)
    bundle.putString("adnSlotId", info.slotId)
    bundle.putString("adnChannel", info.channel)
    bundle.putString("adnSubChannel", info.subChannel)
    bundle.putString("ecpm", info.ecpm)
    bundle.putString("requestId", info.requestId)
    bundle.putString("ritType", info.ritType)
    bundle.putString("segmentId", info.segmentId)
    bundle.putString("abTestId", info.abTestId)
    bundle.putString("scenarioId", info.scenarioId)
  }

  /**
   * logD and logI have empty bodies, so only logE writes to Logcat under TAG.
   */
  companion object {
    private const val TAG = "ExpoGroMoreModule"

    // Debug logging is disabled
    private fun logD(message: String) {
    }

    private fun logE(message: String) {
      Log.e(TAG, message)
    }

    // Info logging is disabled
    private fun logI(message: String) {
    }
  }
}

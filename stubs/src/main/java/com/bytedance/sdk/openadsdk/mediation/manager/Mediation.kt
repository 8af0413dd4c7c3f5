// Stand-in for the GroMore ad SDK's mediation types (an ad service, not served here): the ecpm
// info of a shown ad and the manager that reports it and destroys the ad.
package com.bytedance.sdk.openadsdk.mediation.manager

class MediationAdEcpmInfo(
  val sdkName: String? = null,
  val customSdkName: String? = null,
  val slotId: String? = null,
  val channel: String? = null,
  val subChannel: String? = null,
  val ecpm: String? = null,
  val requestId: String? = null,
  val ritType: String? = null,
  val segmentId: String? = null,
  val abTestId: String? = null,
  val scenarioId: String? = null,
)

class MediationRewardManager(val showEcpm: MediationAdEcpmInfo?) {
  var isDestroyed = false
    private set

  fun destroy() {
    isDestroyed = true
  }
}

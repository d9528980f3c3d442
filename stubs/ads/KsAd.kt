// Stands in for the Kuaishou ad SDK's loaded ad: it only keeps the interaction listener set on it.
package ads

class KsAd {
    var listener: Any? = null

    fun setFullScreenVideoAdInteractionListener(l: Any?) { listener = l }
    fun setAdInteractionListener(l: Any?) { listener = l }
    fun setRewardAdInteractionListener(l: Any?) { listener = l }
}

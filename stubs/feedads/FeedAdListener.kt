// Stands in for the ad SDK's feed ad listener.
package feedads

interface FeedAdListener {
    fun onError(error: String?)
}

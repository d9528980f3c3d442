// Stands in for a Kuaishou ad loader of the ad SDK: it holds the ad until destroyed.
package ads

class KsInterstitialLoader {
    var ad: KsAd? = null
}

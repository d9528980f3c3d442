// Stand-in for the ad SDK's ad kinds.
package ad;

public enum AdType {
    interstitial
}

// Stand-in for the ad SDK's ad view handle; the stand-ins never make one, as they have no ads.
package ad;

public class AdView {
}

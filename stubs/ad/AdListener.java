// Stand-in for the ad SDK's ad listener, which no registry serves.
package ad;

public interface AdListener {
    void onSkipped();

    void onAdShow(AdView adView);

    void onLoad(AdView adView);

    void onTrigger(AdView adView);

    void onLoadError(AdView adView);

    void onError(String msg);

    void onSuccess(AdView adView);

    void onAdClick(AdView adView);

    void onAdClose(AdView adView);
}

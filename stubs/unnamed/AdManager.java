package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.pelderio.live.video.call.random.chat.girls.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's ad manager; no ad network is reached. An interstitial "shows" at once:
 * showInterstitialAd... calls report onComplete, showInterstitial... calls report onAdDismissed.
 * Screen, banner and native ad loads leave their containers empty. getMoreApps reads the maker's
 * other apps from res/values/arrays.xml.
 */
public class AdManager {
    public static final String moreAppScreenAd = "moreAppScreenAd";
    public static final String moreAppScreenAdKey = "moreAppScreenAdKey";
    public static final String moreAppBannerAdKey = "moreAppBannerAdKey";
    public static final String moreAppNativeAd = "moreAppNativeAd";
    public static final String moreAppNativeAdKey = "moreAppNativeAdKey";
    public static final String bannerAd = "bannerAd";
    public static final String bannerAdKey = "bannerAdKey";
    public static final String nativeAd = "nativeAd";
    public static final String nativeAdKey = "nativeAdKey";
    public static final String adviceInterstitialAdKey = "adviceInterstitialAdKey";
    public static final String adviceMainScreenAd = "adviceMainScreenAd";
    public static final String adviceMainScreenAdKey = "adviceMainScreenAdKey";
    public static final String informationScreenAd = "informationScreenAd";
    public static final String informationScreenAdKey = "informationScreenAdKey";
    public static final String informationOneScreenAd = "informationOneScreenAd";
    public static final String informationOneScreenAdKey = "informationOneScreenAdKey";
    public static final String placementAge = "placementAge";
    public static final String adUnitAge = "adUnitAge";
    public static final String placementGender = "placementGender";
    public static final String adUnitGender = "adUnitGender";
    public static final String placementRoom = "placementRoom";
    public static final String adUnitRoom = "adUnitRoom";
    public static final String bannerPlacement = "bannerPlacement";
    public static final String bannerUnit = "bannerUnit";
    public static final String nativePlacement = "nativePlacement";
    public static final String nativeUnit = "nativeUnit";
    public static final String interstitialUnit = "interstitialUnit";
    public static final String INTERSTITIAL_ID = "INTERSTITIAL_ID";
    public static final String TOP_AD_ID = "TOP_AD_ID";
    public static final String TOP_AD_PLACEMENT = "TOP_AD_PLACEMENT";
    public static final String ALT_AD_ID = "ALT_AD_ID";
    public static final String ALT_AD_PLACEMENT = "ALT_AD_PLACEMENT";
    public static final String NATIVE_AD_ID = "NATIVE_AD_ID";
    public static final String NATIVE_AD_PLACEMENT = "NATIVE_AD_PLACEMENT";

    public static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** What a screen runs once its interstitial is over. */
    public interface AdCallback {
        default void onComplete() {
        }

        default void onAdDismissed() {
        }
    }

    /** One of the maker's other apps: its name and store link. */
    public static class MoreApp {
        public final String name;
        public final String link;

        public MoreApp(String name, String link) {
            this.name = name;
            this.link = link;
        }
    }

    public List<MoreApp> getMoreApps(Context context) {
        String[] names = context.getResources().getStringArray(R.array.more_app_names);
        String[] links = context.getResources().getStringArray(R.array.more_app_links);
        List<MoreApp> apps = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            apps.add(new MoreApp(names[i], links[i]));
        }
        return apps;
    }

    public void showInterstitialAd(Context context, AdCallback callback) {
        callback.onComplete();
    }

    public void showInterstitialAdWithKey(Context context, AdCallback callback, String key) {
        callback.onComplete();
    }

    public void showInterstitial(Context context, AdCallback callback) {
        callback.onAdDismissed();
    }

    public void showInterstitial(Context context, AdCallback callback, String id) {
        callback.onAdDismissed();
    }

    public void showInterstitialWithId(Context context, AdCallback callback, String id) {
        callback.onAdDismissed();
    }

    public void loadScreenAds(Context context, String ad, String key) {
    }

    public void loadAd(Context context, String placement, String unit) {
    }

    public void loadBannerAd(Context context, LinearLayout container, String ad, String key) {
    }

    public void loadMoreAppBannerAd(Context context, LinearLayout container, String ad, String key) {
    }

    public void showBanner(Context context, LinearLayout container, String placement, String unit) {
    }

    public void loadNativeAd(Context context, CardView container, String ad, String key) {
    }

    public void showNativeAd(Context context, CardView container, String placement, String unit) {
    }
}

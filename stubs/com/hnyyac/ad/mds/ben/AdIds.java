// Stand-in for the ad library's ad id lists, as read by Gson from assets/ad_config*.json.
package com.hnyyac.ad.mds.ben;

import java.util.List;

public class AdIds {
    public Ids ids;

    public static class Ids {
        public List<String> kaiping;
        public List<String> chapins;
        public List<String> videos;
        public List<String> banner;
    }
}

// Stand-in for the mediation ad SDK's reward: the SDK is an ad service, not rebuilt here.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}

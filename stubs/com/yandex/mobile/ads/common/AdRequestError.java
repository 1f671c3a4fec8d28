// Stand-in for the ad service's load error, not the real SDK: the stand-in banner never fails.
package com.yandex.mobile.ads.common;

public final class AdRequestError {
}

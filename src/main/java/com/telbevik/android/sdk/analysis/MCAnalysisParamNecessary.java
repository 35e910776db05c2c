/*
 * Required source of identity, app and location values; Builder.build throws
 * IllegalArgumentException when none is supplied.
 */
package com.telbevik.android.sdk.analysis;

public interface MCAnalysisParamNecessary {

    String deviceId();

    String openId();

    long uid();

    long passportId();

    int appId();

    int areaId();

    int cityId();

    String appVersion();

    String latitude();

    String longitude();

}

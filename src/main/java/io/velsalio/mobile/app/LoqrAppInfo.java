/*
 * Gives Titanium fixed app metadata through ITiAppInfo. Every getter returns a constant, and the
 * constructor ignores its application argument. LoqrApplication sets an instance as appInfo at
 * startup, before postAppInfo publishes it.
 */
package io.velsalio.mobile.app;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class LoqrAppInfo implements ITiAppInfo
{
    private static final String LCAT = "AppInfo";

    public LoqrAppInfo(TiApplication app) {
    }

    @Override
    public String getDeployType() {
        return "production";
    }

    @Override
    public String getId() {
        return "io.velsalio.mobile.app";
    }

    @Override
    public String getName() {
        return "Vaultix";
    }

    @Override
    public String getVersion() {
        return "1.8.13";
    }

    @Override
    public String getPublisher() {
        return "Vaultix";
    }

    @Override
    public String getUrl() {
        return "https://app.example";
    }

    @Override
    public String getCopyright() {
        // Returned literally, braces included.
        return "Vaultix 201{5,6}";
    }

    @Override
    public String getDescription() {
        return "Authentication made Simple!";
    }

    @Override
    public String getIcon() {
        return "appicon.png";
    }

    @Override
    public boolean isAnalyticsEnabled() {
        // Reports analytics as enabled unconditionally.
        return true;
    }

    @Override
    public String getGUID() {
        return "YOUR_APP_GUID";
    }

    @Override
    public boolean isFullscreen() {
        return false;
    }

    @Override
    public String getBuildType() {
        // An empty build type is reported.
        return "";
    }
}

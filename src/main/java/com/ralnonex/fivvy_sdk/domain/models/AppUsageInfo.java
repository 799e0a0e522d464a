/*
 * Immutable record of one app's usage: every field is final and set only by the constructor, and
 * the getters just return it.
 */
package com.ralnonex.fivvy_sdk.domain.models;

/**
 * Usage of one app over a period.
 */
public class AppUsageInfo {
    private final String appName;
    private final String packageName;
    private final double usage;
    /**
     * ReduceAppUsageHandlerTest expects a merged entry to keep the period and app name of the last
     * entry for its package.
     */
    private final int period;

    public AppUsageInfo(String appName, String packageName, double usage, int period) {
        this.appName = appName;
        this.packageName = packageName;
        this.usage = usage;
        this.period = period;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public double getUsage() {
        return usage;
    }

    public int getPeriod() {
        return period;
    }
}

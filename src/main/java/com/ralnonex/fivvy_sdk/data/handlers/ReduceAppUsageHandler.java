/*
 * Merges usage records that share a package name into one record per package, summing their usage.
 * Package names are first collected and deduplicated in first-seen order. Then, for each unique
 * name, the full input list is rescanned, so the work grows with unique names times records.
 * Output order follows each package's first appearance, e.g. A(2.0), B(1.0), A(3.0) gives A(5.0),
 * B(1.0).
 */
package com.ralnonex.fivvy_sdk.data.handlers;

import com.ralnonex.fivvy_sdk.domain.models.AppUsageInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReduceAppUsageHandler {
    public static List<AppUsageInfo> reduceAppUsage(List<AppUsageInfo> appUsageList) {
        List<String> packageNames = new ArrayList<>();
        List<AppUsageInfo> reducedAppUsageList = new ArrayList<>();

        System.out.println("appUsageList from reduceAppUsage: " + appUsageList.size());

        for (AppUsageInfo appUsageInfo : appUsageList) {
            packageNames.add(appUsageInfo.getPackageName());
        }

        // Each record's package name must be non-null, because equals is called on it below.
        List<String> filteredPackageNames = filterDuplicates(packageNames);

        String appName = "";
        int period = 0;
        double totalUsage = 0;

        for (String packageName : filteredPackageNames) {
            // Reset for each package so sums don't carry over; appName and period need no reset
            // because every unique name matches at least one record.
            totalUsage = 0;
            for (AppUsageInfo appUsageInfo : appUsageList) {
                if (appUsageInfo.getPackageName().equals(packageName)) {
                    totalUsage += appUsageInfo.getUsage();
                    // Period and app name come from the last matching record in list order.
                    period = appUsageInfo.getPeriod();
                    appName = appUsageInfo.getAppName();
                }
            }

            reducedAppUsageList.add(new AppUsageInfo(appName, packageName, totalUsage, period));
        }

        return reducedAppUsageList;
    }

    private static List<String> filterDuplicates(List<String> packageNames) {
        Set<String> uniqueSet = new HashSet<>();
        List<String> uniquePackageNames = new ArrayList<>();

        for (String packageName : packageNames) {
            // Set.add returns false for a repeat, so only the first occurrence is kept and input
            // order is preserved.
            if (uniqueSet.add(packageName)) {
                uniquePackageNames.add(packageName);
            }
        }

        return uniquePackageNames;
    }
}

/*
 * Checks that reduceAppUsage merges entries that share a package name into one, orders results by
 * each package's first appearance, and returns an empty list for empty input.
 */
package com.ralnonex.fivvy_sdk.data.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnonex.fivvy_sdk.domain.models.AppUsageInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ReduceAppUsageHandlerTest {
    @Test
    public void collapsesDuplicatesInFirstSeenOrder() {
        List<AppUsageInfo> reduced = ReduceAppUsageHandler.reduceAppUsage(Arrays.asList(
                new AppUsageInfo("Maps", "com.maps", 2.5, 7),
                new AppUsageInfo("Chat", "com.chat", 4.0, 30),
                new AppUsageInfo("Maps Go", "com.maps", 1.0, 1)));

        // Three inputs but only two distinct package names, so there are two results.
        assertEquals(2, reduced.size());
        AppUsageInfo maps = reduced.get(0);
        assertEquals("com.maps", maps.getPackageName());
        // Usage is summed, 2.5 + 1.0 = 3.5; both values are exact in binary, so a zero delta
        // holds.
        assertEquals(3.5, maps.getUsage(), 0);
        // Period and app name come from the later com.maps entry (1, Maps Go), not the first (7,
        // Maps).
        assertEquals(1, maps.getPeriod());
        assertEquals("Maps Go", maps.getAppName());
        AppUsageInfo chat = reduced.get(1);
        assertEquals("com.chat", chat.getPackageName());
        assertEquals(4.0, chat.getUsage(), 0);
        assertEquals(30, chat.getPeriod());
        assertEquals("Chat", chat.getAppName());
    }

    @Test
    public void emptyListGivesEmptyList() {
        assertTrue(ReduceAppUsageHandler.reduceAppUsage(Collections.emptyList()).isEmpty());
    }
}

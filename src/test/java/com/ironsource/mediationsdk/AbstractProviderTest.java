/*
 * Checks how RewardedVideoManager decides whether an adapter is its active provider.
 */
package com.ironsource.mediationsdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AbstractProviderTest {
    @Test
    public void isActiveProviderMatchesByNameAndNeverNull() {
        RewardedVideoManager manager = new RewardedVideoManager(null);
        assertFalse(manager.isActiveProvider(new AbstractAdapter("a")));
        manager.activeProvider = new AbstractAdapter("a");
        // A new adapter with the same name counts as active, so the match is by name rather than
        // identity; null gives false without throwing.
        assertTrue(manager.isActiveProvider(new AbstractAdapter("a")));
        assertFalse(manager.isActiveProvider(new AbstractAdapter("b")));
        assertFalse(manager.isActiveProvider(null));
    }
}

package com.ironsource.c;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AbstractProviderTest {
    @Test
    public void isActiveProviderMatchesByNameAndNeverNull() {
        RewardedVideoManager manager = new RewardedVideoManager(null);
        assertFalse(manager.isActiveProvider(new b_2("a")));
        manager.activeProvider = new b_2("a");
        assertTrue(manager.isActiveProvider(new b_2("a")));
        assertFalse(manager.isActiveProvider(new b_2("b")));
        assertFalse(manager.isActiveProvider(null));
    }
}

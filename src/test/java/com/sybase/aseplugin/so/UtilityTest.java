/*
 * Checks that getPrecision(1.995, 2) gives exactly 2.0, the third decimal carrying through both
 * decimals.
 */
package com.sybase.aseplugin.so;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The sizes the property pages show, rounded to a number of decimals. */
public class UtilityTest {
    @Test
    public void aSizeRoundedUpToFewerDecimalsIsShown() {
        assertEquals(2.0, Utility.getPrecision(1.995, 2), 0);
    }
}

/*
 * Checks that the full version string is 15.5 between two newlines.
 */
package com.sybase.aseisqlplugin;

import static org.junit.Assert.*;

import org.junit.Test;

public class VersionTest {
    @Test
    public void theVersionComesFromTheVersionFile() {
        assertEquals("\n15.5\n", Version.getFullVersionString());
    }
}

/*
 * Checks the result codes of Identifier.isValid for a valid name, a blank name, a leading digit,
 * and the length limit, where 30 characters pass and 31 fail against a limit of 30.
 */
package com.sybase.ase.sdcadmin.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IdentifierTest {

    @Test
    public void checksNames() {
        assertEquals(Identifier.VALIDATION_PASSED, Identifier.isValid("ase_1", Identifier.IDENTIFIER_BYTE_LENGTH_SHORT));
        assertEquals(Identifier.VALIDATION_ERROR_BLANK, Identifier.isValid("", 30));
        assertEquals(Identifier.VALIDATION_ERROR_STARTSWITHNUMBER, Identifier.isValid("1ase", 30));
        // 31 characters against a limit of 30 fails, while the 30-character name below passes, so
        // the limit is inclusive.
        assertEquals(Identifier.VALIDATION_ERROR_TOOLONG, Identifier.isValid("a234567890123456789012345678901", 30));
        assertEquals(Identifier.VALIDATION_PASSED, Identifier.isValid("a23456789012345678901234567890", 30));
    }
}

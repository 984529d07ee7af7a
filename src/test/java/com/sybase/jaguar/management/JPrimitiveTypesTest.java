/*
 * Checks JPrimitiveTypes' type tables in two ways: by capturing what main prints to System.out,
 * and by calling its lookup methods directly with known and unknown type names.
 */
package com.sybase.jaguar.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class JPrimitiveTypesTest {

    @Test
    public void mainPrintsEachRoundTripAndJavaRow() {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The auto-flushing stream catches everything main prints, and the finally block restores
        // the real System.out even if main throws.
        System.setOut(new PrintStream(out, true));
        try {
            JPrimitiveTypes.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        // The text is read after System.out is restored, so an assertion failure message reaches
        // the real console.
        String text = out.toString();
        assertTrue(text.contains("IDL 'long long' -> JAG 'integer<64>' -> IDL 'long long'"));
        assertTrue(text.contains("IDL 'BCD::Money' -> JAG 'money' -> IDL 'BCD::Money'"));
        assertTrue(text.contains("Java type java.math.BigDecimal mode in IDL type BCD::Decimal"));
        assertTrue(text.contains("Java type org.omg.CORBA.IntHolder mode inout IDL type long"));
    }

    @Test
    public void lookupsFallBackAsDocumented() {
        // "long" maps to "long long", and "BCD::Money" is already an IDL name and comes back
        // unchanged. An unknown name passes through getJagType unchanged, while the two Java
        // lookups return null for it.
        assertEquals("long long", JPrimitiveTypes.getIdlType("long"));
        assertEquals("BCD::Money", JPrimitiveTypes.getIdlType("BCD::Money"));
        assertEquals("nosuch", JPrimitiveTypes.getJagType("nosuch"));
        assertNull(JPrimitiveTypes.getIDLTypeFromJava("nosuch"));
        assertNull(JPrimitiveTypes.getIDLModeFromJava("nosuch"));
    }
}

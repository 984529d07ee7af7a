/*
 * Checks the expression parser in two ways: through its command-line main, whose printed output is
 * captured, and by parsing a query in the JMS selector grammar and evaluating it against a
 * Hashtable row. The tests cover operator precedence and associativity, LIKE with ESCAPE, NULL
 * handling for unknown names, malformed input, an unknown grammar number, and a compiled
 * expression reused across rows whose values change.
 */
package com.sybase.CORBA.expr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Hashtable;

import org.junit.Test;

public class ParserTest {

    /**
     * Swaps System.out for a buffer so that whatever Parser.main prints can be inspected, and
     * restores the old stream in finally even when main throws.
     */
    private static String runMain(String query) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            Parser.main(new String[] {query});
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    /**
     * Parses with the selector grammar, evaluates against the given row and compares results by
     * their toString form.
     */
    private static String eval(String query, Hashtable row) throws ErrorValue {
        return Parser.parse(true, query, Parser.JMS_SELECTOR).evaluate(row).toString();
    }

    @Test
    public void mainPrintsValuesAndErrors() {
        assertTrue(runMain("1 + 2 * 3").contains("value: 7"));
        assertTrue(runMain("'abc' LIKE 'a%'").contains("value: TRUE"));
        assertTrue(runMain("(1 + ").contains("error: "));
    }

    @Test
    public void selectorRules() throws ErrorValue {
        Hashtable row = new Hashtable();
        row.put("price", new Integer(12));
        row.put("kind", "book");
        // Subtraction groups left to right: (10 - 4) - 3 gives 3, where 10 - (4 - 3) would give 9.
        assertEquals("3", eval("10 - 4 - 3", row));
        assertEquals("TRUE", eval("price BETWEEN 10 AND 20 AND kind IN ('book','cd')", row));
        assertEquals("TRUE", eval("kind NOT LIKE 'c%' AND price <> 13", row));
        // With '!' as the escape character, '!_' matches only a literal underscore, so 'a_c'
        // matches and 'abc' does not.
        assertEquals("TRUE", eval("'a_c' LIKE 'a!_c' ESCAPE '!'", row));
        assertEquals("FALSE", eval("'abc' LIKE 'a!_c' ESCAPE '!'", row));
        // an unknown name is NULL, and NULL compares to unknown
        assertEquals("TRUE", eval("missing IS NULL", row));
        assertEquals("NULL", eval("missing = 1", row));
        // 1e+2 is 100.0, and 100.0 / 4 yields the floating result 25.0 rather than an integer.
        assertEquals("25.0", eval("1e+2 / 4", row));
    }

    @Test
    public void malformedSelectors() {
        // Each of these strings must make parse throw ErrorValue with a non-empty message;
        // reaching fail means the input was accepted.
        String[] bad = {"1 # 2", "", "1e * 2", "kind ="};
        for (int i = 0; i < bad.length; i++) {
            try {
                Parser.parse(true, bad[i], Parser.JMS_SELECTOR);
                fail("no error for '" + bad[i] + "'");
            } catch (ErrorValue e) {
                assertTrue(e.getMessage().length() > 0);
            }
        }
        try {
            // The two-argument parse rejects grammar number 4 with this exact message.
            Parser.parse("1", 4);
            fail("grammar 4 accepted");
        } catch (ErrorValue e) {
            assertEquals("illegal grammar '4'", e.getMessage());
        }
    }

    @Test
    public void javaMethodOnEveryRow() throws ErrorValue {
        // Parsed once and evaluated on three rows: the failure while x holds a string must not
        // spoil the later evaluation with 4.5.
        Expression e = Parser.parse(true, "Math.max(x, 1.5)", Parser.JMS_SELECTOR);
        Hashtable row = new Hashtable();
        row.put("x", new Double(2.5));
        assertEquals("2.5", e.evaluate(row).toString());
        row.put("x", "abc");
        try {
            e.evaluate(row);
            fail();
        } catch (ErrorValue ok) {
        }
        row.put("x", new Double(4.5));
        assertEquals("4.5", e.evaluate(row).toString());
    }
}

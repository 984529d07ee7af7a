/*
 * Abstract base for the code generators. Its constructor stores the package, component and output
 * codebase in protected fields, and it holds shared text constants that subclasses use when
 * writing source. Each subclass supplies generate(), and getArgFlag turns an argument-direction
 * keyword into a numeric flag.
 */
package com.sybase.jaguar.codegen;

import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.util.JException;

abstract class JGenerator {

    protected String _codebase;

    protected JPackage _pkg;

    protected JComponent _comp;

    protected static String _TAB = "\t";

    protected static String _PERIOD = ".";

    protected static String _WHITESPACE = " ";

    protected static String _OPEN_SCOPE_BRACE = "{";

    protected static String _CLOSE_SCOPE_BRACE = "}";

    protected static String _OPEN_SQUARE_PAREN = "[";

    protected static String _CLOSE_SQUARE_PAREN = "]";

    protected static String _OPEN_PAREN = "(";

    protected static String _CLOSE_PAREN = ")";

    protected static String _COMMA = ", ";

    protected static String _SEMICOLON = ";";

    protected static String _EMPTY_STRING = "";

    /**
     * Read once when the class loads, so written text uses the platform's own line ending.
     */
    protected static String _NEWLINE = System.getProperty("line.separator");

    protected static int _ZERO = 0;

    protected static String _ARGS_IN  = "in";

    protected static String _ARGS_OUT = "out";

    protected static String _ARGS_INOUT  = "inout";

    protected static int _USER_METHOD_START_ID = 100;

    protected JGenerator(JPackage pkg, JComponent comp, String codebase) {

        _pkg = pkg;

        _comp = comp;

        _codebase = codebase;
    }

    protected void finalize() throws Throwable {

        super.finalize();
    }

    protected abstract void generate() throws JException;

    /**
     * Matching is exact and case-sensitive: "in" gives 1, "inout" gives 2 and "out" gives 3. Any
     * other string, such as "IN", falls through to 0, and a null argType throws
     * NullPointerException at the first equals.
     */
    protected int getArgFlag(String argType) {

	int argFlag = _ZERO;

	if (argType.equals(_ARGS_IN)) {

            argFlag = 1;

        }

        else if (argType.equals(_ARGS_OUT)) {

            argFlag = 3;

        }

        else if (argType.equals(_ARGS_INOUT)) {

            argFlag = 2;
        }

        return argFlag;

    }
}

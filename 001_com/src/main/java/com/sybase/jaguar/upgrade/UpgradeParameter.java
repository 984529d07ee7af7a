/*
 * Maps one operation parameter to a line of IDL text, translating its type name into an IDL type
 * through newTypeName and emitting a trailing comma on every parameter except the one whose number
 * matches the given last number.
 */
package com.sybase.jaguar.upgrade;

import com.sybase.jaguar.management.JParameter;

import java.io.BufferedWriter;
import java.io.IOException;

public class UpgradeParameter
{
    private JParameter _jParameter = null;
    private Logger _log = null;

    public UpgradeParameter(JParameter jParameter, Logger log)
    {
        _jParameter = jParameter;
        _log = log;
    }

    public void computeNewProperties()
    {
    }

    /**
     * Writes three tabs, the mode, a tab, the mapped type, a space and the name; e.g. mode in,
     * type integer, name amount, number 2 with last number 3 gives in, a tab, then long amount
     * followed by a comma. Numbers compare as strings, so 2 and 02 differ.
     */
    public void writeIdlDefinition(BufferedWriter out, String lastParamNumber)
        throws IOException
    {
        out.write("\t\t\t" + _jParameter.getMode() + "\t");
        out.write(newTypeName(_jParameter.getType(), _log) + " ");
        out.write(_jParameter.getName());
        if (!_jParameter.getParamNumber().equals(lastParamNumber))
            {
                out.write(",");
            }
        out.write("\n");
        out.flush();
    }

    /**
     * Matches type names exactly and case-sensitively: primitive names pass through, integer
     * becomes long and long becomes long long, string and varchar become bounded string<255> while
     * longchar becomes unbounded string, and the decimal, money, date and time, and binary
     * families map to BCD or MJD types.
     */
    public static String newTypeName(String typeName, Logger log)
    {
        if (typeName.equals("short") ||
            typeName.equals("float") ||
            typeName.equals("double") ||
            typeName.equals("boolean") ||
            typeName.equals("void") ||
            typeName.equals("char"))
            {
                return typeName;
            }
        else if (typeName.equals("integer"))
            {
                return "long";
            }
        else if (typeName.equals("long"))
            {
                return "long long";
            }
        else if (typeName.equals("byte"))
            {
                return "octet";
            }
        else if (typeName.equals("decimal"))
            {
                return "BCD::Decimal";
            }
        else if (typeName.equals("numeric"))
            {
                return "BCD::Decimal";
            }
        else if (typeName.equals("money"))
            {
                return "BCD::Money";
            }
        else if (typeName.equals("date"))
            {
                return "MJD::Date";
            }
        else if (typeName.equals("time"))
            {
                return "MJD::Time";
            }
        else if (typeName.equals("timestamp"))
            {
                return "MJD::Timestamp";
            }
        else if (typeName.equals("string"))
            {
                return "string<255>";
            }
        else if (typeName.equals("varchar"))
            {
                return "string<255>";
            }
        else if (typeName.equals("longchar"))
            {
                return "string";
            }
        else if (typeName.equals("binary"))
            {
                return "BCD::Binary";
            }
        else if (typeName.equals("longbinary"))
            {
                return "BCD::Binary";
            }
        else if (typeName.equals("varbinary"))
            {
                return "BCD::Binary";
            }

        // Any other name is fatal: the message is logged and the process exits with status 1, so
        // the return below only satisfies the compiler.
        log.logMessage("ERROR: Unknown parameter type " + typeName);
        System.exit(1);
        return "unknown";
    }
}

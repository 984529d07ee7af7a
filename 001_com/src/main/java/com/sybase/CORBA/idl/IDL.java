package com.sybase.CORBA.idl;

/**
 * Parser helpers shared by the definition classes. A token list is a List of Definitions made by
 * the Preprocessor; each helper either looks at its head or consumes tokens and hands back the rest
 * through the result's after().
 */
final class IDL
{
    private IDL()
    {
    }

    /**
     * The head token; the end of input is a syntax error.
     */
    static Definition first(List tokens)
    {
        if (tokens.isEmpty())
            throw new SyntaxError(tokens, "unexpected end of input");
        return (Definition)tokens.head();
    }

    /**
     * A nameless copy of the head token, for definitions whose name comes later: it keeps the
     * file, line, comment and prefix.
     */
    static Definition firstNoName(List tokens)
    {
        Definition head = first(tokens);
        Definition def = new Definition(head._file, head._line, "", head._comment);
        def._prefix = head._prefix;
        return def;
    }

    static List next(List tokens)
    {
        first(tokens);
        return tokens.tail();
    }

    static boolean startsWith(List tokens, String name)
    {
        return !tokens.isEmpty() && ((Definition)tokens.head()).is(name);
    }

    /**
     * Consumes the expected token.
     */
    static List skip(List tokens, String name)
    {
        if (!startsWith(tokens, name))
            throw new ExpectError(tokens, name);
        return tokens.tail();
    }

    /**
     * typedef: a sequence declaration becomes a named SequenceDef, anything else an AliasDef.
     */
    static Definition typedef(List tokens, Definition scope)
    {
        if (!startsWith(tokens, "sequence"))
            return new AliasDef(tokens, scope);
        Definition seq = type(tokens, scope, true);
        List rest = seq.after();
        seq._name = "";
        seq._scope = scope;
        seq.setName(first(rest)._name);
        scope._members = new List(seq, scope._members);
        seq._after = skip(next(rest), ";");
        return seq;
    }

    /**
     * An operation holds no types, and its name is not set while its parameters are parsed (a
     * lookup from it would fix its global name too early), so its names are looked up from the
     * interface.
     */
    static Definition parameterType(List tokens, Definition scope)
    {
        if (scope instanceof OperationDef)
            scope = scope._scope;
        return type(tokens, scope, false);
    }

    static Definition exceptionType(List tokens, Definition scope)
    {
        return type(tokens, scope, false);
    }

    /**
     * A positive integer constant, such as a sequence, string or array bound.
     */
    static Constant bounds(List tokens, String what, Definition scope)
    {
        Constant c = new Constant(tokens, null, scope);
        try
        {
            if (Integer.parseInt(c._value) > 0)
                return c;
        }
        catch (NumberFormatException e)
        {
        }
        throw new ExpectError(tokens, what);
    }

    /**
     * Parses a type specification: a basic type, string/wstring with an optional bound, a sequence
     * (only where an anonymous type is allowed), fixed, the BCD and MJD built-ins, a Java class
     * name, or a scoped name looked up from scope. The result's after() is the rest of the tokens.
     */
    static Definition type(List tokens, Definition scope, boolean anonymous)
    {
        Definition tok = first(tokens);
        String name = tok._name;
        String file = tok._file;
        int line = tok._line;
        List rest = tokens.tail();
        Definition type;

        if (name.equals("unsigned"))
        {
            if (startsWith(rest, "short"))
                type = new TypeUShort(file, line);
            else if (startsWith(rest, "long") && startsWith(rest.tail(), "long"))
            {
                type = new TypeULongLong(file, line);
                rest = rest.tail();
            }
            else if (startsWith(rest, "long"))
                type = new TypeULong(file, line);
            else
                throw new ExpectError(rest, "short or long");
            rest = rest.tail();
        }
        else if (name.equals("long"))
        {
            if (startsWith(rest, "long"))
            {
                type = new TypeLongLong(file, line);
                rest = rest.tail();
            }
            else if (startsWith(rest, "double"))
            {
                type = new TypeLongDouble(file, line);
                rest = rest.tail();
            }
            else
                type = new TypeLong(file, line);
        }
        else if (name.equals("short"))
            type = new TypeShort(file, line);
        else if (name.equals("float"))
            type = new TypeFloat(file, line);
        else if (name.equals("double"))
            type = new TypeDouble(file, line);
        else if (name.equals("boolean"))
            type = new TypeBoolean(file, line);
        else if (name.equals("char"))
            type = new TypeChar(file, line);
        else if (name.equals("wchar"))
            type = new TypeWChar(file, line);
        else if (name.equals("octet"))
            type = new TypeOctet(file, line);
        else if (name.equals("any"))
            type = new TypeAny(file, line);
        else if (name.equals("Object"))
            type = new TypeObject(file, line);
        else if (name.equals("string") || name.equals("wstring"))
        {
            int maximum = 0;
            if (startsWith(rest, "<"))
            {
                Constant c = bounds(rest.tail(), "string bound", scope);
                maximum = Integer.parseInt(c._value);
                rest = skip(c.after(), ">");
            }
            if (name.equals("string"))
                type = new TypeString(file, line, maximum);
            else
                type = new TypeWString(file, line, maximum);
        }
        else if (name.equals("sequence"))
        {
            if (!anonymous)
                throw new SyntaxError(tokens, "anonymous sequence type not allowed here; use a typedef");
            Definition element = type(skip(rest, "<"), scope, true);
            rest = element.after();
            int maximum = 0;
            Constant c = null;
            if (startsWith(rest, ","))
            {
                c = bounds(rest.tail(), "sequence bound", scope);
                maximum = Integer.parseInt(c._value);
                rest = c.after();
            }
            rest = skip(rest, ">");
            type = new SequenceDef(tokens, null, element, maximum, c);
            type._scope = scope;
            type._name = Definition.uniqueName();
        }
        else if (name.equals("fixed"))
        {
            Constant digits = bounds(skip(rest, "<"), "fixed digits", scope);
            Constant scale = new Constant(skip(digits.after(), ","), null, scope);
            rest = skip(scale.after(), ">");
            type = new FixedDef(tokens, null, Integer.parseInt(digits._value),
                Integer.parseInt(scale._value));
            type._scope = scope;
        }
        else if (Definition.global(name).equals("BCD::Binary"))
            type = new TypeBinary(file, line);
        else if (Definition.global(name).equals("BCD::Decimal"))
            type = new TypeDecimal(file, line);
        else if (Definition.global(name).equals("BCD::Money"))
            type = new TypeMoney(file, line);
        else if (Definition.global(name).equals("MJD::Date"))
            type = new TypeDate(file, line);
        else if (Definition.global(name).equals("MJD::Time"))
            type = new TypeTime(file, line);
        else if (Definition.global(name).equals("MJD::Timestamp"))
            type = new TypeTimestamp(file, line);
        else if (name.indexOf('.') > 0 && Character.isJavaIdentifierStart(name.charAt(0)))
            type = new TypeJava(file, line, name);
        else
        {
            type = scope.find(tok, true);
            if (type == null)
                throw new ExpectError(tokens, "type name");
        }
        type._after = rest;
        return type;
    }
}

/*
 * Checks how the IDL parser maps type forms to Definition classes, conditional preprocessing, the
 * text of syntax errors, and type codes for bounded strings. Every test parses IDL text from a
 * StringReader into a FileDef, which registers the definitions in Definition's static name table.
 * The helpers then look the results up by their scoped names.
 */
package com.sybase.CORBA.idl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import org.junit.Test;

/** The parser's type rules and its syntax errors. */
public class IDLTest
{
    /**
     * The name is what SyntaxError reports as the file; the text never touches the disk.
     */
    private static FileDef parse(String name, String text) throws Exception
    {
        return new FileDef(new Preprocessor(new Options(), name, new StringReader(text)).tokens());
    }

    /**
     * Walks the struct's _members list head by head until a member has the given name, and returns
     * that member's type. It throws AssertionError when no member matches.
     */
    private static Definition member(String struct, String name)
    {
        for (List l = Definition.namesGet(struct)._members; !l.isEmpty(); l = l.tail())
            if (((Definition)l.head()).is(name))
                return ((StructMemberDef)l.head())._type;
        throw new AssertionError(name);
    }

    @Test
    public void typeForms() throws Exception
    {
        parse("rules.idl", "#pragma prefix \"example.com\"\n"
            + "module R {\n"
            + "  const long N = 3;\n"
            + "  typedef sequence<long, 5> Longs;\n"
            + "  struct S { unsigned long long u; long long l; long double d; string<8> s;\n"
            + "    sequence<S> kids; long a[N][2]; Longs n; MJD::Date when; java.util.Date j; };\n"
            + "  union U switch (short) { case 0: case 1: long x; case 3: string y; };\n"
            + "};\n");
        assertTrue(member("R::S", "u") instanceof TypeULongLong);
        assertTrue(member("R::S", "l") instanceof TypeLongLong);
        assertTrue(member("R::S", "d") instanceof TypeLongDouble);
        // The bound of string<8> is kept as its maximum.
        assertEquals(8, member("R::S", "s").getMaximum());
        Definition kids = member("R::S", "kids");
        // An anonymous sequence member gets a generated name built from the struct and member
        // names, S and kids, and its element resolves to R::S itself.
        assertEquals("_S_kids_seq", kids._name);
        assertTrue(kids.anonymous());
        assertEquals("R::S", kids.getElement().globalName());
        // The constant N is resolved, so a[N][2] with N = 3 prints as [3][2].
        assertEquals("[3][2]", ((ArrayDef)member("R::S", "a")).sizes());
        Definition longs = member("R::S", "n");
        assertTrue(longs instanceof SequenceDef);
        // The typedef Longs is a named sequence, not an anonymous one, and it carries its bound of
        // 5.
        assertFalse(longs.anonymous());
        assertEquals(5, longs.getMaximum());
        assertEquals("MJD::Date", member("R::S", "when").globalName());
        assertTrue(member("R::S", "j") instanceof TypeJava);
        // The labels 0, 1 and 3 are taken by cases, and "2" is the value stored as the union's
        // default.
        assertEquals("2", ((UnionDef)Definition.namesGet("R::U"))._default);
        assertEquals("IDL:example.com/R/S:1.0", Definition.namesGet("R::S").id(new Options()));
    }

    @Test
    public void directivesWithCommentsAndNestedConditionals() throws Exception
    {
        // #if 0 skips the whole nested #ifdef/#else, even though WITH is defined. The first true
        // #elif (WITH) selects C, and the later #elif 1 is skipped because a branch was already
        // taken. Trailing // comments on directives are ignored.
        parse("cond.idl", "#define WITH 1 // on\n"
            + "module Cond {\n"
            + "#if 0\n#ifdef WITH\n  struct A { long a; };\n#else\n  struct B { long b; };\n#endif\n"
            + "#elif WITH\n  struct C { long c; };\n#elif 1\n  struct D { long d; };\n#endif // done\n"
            + "};\n");
        assertEquals(null, Definition.namesGet("Cond::A"));
        assertEquals(null, Definition.namesGet("Cond::B"));
        assertTrue(Definition.namesGet("Cond::C") instanceof StructDef);
        assertEquals(null, Definition.namesGet("Cond::D"));
    }

    /**
     * The parse must throw SyntaxError, and its text must begin with the file and line and end
     * with the given message.
     */
    private static void error(String text, int line, String message) throws Exception
    {
        try
        {
            parse("bad.idl", text);
            fail(text);
        }
        catch (SyntaxError e)
        {
            assertTrue(e.toString(), e.toString().startsWith(
                "com.sybase.CORBA.idl.SyntaxError: file 'bad.idl', line " + line + ":"));
            assertTrue(e.toString(), e.toString().endsWith(message));
        }
    }

    @Test
    public void syntaxErrors() throws Exception
    {
        error("module E1 { interface I { void f(in sequence<long> s); }; };", 1,
              "anonymous sequence type not allowed here; use a typedef");
        error("module E2 {\n struct S { string<0> s; };\n};", 2, "expected string bound");
        error("module E3 {\n struct S { unsigned char c; };\n};", 2, "expected short or long");
        error("module E4 {\n interface I { void f(in long a b); };\n};", 2, "expected ','");
        error("module E5 {\n struct S { long a; };\n struct S { long b; };\n};", 3,
              "identifier is already defined in this scope (see CORBA 2.3 section 3.15.2)");
    }

    @Test
    public void boundedStringTypeCode() throws Exception
    {
        // tc() renders bounded string and wstring type codes as elements carrying their length.
        parse("tc.idl", "module T { struct B { string<4> s; wstring<2> w; }; };");
        assertEquals("<string length=4/>", member("T::B", "s").tc());
        assertEquals("<wstring length=2/>", member("T::B", "w").tc());
    }
}

/*
 * Runs the IDL compiler end to end on two small IDL files written into a temporary folder, one
 * including the other. Each test goes through the compiler's or the preprocessor's main, or its
 * Preprocessor and FileDef classes, and then checks the files or names it produced.
 * Preprocessor._include and Definition._options are static, so each test resets them before
 * compiling. The generated Java is handed to the system javac, and a syntax error is checked in a
 * separate JVM by its exit status and its message.
 */
package com.sybase.CORBA.idl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.tools.ToolProvider;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The IDL compiler's jobs, each started from its main. */
public class CompilerTest
{
    /**
     * Gives every test a fresh root folder, which JUnit deletes afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Exercises enum, struct, sequence, typedef, exception, a readonly attribute, an out
     * parameter, raises, and a type taken from the included Common module.
     */
    private static final String BANK =
        "#include \"Common.idl\"\n"
        + "module Bank {\n"
        + "  enum Kind { SAVING, CHECKING };\n"
        + "  struct Account { string name; long balance; Kind kind; sequence<long> history; };\n"
        + "  typedef sequence<Account> AccountSeq;\n"
        + "  exception NoFunds { long needed; };\n"
        + "  interface Teller {\n"
        + "    readonly attribute string branch;\n"
        + "    void withdraw(in string name, in long amount, out long left) raises (NoFunds);\n"
        + "    AccountSeq list();\n"
        + "    Common::Stamp stamp();\n"
        + "  };\n"
        + "};\n";

    private File write(String name, String text) throws Exception
    {
        File f = new File(tmp.getRoot(), name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.US_ASCII));
        return f;
    }

    private void compile(String... args) throws Exception
    {
        // Both IDL files are rewritten on every call, and Common.idl must sit in the folder given
        // by -i for Bank's #include to resolve.
        write("Common.idl", "module Common { struct Stamp { double when; }; };\n");
        File bank = write("Bank.idl", BANK);
        // -r: the repository, where the compiler keeps its package tables.
        String[] all = new String[args.length + 6];
        all[0] = "-i";
        all[1] = tmp.getRoot().getPath();
        all[2] = "-r";
        all[3] = tmp.newFolder().getPath();
        all[4] = new File(tmp.getRoot(), "Common.idl").getPath();
        all[5] = bank.getPath();
        System.arraycopy(args, 0, all, 6, args.length);
        // The static include table is replaced so that state from an earlier compile in the same
        // JVM does not carry over.
        Preprocessor._include = new Hashtable();
        Compiler.main(all);
    }

    private static String read(File f) throws Exception
    {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.US_ASCII);
    }

    @Test
    public void javaOutputCompiles() throws Exception
    {
        File out = tmp.newFolder("java");
        compile("-f", out.getPath(), "-java");
        // Lists every file generated for the Bank package; all of them go to javac below.
        File[] files = new File(out, "Bank").listFiles();
        assertTrue(new File(out, "Bank/_st_Teller.java").isFile());
        assertTrue(read(new File(out, "Bank/TellerOperations.java")).contains("Bank.Account[] list()"));
        ArrayList<String> args = new ArrayList<String>();
        args.add("-d");
        args.add(tmp.newFolder("classes").getPath());
        args.add("-cp");
        args.add(System.getProperty("java.class.path"));
        args.add(new File(out, "Common/Stamp.java").getPath());
        args.add(new File(out, "Common/StampHelper.java").getPath());
        // The stub and the interface's Helper and Holder compile with the project's ORB.
        for (File f : files)
            args.add(f.getPath());
        // Compiles the generated sources with the test class path; the Common sources are added
        // explicitly because Bank refers to Common::Stamp. A result of 0 means every file
        // compiled.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
    }

    @Test
    public void cppHtmlAndIdlOutput() throws Exception
    {
        File out = tmp.newFolder("cpp");
        // One run writes C++ headers named module_name, HTML pages named with a double underscore,
        // and regenerated IDL whose include uses angle brackets.
        compile("-f", out.getPath(), "-cpp", "-html", "-idl");
        String hpp = read(new File(out, "Bank_Teller.hpp"));
        assertTrue(hpp.contains("class Bank_Teller"));
        assertTrue(hpp.contains("#include <Common_Stamp.hpp>"));
        assertTrue(new File(out, "Bank_Account.hpp").isFile());
        assertTrue(read(new File(out, "Bank__Teller.html")).contains("withdraw"));
        String idl = read(new File(out, "Bank.idl"));
        assertTrue(idl, idl.contains("#include <Common.idl>") && idl.contains("raises (NoFunds);"));
        assertTrue(read(new File(out, "Common.idl")).contains("module Common"));
    }

    @Test
    public void syntaxErrorNamesFileAndLineAndFails() throws Exception
    {
        File bad = write("bad.idl", "module M\n{\n  struct S\n  {\n    long a\n  };\n};\n");
        // Runs the compiler in a JVM of its own so that its exit status can be checked along with
        // its combined output.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), Compiler.class.getName(), bad.getPath(),
            "-f", tmp.newFolder("bad").getPath(), "-java").redirectErrorStream(true).start();
        String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.US_ASCII);
        assertNotEquals(0, p.waitFor());
        assertTrue(text, text.contains("file '" + bad.getPath() + "', line 6: '}': expected ';'"));
    }

    @Test
    public void preprocessorIncludesAndDefines() throws Exception
    {
        write("inc.idl", "module Inc { struct Stamp { double when; }; };\n");
        File main = write("main.idl", "#include \"inc.idl\"\n#define WITH_NOTE 1\nmodule M {\n"
            + "#if WITH_NOTE\n  struct Note { Inc::Stamp at; };\n#else\n  struct Plain { long n; };\n#endif\n};\n");
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try
        {
            // Reset so that inc.idl is read again rather than taken from an earlier test's table.
            Preprocessor._include = new Hashtable();
            // The main has no -i: an include is found as if started in the file's folder.
            Definition._options.include = new List(tmp.getRoot().getPath(), List.EMPTY);
            Preprocessor.main(new String[] { main.getPath() });
        }
        finally
        {
            System.setOut(old);
        }
        String text = buf.toString();
        // WITH_NOTE is defined as 1, so the #if branch is kept and Plain is dropped. Processing
        // the include also registered Inc::Stamp in the static name table.
        assertTrue(text, text.contains("struct Note"));
        assertFalse(text, text.contains("Plain"));
        assertTrue(Definition.namesGet("Inc::Stamp") instanceof StructDef);
    }

    @Test
    public void emptyIncludeFileIsRead() throws Exception
    {
        write("empty.idl", "");
        File main = write("withEmpty.idl", "#include \"empty.idl\"\nmodule WithEmpty { struct S { long n; }; };\n");
        Preprocessor._include = new Hashtable();
        Definition._options.include = new List(tmp.getRoot().getPath(), List.EMPTY);
        // Parses directly through Preprocessor and FileDef; an empty included file must not stop
        // the rest of withEmpty.idl from being read.
        new FileDef(new Preprocessor(new Options(), main.getPath()).tokens());
        assertTrue(Definition.namesGet("WithEmpty::S") instanceof StructDef);
    }
}

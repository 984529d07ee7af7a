package com.sybase.jaguar.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JModule;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.management.jagtool.JTConstants;
import com.sybase.jaguar.management.jagtool.JagtoolTest;
import com.sybase.jaguar.management.jagtool.jagtool;
import com.sybase.jaguar.standin.ManagementHost;
import com.sybase.jaguar.util.JException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.tools.ToolProvider;

import org.junit.Test;

/**
 * The manager's code generator on a component of the application-server stand-in's repository (the
 * bean of src/test/resources/deploy, deployed with jagtool): its CORBA IDL, made from the
 * component's interfaces, methods and parameters; and the stubs and skeletons of a Java component
 * made with the manager's classes, through the IDL compiler.
 */
public class JCodeGeneratorTest {

    @Test
    public void corbaIdlOfAComponent() throws Exception {
        File work = Files.createTempDirectory("codegen").toFile();
        ManagementHost server = JagtoolTest.startServer(work);
        String port = server.url().substring(server.url().lastIndexOf(':') + 1);
        try {
            assertEquals(JTConstants.SUCCESS_STATUS, jagtool.instance().run(new String[] { "-h", "127.0.0.1", "-n", port,
                "deploy", "-type", "ejbjar", "-skels", "false", JagtoolTest.beanJar(work).getPath() }));
            JRepository repository = new JRepository("jagadmin", "", "127.0.0.1", port, "rw");
            JPackage bank = repository.getPackage("Bank");
            JComponent teller = bank.getComponent("Teller");
            JCodeGenerator generator = new JCodeGenerator(bank, teller);
            generator.setCORBAIDLCodeBase(work.getPath());
            generator.generateCORBAIDL();
            String idl = new String(Files.readAllBytes(new File(work, "Teller.idl").toPath()));
            assertTrue(idl, idl.contains("module Bank\n{\n\tinterface Teller\n\t{\n\t\tdouble deposit(in string<255> p0, in double p1);\n\t};"));

            // a second interface's methods join the component's one IDL interface
            repository.getModule("Bank").getInterface("Audit").defineIDL("interface Audit { long count(); };");
            teller.addInterface("Bank::Audit");
            repository.save();
            generator.generateCORBAIDL();
            idl = new String(Files.readAllBytes(new File(work, "Teller.idl").toPath()));
            assertTrue(idl, idl.contains("\t\tlong count();\n") && idl.contains("\t\tdouble deposit(")
                && idl.indexOf("interface") == idl.lastIndexOf("interface"));

            // the component's REG file holds the methods of both interfaces
            teller.setComponentProxyUUID("11111111-2222-3333-4444-555555555555");
            teller.setComponentTypeLibProxyUUID("66666666-7777-8888-9999-000000000000");
            new File(work, "jagproxy.dll").createNewFile();
            new JREGGenerator(bank, teller, work.getPath(), work.getPath(), false).generate();
            String reg = new String(Files.readAllBytes(new File(work, "Teller.reg").toPath()));
            assertTrue(reg, reg.contains("\\Methods\\count]") && reg.contains("\\Methods\\deposit]"));
            // each method keeps its own dispatch id, numbered on across the interfaces as in the type library
            assertTrue(reg, reg.contains("\\Methods\\100]\n@= \"deposit\"") && reg.contains("\\Methods\\101]\n@= \"count\""));

            // the package's type library declares the component once, with the methods of both interfaces
            teller.setInterfaceProxyUUID("12121212-3434-5656-7878-909090909090");
            bank.setPackageTypeLibProxyUUID("abababab-cdcd-efef-abab-cdcdcdcdcdcd");
            System.setProperty("JAGUAR", work.getPath());
            try {
                new JTLBGenerator(repository, bank, null, work.getPath(), true).generate();
            } catch (JException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("MIDL.EXE")); // no type library compiler here
            } finally {
                System.clearProperty("JAGUAR");
            }
            String tlbIdl = new String(Files.readAllBytes(new File(work, "Bank.idl").toPath()));
            assertTrue(tlbIdl, tlbIdl.indexOf("coclass") == tlbIdl.lastIndexOf("coclass")
                && tlbIdl.contains("[id(100)] void deposit(") && tlbIdl.contains("[id(101)] void count("));

            // JDBC stubs name the component's version, which the repository does not keep
            generator.setJavaType("SQL");
            generator.setStubCodeBase(work.getPath());
            try {
                generator.generateStubs(1, 1);
                throw new AssertionError("stubs without a version");
            } catch (JException e) {
                assertEquals("Version not found in repository for Component Teller.", e.getMessage());
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void stubsAndSkeletonOfAJavaComponentCompile() throws Exception {
        File work = Files.createTempDirectory("codegen").toFile();
        ManagementHost server = JagtoolTest.startServer(work);
        String port = server.url().substring(server.url().lastIndexOf(':') + 1);
        // the generated IDL includes TabularResults.idl from $JAGUAR/include
        File home = new File(work, "home");
        new File(home, "include").mkdirs();
        for (String idl : new String[] { "TabularResults.idl", "BCD.idl", "MJD.idl" })
            Files.copy(Paths.get("001_com/src/main/idl", idl), new File(home, "include/" + idl).toPath());
        System.setProperty("JAGUAR", home.getPath());
        try {
            JRepository repository = new JRepository("jagadmin", "", "127.0.0.1", port, "rw");
            JPackage bank = new JPackage("Bank", repository);
            new JModule("Bank", repository);
            repository.save();
            // a module nested in Bank is opened in Bank's scope
            JModule branch = repository.getModule("Bank").getNestedModule("Branch");
            assertTrue(branch.getFullName(), branch.isNested() && branch.getFullName().equals("Bank::Branch"));
            repository.getModule("Bank").getInterface("Account").defineIDL(
                "interface Account { void deposit(in string id, in double amount, in long long reference, in short branch); };");
            JComponent account = bank.createComponent("Account");
            account.setJavaClassName("bank.AccountImpl");
            account.setJavaPackageName("bank");
            account.addInterface("Bank::Account");
            repository.save();

            JCodeGenerator generator = new JCodeGenerator(bank, account);
            generator.setCORBAIDLCodeBase(work.getPath());
            // the repository's sized integer types (integer<64>, integer<16>) back to IDL
            generator.generateCORBAIDL();
            String idl = new String(Files.readAllBytes(new File(work, "Account.idl").toPath()));
            assertTrue(idl, idl.contains("void deposit(in string<255> id, in double amount, in long long reference, in short branch);"));
            generator.setJavaType("IDL");
            generator.setStubCodeBase(new File(work, "stubs").getPath());
            generator.generateStubs(1, 3);
            generator.setJavaType("SQL");
            generator.setStubCodeBase(new File(work, "jdbc").getPath());
            generator.generateStubs(1, 3);
            generator.setJavaSkeletonCodeBase(new File(work, "skeleton").getPath());
            generator.generateSkeleton(1, 3);
            File skeleton = new File(work, "skeleton/bank/_sk_Bank_Account.java");
            assertTrue(new String(Files.readAllBytes(skeleton.toPath())).contains("_servant.deposit"));
            // the implementation template beside the skeleton, as the developer would fill it in
            new File(work, "skeleton/bank/AccountImpl.java.new").renameTo(new File(work, "skeleton/bank/AccountImpl.java"));

            // the Java files compile with the project's ORB, the JDBC stubs on their own
            List<String> args = new ArrayList<String>(List.of("-d", new File(work, "classes").getPath(), "-cp", System.getProperty("java.class.path")));
            for (String f : new String[] { "stubs/Bank/Account.java", "stubs/Bank/_st_Account.java", "stubs/Bank/AccountHelper.java",
                "stubs/Bank/AccountHolder.java", "stubs/Bank/AccountOperations.java", "skeleton/bank/_sk_Bank_Account.java",
                "skeleton/bank/AccountImpl.java" })
                args.add(new File(work, f).getPath());
            assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
            assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", new File(work, "jdbc-classes").getPath(),
                "-cp", System.getProperty("java.class.path"), new File(work, "jdbc/Bank/Account.java").getPath(),
                new File(work, "jdbc/Bank/AccountIntf.java").getPath()));
        } finally {
            System.clearProperty("JAGUAR");
            server.stop();
        }
    }
}

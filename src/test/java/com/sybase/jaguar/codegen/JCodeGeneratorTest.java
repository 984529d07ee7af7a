package com.sybase.jaguar.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.management.jagtool.JTConstants;
import com.sybase.jaguar.management.jagtool.JagtoolTest;
import com.sybase.jaguar.management.jagtool.jagtool;
import com.sybase.jaguar.standin.ManagementHost;
import com.sybase.jaguar.util.JException;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The manager's code generator on a component of the application-server stand-in's repository (the
 * bean of src/test/resources/deploy, deployed with jagtool): its CORBA IDL, made from the
 * component's interfaces, methods and parameters.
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
            assertTrue(idl, idl.contains("module Bank\n{\n\tinterface Teller\n\t{\n\t\tvoid deposit(in string<255> p0, in double p1);\n\t};"));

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
}

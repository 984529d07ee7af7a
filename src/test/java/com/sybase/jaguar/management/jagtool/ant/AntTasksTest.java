/*
 * Runs the deploy build file's "all" target in an in-process Ant project against a server started
 * in a temporary folder. Every message at info priority or higher is collected into a log, each
 * line tagged with the name of the task that logged it. The port, bean jar and output folder reach
 * the build file as user properties, which take precedence over properties the file sets itself.
 * After the build, the test checks that the server shut itself down and that a fresh process
 * started on the same home comes up. Only then does it check that the log holds each task's
 * expected line and ends with the shutdown line.
 */
package com.sybase.jaguar.management.jagtool.ant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sybase.jaguar.management.jagtool.JagtoolTest;
import com.sybase.jaguar.standin.ManagementHost;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;

import org.apache.tools.ant.BuildEvent;
import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.Test;

/**
 * src/test/resources/deploy/build.xml, run by the served Ant against the application-server
 * stand-in: connect, deploy, list, props, install, export, remove, restart and shutdown.
 */
public class AntTasksTest {

    @Test
    public void buildFileManagesTheServer() throws Exception {
        // Everything the run writes goes under this fresh temporary folder, including the server's
        // home and the exported Bank.jar.
        File work = Files.createTempDirectory("jagant").toFile();
        ManagementHost server = JagtoolTest.startServer(work);
        final StringBuilder log = new StringBuilder();
        Project project = new Project();
        project.addBuildListener(new DefaultLogger() {
            public void messageLogged(BuildEvent event) {
                // In Ant a lower priority number is more urgent, so this keeps error, warning and
                // info messages and drops verbose and debug ones. A message logged outside any
                // task gets an empty tag, as in "[] text".
                if (event.getPriority() <= Project.MSG_INFO)
                    log.append('[').append(event.getTask() == null ? "" : event.getTask().getTaskName()).append("] ")
                        .append(event.getMessage()).append('\n');
            }
        });
        // init loads Ant's core task and type definitions, so it has to run before the build file
        // is configured and parsed against them.
        project.init();
        // The port is everything after the last colon of the server's URL; a URL ending in ":9000"
        // gives "9000".
        project.setUserProperty("port", server.url().substring(server.url().lastIndexOf(':') + 1));
        project.setUserProperty("jar", JagtoolTest.beanJar(work).getPath());
        project.setUserProperty("out", work.getPath());
        ProjectHelper.configureProject(project, new File("src/test/resources/deploy/build.xml"));
        boolean running = false;
        try {
            project.executeTarget("all");
            // the server stops half a second after it answers the shutdown
            Thread.sleep(2000);
        } finally {
            try {
                // If stop succeeds, the server's ORB was still up after the shutdown target, and
                // the test records it as running. BAD_INV_ORDER leaves running false, which is
                // what the assertion below requires.
                server.stop();
                running = true;
            } catch (org.omg.CORBA.BAD_INV_ORDER e) {
                // its ORB was shut down already
            }
        }
        assertFalse("still running after its shutdown", running);
        // the server starts again from its start on its home, which now holds the deployed bean's classes
        // (in a process of its own: the naming service's names outlive a server in its process)
        Process again = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), ManagementHost.class.getName(), new File(work, "home").getPath())
                .redirectErrorStream(true).start();
        // The child's output is read until its startup line appears; a null line means it exited
        // without printing that line, and the assertion fails. The child is destroyed in finally
        // whether or not it started.
        try (BufferedReader out = new BufferedReader(new InputStreamReader(again.getInputStream()))) {
            String line = out.readLine();
            while (line != null && !line.startsWith("Application server stand-in at"))
                line = out.readLine();
            assertTrue("the server did not start", line != null);
        } finally {
            again.destroy();
        }
        // The whole log is the failure message of each assertion, so a failing check shows
        // everything the build printed.
        String text = log.toString();
        assertTrue(text, text.contains("[jag_connect] Connected to server at 127.0.0.1:"));
        assertTrue(text, text.contains("[jag_props] com.sybase.jaguar.component.ejb.remote bank.Teller\n"));
        assertTrue(text, text.contains("[jag_list] Package Bank Package/Bank.props\n"));
        assertTrue(text, text.contains("[jag_export] Exported Package Bank to file "));
        assertTrue(new File(work, "Bank.jar").isFile());
        assertTrue(text, text.contains("[jag_restart] Restarted Server Jaguar\n"));
        // endsWith requires the shutdown line to be the last info message of the whole build.
        assertTrue(text, text.endsWith("[jag_shutdown] Shutdown Server Jaguar\n"));
        assertEquals("shutdown", server.getStatus());
    }
}

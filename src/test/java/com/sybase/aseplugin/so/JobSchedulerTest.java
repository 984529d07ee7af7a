/*
 * Integration tests that start the plug-in against a console, connect once to a server on port
 * 5000 and drive the job scheduler's server objects end to end. The shared helpers create a job,
 * then a schedule, then a scheduled job of the two, and each reads its item back from the folder's
 * list, because the later steps need the ids the server assigned. endedRun polls the run history
 * until the job's run leaves state R2. The connection and the JS_LOOP remote server are class-wide
 * state, set up before all tests and dropped after them. Each test drops what it made, because
 * later tests find items by name or take the first listed scheduled job.
 */
package com.sybase.aseplugin.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.aseplugin.ASEPlugin;
import com.sybase.aseplugin.bo.ASEBasePage2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.wiz.JSWizBOPages;
import com.sybase.aseplugin.bo.wiz.JobWizard;
import com.sybase.aseplugin.go.wiz.JSWizGOJobCmdPage;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASConnectionTest;
import com.sybase.central.SCPageController;
import com.sybase.central.viewer.PropertiesProfile;
import com.sybase.central.viewer.Viewer;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JFrame;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The job scheduler's jobs, schedules, scheduled jobs, runs and administration, as the wizards,
 * property sheets and commands of the Scheduled Jobs folder drive them.
 */
public class JobSchedulerTest {
    /**
     * A temporary folder for the whole class holds the plug-in's profile file and serves as its
     * root path; the rule deletes it after the last test.
     */
    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    /**
     * Shared by every test and helper; it is opened in connect and closed only in disconnect, so
     * no test may close it.
     */
    private static ASConnection conn;

    /** The plug-in started as the console starts it: the console's log receives the commands' output. */
    public static void startPlugin(TemporaryFolder dir) throws Exception {
        Viewer console = new Viewer();
        ASEPlugin plugin = new ASEPlugin();
        // Both calls take the same console frame, and initialize runs before startup.
        plugin.initialize(console.getViewerFrame(), console);
        // The profile is backed by a new file in the folder, and the lambda gives the folder's
        // path; each call makes another file, so two startups on one folder get distinct profiles.
        plugin.startup(console.getViewerFrame(), new PropertiesProfile(dir.newFile()), () -> dir.getRoot().getPath());
    }

    @BeforeClass
    public static void connect() throws Exception {
        startPlugin(dir);
        conn = ASConnectionTest.connect(5000, "sa", "sapass");
        // the job scheduler runs jobs on the servers added as ASEnterprise: this server itself
        new RemoteServerSO(conn).addRemoteServer("JS_LOOP", "TESTSRV", "ASEnterprise");
    }

    @AfterClass
    public static void disconnect() throws Exception {
        // This runs after all tests, so JS_LOOP stays registered for every scheduled job the tests
        // create.
        new RemoteServerSO(conn, "JS_LOOP").findObject().remove();
        conn.close();
    }

    /**
     * Every element must implement SOItemInterface or the cast throws; the names feed membership
     * checks and failure messages.
     */
    private static List<String> names(List items) {
        List<String> out = new ArrayList<>();
        for (Object o : items)
            out.add(((SOItemInterface) o).getName());
        return out;
    }

    /** The folder's item of the given name. */
    private static JSBaseSO listed(List items, String name) {
        // A linear scan in which the first match wins on duplicate names; a miss fails the test
        // and lists the names that were found.
        for (Object o : items)
            if (((JSBaseSO) o).getName().equals(name))
                return (JSBaseSO) o;
        throw new AssertionError("no " + name + " in " + names(items));
    }

    /** A job as the job wizard fills it (name, description and SQL text), as the Jobs folder lists it. */
    private static JobSO job(String name, String sql) throws SQLException {
        // The job is filled and created through a fresh Jobs folder, then looked up by name, so
        // the caller gets the object as the folder reads it back, including column 0, which
        // scheduledJob uses as the job id.
        JobSO job = new JobSO(conn, new JobsCtrSO(conn));
        job.setName(name);
        job.setColumn(1, name);
        job.setDescription("made by a test");
        job.setJobSQLText(sql);
        job.create();
        return (JobSO) listed(new JobsCtrSO(conn).open(0, null), name);
    }

    /** A schedule as the schedule wizard fills it (every minute between 00:00 and 23:59, from tomorrow), as its folder lists it. */
    private static ScheduleSO schedule(String name) throws SQLException {
        ScheduleSO s = new ScheduleSO(conn, name);
        s.setColumn(1, name);
        // 86400000 ms is 24 × 60 × 60 × 1000, one day, so the schedule begins no earlier than
        // tomorrow and the tests start their runs with runnow.
        Date tomorrow = new Date(System.currentTimeMillis() + 86400000L);
        s.setStartDate(tomorrow);
        // The deprecated Date(year, month, day, hour, minute) constructor takes getYear's
        // year-minus-1900 and zero-based month back unchanged, which gives tomorrow at 00:00 local
        // time; the end time is 23:59 on that day.
        s.setStartTime(new Date(tomorrow.getYear(), tomorrow.getMonth(), tomorrow.getDate(), 0, 0));
        s.setEndTime(new Date(tomorrow.getYear(), tomorrow.getMonth(), tomorrow.getDate(), 23, 59));
        s.setInterval(1);
        // The schedule is stored with the unit "minutes", but the first test reads it back as "m".
        s.setUnits("minutes");
        s.create();
        return (ScheduleSO) listed(new SchedulesCtrSO(conn).open(0, null), name);
    }

    /** A scheduled job of the two, as the scheduled-job wizard creates it, found again in the folder's list. */
    private static ScheduledJobSO scheduledJob(JobSO job, ScheduleSO sched) throws SQLException {
        ScheduledJobSO sj = new ScheduledJobSO(conn, job.getName(), job);
        sj.setSchedSO(sched);
        // Both ids come from column 0 of the objects read back from the folders, which is why
        // job() and schedule() return those and not the wizard objects.
        sj.setJobID(job.getColumn(0));
        sj.setScheduleID(sched.getColumn(0));
        // TESTSRV is the physical name added as JS_LOOP in connect; the assertion fails early if
        // the wizard would not offer it.
        assertTrue(new ScheduledJobSO(conn).getPossibleServerNames().contains("TESTSRV"));
        sj.setServer("TESTSRV");
        sj.create();
        // This folder is opened with 1 where the others use 0; the match is on the job name, so it
        // assumes one scheduled job per job.
        for (Object o : new ScheduledJobsCtrSO(conn).open(1, null))
            if (((ScheduledJobSO) o).getJobName().equals(job.getName()))
                return (ScheduledJobSO) o;
        throw new AssertionError("no scheduled job of " + job.getName());
    }

    /** The run of a scheduled job in the history once it has ended. */
    private static JobHistorySO endedRun(String jobName) throws Exception {
        // It polls at most 100 times with a 100 ms sleep between passes, about ten seconds plus
        // query time, and returns the first history entry of the job whose state is not R2.
        for (int i = 0; i < 100; i++) {
            for (Object o : new JobHistoriesCtrSO(conn).open(0, null)) {
                JobHistorySO run = (JobHistorySO) o;
                if (run.getJobName().equals(jobName) && !run.getState().equals("R2"))
                    return run;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no ended run of " + jobName);
    }

    @Test
    public void jobsSchedulesAndScheduledJobsAreCreatedListedChangedAndDropped() throws Exception {
        // A double-quoted print string with a format placeholder and the run id; the assertion
        // below shows the stored text comes back with its quotes unchanged.
        String text = "select count(*) from testdb..orders\nprint \"status @name='%1!'\", @js_runid";
        JobSO job = job("js_count", text);
        assertEquals("made by a test", job.getDescription());
        assertEquals("the text keeps its quotes", text, job.getSQL());
        try {
            // The duplicate create throws inside the helper before its lookup, so no second item
            // is listed.
            job("js_count", "select 1");
            fail("a second job of the same name");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("already exists"));
        }
        // The copy is a separate job and must be dropped on its own at the end.
        job.copy("js_count_copy");
        assertTrue(names(new JobsCtrSO(conn).open(0, null)).contains("js_count_copy"));

        ScheduleSO sched = schedule("js_minutely");
        assertEquals(1, sched.getInterval());
        assertEquals("m", sched.getUnits());

        ScheduledJobSO sj = scheduledJob(job, sched);
        assertEquals("TESTSRV", sj.getServer());
        assertTrue(sj.getEnabled());
        assertNotNull("the next run follows from the schedule", sj.getNextExec());
        sj.enable(false);
        sj.setTimeout(5);
        // enable and setTimeout only change the object; update(8) writes the changes, and a fresh
        // read from the folder shows the stored values.
        sj.update(8);
        // Taking element 0 relies on this scheduled job being the only one listed at this point.
        ScheduledJobSO changed = (ScheduledJobSO) new ScheduledJobsCtrSO(conn).open(1, null).get(0);
        assertFalse(changed.getEnabled());
        assertEquals(5, changed.getTimeout());

        try {
            // A job that still has a scheduled job is refused, so the order is: scheduled job,
            // then the job and its copy, then the schedule.
            job.remove();
            fail("a scheduled job's job was dropped");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("drop its scheduled jobs first"));
        }
        changed.remove();
        job.remove();
        ((JobSO) listed(new JobsCtrSO(conn).open(0, null), "js_count_copy")).remove();
        sched.remove();
        // The folders are checked empty so that tests taking the first listed entry see only their
        // own items.
        assertTrue(new ScheduledJobsCtrSO(conn).open(1, null).isEmpty());
        assertFalse(names(new JobsCtrSO(conn).open(0, null)).contains("js_count"));
    }

    @Test
    public void runNowKeepsTheRunAndItsOutputAndThePurgeRemovesThem() throws Exception {
        JobSO job = job("js_big_orders", "select customer, amount from testdb..orders where amount > 100\n"
                + "print \"ase_js_cmd: sp_sjobsetstatus @name='%1!', @option='exit_code=1, user_code=0'\", @js_runid");
        ScheduledJobSO sj = scheduledJob(job, schedule("js_later"));
        sj.runnow();
        JobHistorySO run = endedRun("js_big_orders");
        // endedRun only ensures a state other than R2; this pins the finished run to C2.
        assertEquals("C2", run.getState());
        assertEquals("1", run.getExitCode());
        String output = run.getJobOutput();
        // The expected rows and row count depend on the data in testdb..orders.
        assertTrue(output, output.contains("Acme 120.50\nInitech 310.25\n(2 rows affected)"));

        // Built with an empty name, the object serves only to purge; it counts one matching run
        // before create and none after it.
        JobHistorySO purge = new JobHistorySO(conn, "");
        purge.setPurgeByName(true);
        purge.setPurgeName("js_big_orders");
        assertEquals(1, purge.getPurgeCount());
        purge.create();
        assertEquals(0, purge.getPurgeCount());
        sj.remove();
    }

    @Test
    public void aRunningJobIsTerminatedAndAFailedOneReportsItsError() throws Exception {
        // A one-minute waitfor keeps the run going long enough to be terminated, well beyond
        // endedRun's roughly ten seconds of polling.
        ScheduledJobSO sj = scheduledJob(job("js_slow", "waitfor delay '00:01:00'"), schedule("js_slow_sched"));
        sj.runnow();
        ScheduledJobSO running = null;
        // The scheduled job is read back after runnow and the last entry with the name is kept; if
        // none matched, running stays null and canTerminate throws.
        for (Object o : new ScheduledJobsCtrSO(conn).open(1, null))
            if (((ScheduledJobSO) o).getJobName().equals("js_slow"))
                running = (ScheduledJobSO) o;
        assertTrue(running.canTerminate());
        running.terminate();
        // A terminated run ends in T2, and a second terminate is refused because no run is active.
        assertEquals("T2", endedRun("js_slow").getState());
        try {
            running.terminate();
            fail("a job that does not run was terminated");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("not running"));
        }
        sj.remove();

        // A query on a missing table makes the run fail with exit code 2 and a short message that
        // mentions errors.
        ScheduledJobSO failing = scheduledJob(job("js_failing", "select * from testdb..no_such_table"), schedule("js_failing_sched"));
        failing.runnow();
        JobHistorySO run = endedRun("js_failing");
        assertEquals("2", run.getExitCode());
        assertTrue(run.getShortMessage(), run.getShortMessage().contains("errors"));
        failing.remove();
    }

    @Test
    public void theAdministratorStopsAndStartsTheTaskAndSetsItsOptions() throws Exception {
        JobSchedulerAdminSO admin = new JobSchedulerAdminSO(conn);
        // The task must already be running; stopTask and startTask each take effect before the
        // next isTaskRunning check.
        assertTrue(admin.isTaskRunning());
        admin.stopTask();
        assertFalse(admin.isTaskRunning());
        admin.startTask();
        assertTrue(admin.isTaskRunning());
        admin.setMaxOutputSize(1000);
        assertEquals(1000, admin.getMaxOutputSize());
        // Only the value 1000 is checked; 32768 is what the option is left at for later use.
        admin.setMaxOutputSize(32768);
    }

    /** The server properties' Job Scheduler Server page registers the server named there (at OK, before the other pages). */
    @Test
    public void theServerRegistersItsJobSchedulerServer() throws Exception {
        ServerSO server = new ServerSO(conn, conn.getConnectionInfo(), "TESTSRV", null, null);
        // A new RegisteredJSSO is made after update and again after unregister to read the stored
        // registration back from the server.
        RegisteredJSSO page = new RegisteredJSSO(conn, server);
        assertFalse(page.isRegistered());
        page.setJSServerName("TESTSRV");
        page.setJSMachineName("localhost");
        page.setJSServerPort(5000);
        page.update();
        RegisteredJSSO shown = new RegisteredJSSO(conn, server);
        assertTrue(shown.isRegistered());
        assertEquals("TESTSRV", shown.getJSServerName());
        assertEquals(5000, shown.getJSServerPort());
        // unregister takes the same server name, machine and port that were registered.
        shown.unregister("TESTSRV", "localhost", 5000);
        assertFalse(new RegisteredJSSO(conn, server).isRegistered());
    }

    @Test
    public void aLoginWithoutTheRolesOrOutsideSybmgmtdbIsRefused() throws Exception {
        ScheduledJobsCtrSO folder = new ScheduledJobsCtrSO(conn);
        assertTrue(folder.isSchedulerInstalled());
        // As sa the scheduler shows as installed, with js_admin_role as the highest authorization.
        assertEquals("js_admin_role", folder.getMaxAuthorization());
        // testuser has no scheduler role, and isSybmgmtdbUser must throw with a message naming
        // that login; the finally block closes this second connection either way.
        ASConnection user = ASConnectionTest.connect(5000, "testuser", "testpass");
        try {
            ScheduledJobsCtrSO theirs = new ScheduledJobsCtrSO(user);
            assertFalse(theirs.isJSAuthorized());
            theirs.isSybmgmtdbUser();
            fail("testuser is no user of sybmgmtdb");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("testuser"));
        } finally {
            user.close();
        }
    }
    @Test
    public void aWizardsSqlIsScheduledAsAJobOfTheJobScheduler() throws Exception {
        // the remote job scheduling wizard takes the SQL a wizard would send and the job scheduler's server
        RemoteJobSchedulingSO rjs = new RemoteJobSchedulingSO(conn, conn, "RJSInterface",
                "USE master\ngo\nexec sp_addserver 'RJS_ONE', ASEnterprise, 'TESTSRV'\ngo", "TESTSRV");
        // The scheduling object owns its job and schedule; only names and the start are filled
        // before create writes all three.
        JobSO job = rjs.getScheduledJobSO().getJobSO();
        job.setName("rjs_job");
        job.setColumn(1, "rjs_job");
        ScheduleSO sched = rjs.getScheduledJobSO().getScheduleSO();
        sched.setColumn(1, "rjs_sched");
        Date tomorrow = new Date(System.currentTimeMillis() + 86400000L);
        sched.setStartDate(tomorrow);
        sched.setStartTime(new Date(tomorrow.getYear(), tomorrow.getMonth(), tomorrow.getDate(), 0, 0));
        rjs.create();
        ScheduledJobSO sj = null;
        for (Object o : new ScheduledJobsCtrSO(conn).open(1, null))
            if (((ScheduledJobSO) o).getJobName().equals("rjs_job"))
                sj = (ScheduledJobSO) o;
        assertEquals("TESTSRV", sj.getServer());
        sj.runnow();
        String output = endedRun("rjs_job").getJobOutput();
        assertTrue(output, output.contains("Adding server 'RJS_ONE', physical name 'TESTSRV'."));
        // The run added RJS_ONE, so it is dropped here, and then the scheduled job, the job and
        // the schedule are dropped by name.
        new RemoteServerSO(conn, "RJS_ONE").findObject().remove();
        sj.remove();
        listed(new JobsCtrSO(conn).open(0, null), "rjs_job").remove();
        listed(new SchedulesCtrSO(conn).open(0, null), "rjs_sched").remove();
    }
    @Test
    public void aJobMadeFromATemplateRunsItsCommandWithTheValuesGiven() throws Exception {
        // Takes the first template of the Databases group, so the order of the vector decides
        // which template is tested.
        JobTemplateSO template = (JobTemplateSO) ((java.util.Vector) new JobTemplateCtrSO(conn).getTemplateSOsByGroup().get("Databases")).get(0);
        assertEquals("Set a database option", template.getColumn(1));
        java.util.Vector parms = template.getParmPropArray();
        // The answers below are positional, one per parameter in this vector's order, and optname
        // is the second.
        assertEquals("optname", ((java.util.Properties) parms.get(1)).getProperty("template.parameter.name"));
        // the template wizard's answers, as its summary page turns them into the job's text
        StringBuffer[] answers = { new StringBuffer("testdb"), new StringBuffer("ddl in tran"), new StringBuffer("true") };
        String text = new com.sybase.aseplugin.util.Template2JobConvertor().convertTemplate(template.getTemplateProperties(), parms,
                answers, template.getColumn(1), template.getColumn(2), template.getColumn(0));
        // The converted text assigns the answers to the parameter variables and ends with the exec
        // that uses them.
        assertTrue(text, text.contains("@optname = 'ddl in tran'") && text.endsWith("exec sp_dboption @dbname, @optname, @optvalue"));
        ScheduledJobSO sj = scheduledJob(job("tmpl_ddl", text), schedule("tmpl_sched"));
        sj.runnow();
        assertTrue(endedRun("tmpl_ddl").getJobOutput().contains("'ddl in tran' turned ON for database 'testdb'"));
        // The option the job turned on is turned off again so that testdb is left unchanged.
        conn.executeCommand("exec sp_dboption testdb, 'ddl in tran', false");
        sj.remove();
        listed(new JobsCtrSO(conn).open(0, null), "tmpl_ddl").remove();
        listed(new SchedulesCtrSO(conn).open(0, null), "tmpl_sched").remove();
    }

    /** The job wizards' command page checks the status of the text's last exec, in that exec's batch. */
    @Test
    public void theJobWizardChecksTheStatusOfTheLastExecOfTheText() throws Exception {
        // No connection and no folder: column 9 holds the text the command page reads.
        JobSO job = new JobSO(null, (JobsCtrSO) null);
        job.setColumn(9, "exec sp_addlogin 'hugo', 'secret1'\nexec sp_adduser 'hugo'\ngo");
        // the wizard outside the console's tree, with the remote job scheduling pages, which need no
        // connection for the text
        JobWizard wizard = new JobWizard(job, null) {
            // The override supplies the scheduler server name, so the wizard needs no console
            // tree.
            public String getJSServerName() {
                return "TESTSRV";
            }
        };
        wizard.setDialogSupport(Support.createDialogSupport(new JFrame()));
        // Element 1 of the remote scheduling pages is the command page, and enableComponents
        // builds its command from the job's text.
        SCPageController page = JSWizBOPages.getRemoteSchedulingPages(wizard, null, true)[1];
        ((ASEBasePage2) page).enableComponents();
        String cmd = ((JSWizGOJobCmdPage) page.getJPanel()).getCmd();
        String nl = System.getProperty("line.separator");
        // Only the last exec before go is rewritten: a declare of @user_code comes first, ended by
        // the platform line separator, and the exec then stores its return status in @user_code;
        // the text's own newlines stay \n.
        assertTrue(cmd, cmd.startsWith("exec sp_addlogin 'hugo', 'secret1'\ndeclare @user_code int" + nl
                + "exec @user_code = sp_adduser 'hugo'\n"));
    }

    /** A template without parameters: its job's text declares and sets no variables, and runs. */
    @Test
    public void aJobMadeFromATemplateWithoutParametersRuns() throws Exception {
        // Adds a template row with id 99 and no parameters directly, and the finally block deletes
        // it whether or not the test passes.
        conn.executeCommand("insert into sybmgmtdb.js_templates values (99, 'Who', '1.0', 'Lists the processes', 'sa', '2026-01-01 00:00:00', 'Processes', 'en',"
                + " '<template><name>Who</name><version>1.0</version><group>Processes</group><jobType>SQL</jobType>"
                + "<command><text>exec sp_who</text></command></template>')");
        try {
            JobTemplateSO template = (JobTemplateSO) ((java.util.Vector) new JobTemplateCtrSO(conn).getTemplateSOsByGroup().get("Processes")).get(0);
            String text = new com.sybase.aseplugin.util.Template2JobConvertor().convertTemplate(template.getTemplateProperties(),
                    template.getParmPropArray(), new StringBuffer[0], template.getColumn(1), template.getColumn(2), template.getColumn(0));
            ScheduledJobSO sj = scheduledJob(job("tmpl_who", text), schedule("tmpl_who_sched"));
            sj.runnow();
            String output = endedRun("tmpl_who").getJobOutput();
            // Output with no server message line shows that the text, with no variables, ran
            // without errors.
            assertTrue(output, !output.contains("Msg "));
            sj.remove();
            listed(new JobsCtrSO(conn).open(0, null), "tmpl_who").remove();
            listed(new SchedulesCtrSO(conn).open(0, null), "tmpl_who_sched").remove();
        } finally {
            conn.executeCommand("delete from sybmgmtdb.js_templates where jtid = 99");
        }
    }
}

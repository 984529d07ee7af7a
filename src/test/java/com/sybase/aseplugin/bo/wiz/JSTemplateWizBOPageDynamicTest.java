/*
 * Builds a job template's dynamic parameter page against a live server and checks that a parameter
 * typed as a single-choice SQL list fills its on-screen list with the rows its query returns. The
 * test starts a console over a temporary folder and opens a connection on port 5000. It gives an
 * anonymous template one parameter and builds the page through a wizard. Only then does it hand
 * the template the connection and call init. It reads the resulting panel's list model, and the
 * finally block closes the connection and stops the console even when an assertion fails.
 */
package com.sybase.aseplugin.bo.wiz;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sybase.aseplugin.Console;
import com.sybase.aseplugin.go.wiz.JobTemplateWizGOPageDynamic;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASConnectionTest;
import com.sybase.aseplugin.so.JobTemplateSO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A job template's parameter page, as the template wizard builds it for a parameter. */
public class JSTemplateWizBOPageDynamicTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void anSqlListParameterListsWhatItsQueryReturns() throws Exception {
        // The console is rooted in the rule's temporary folder, which JUnit creates before the
        // test and deletes after it.
        Console console = new Console(dir.getRoot());
        ASConnection conn = ASConnectionTest.connect(5000, "sa", "sapass");
        try {
            // a template with one parameter whose type names an SQL list and, after the colon, its query
            JobTemplateSO template = new JobTemplateSO(null) {
                public Properties getTemplateProperties() {
                    // Empty template properties, so whatever the page shows comes only from the
                    // parameter vector below.
                    return new Properties();
                }

                public Vector getParmPropArray() {
                    Properties parm = new Properties();
                    parm.setProperty("template.parameter.guiDataType.gtype",
                                     "ListSingleSQL:select name from master.dbo.sysdatabases");
                    // A one-element vector, so the page built next has exactly this parameter to
                    // draw.
                    return new Vector(Arrays.asList(parm));
                }
            };
            // the page is built outside the console's tree, so the template gets its connection afterwards
            JSTemplateWizBOPageDynamic page = new JSTemplateWizBOPageDynamic(
                    new JobTemplateWizard(template, null, null, new StringBuffer()), 0);
            // The connection is set after construction but before init, the call after which the
            // list is expected to be filled.
            template.setConnection(conn);
            page.init();
            JobTemplateWizGOPageDynamic go = (JobTemplateWizGOPageDynamic) page.getJPanel();
            assertNotNull("no list shown", go._userList);
            List<Object> names = new ArrayList<>();
            // Every row of the list model is copied out, so the containment check and the failure
            // message, which prints the whole list, cover all of them.
            for (int i = 0; i < go._userList.getModel().getSize(); i++)
                names.add(go._userList.getModel().getElementAt(i));
            // The query reads the server's database names, so the database this suite works in
            // must be among them.
            assertTrue(names.toString(), names.contains("testdb"));
        } finally {
            conn.close();
            console.stop();
        }
    }
}

/*
 * Starts one ManagementHost for the class and drives DeployWizard and ExportWizard by pressing
 * their buttons on the Swing event thread. find walks a component tree for a widget of a given
 * type, optionally matched by button or label text. click presses a button from the event thread
 * and waits; answer polls every window for a showing JBaseDialog, reads its message and dismisses
 * it; finished polls a wizard until its Close button is enabled and returns the status text. The
 * test gives a missing jar and expects a refusal, deploys the bean jar and checks the repository
 * file, then exports package Bank into a new folder.
 */
package com.sybase.jaguar.management;

import static org.junit.Assert.assertTrue;

import com.sybase.jaguar.management.common.JBaseDialog;
import com.sybase.jaguar.management.common.JMultiLineLabel;
import com.sybase.jaguar.management.deploytool.DeployModel;
import com.sybase.jaguar.management.deploytool.DeployWizard;
import com.sybase.jaguar.management.exporttool.ExportModel;
import com.sybase.jaguar.management.exporttool.ExportWizard;
import com.sybase.jaguar.management.jagtool.JagtoolTest;
import com.sybase.jaguar.standin.ManagementHost;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The deployment and export wizards, made as DeployTool and ExportTool make them, filled in and
 * stepped through with their buttons (under a display) against the application-server stand-in.
 */
public class WizardsTest {

    private static ManagementHost server;
    private static File work;
    private static String port;

    @BeforeClass
    public static void start() throws Exception {
        work = Files.createTempDirectory("wizards").toFile();
        server = JagtoolTest.startServer(work);
        port = server.url().substring(server.url().lastIndexOf(':') + 1);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /**
     * Depth-first search that returns the first match in component order. A null text matches any
     * component of the type; otherwise the text is compared with a button's or label's text, and
     * any other component yields null, so it never matches a non-null text.
     */
    private static <T extends Component> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(child instanceof AbstractButton
                ? ((AbstractButton) child).getText() : child instanceof JLabel ? ((JLabel) child).getText() : null)))
                return type.cast(child);
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    private static void click(Window w, String button) throws Exception {
        AbstractButton b = find(w, AbstractButton.class, button);
        // invokeLater is used instead of invokeAndWait because the click may open a modal dialog,
        // which would block the test thread until the dialog closed. The fixed 300 ms sleep gives
        // the event thread time to act and is not a true synchronisation.
        SwingUtilities.invokeLater(b::doClick);
        Thread.sleep(300);
    }

    /** The text of the first message dialog that opens, which is then closed with its button. */
    private static String answer(String button) throws Exception {
        // Up to 100 rounds 100 ms apart, about 10 s in all. The sleep sits in the loop's update
        // part, so the first check happens at once.
        for (int i = 0; i < 100; i++, Thread.sleep(100))
            for (Window w : Window.getWindows()) {
                // Only showing JBaseDialogs that hold a JMultiLineLabel and the requested button
                // count, which keeps the wizard window itself from matching.
                JMultiLineLabel text = w instanceof JBaseDialog && w.isShowing() ? find(w, JMultiLineLabel.class, null) : null;
                if (text != null && find(w, AbstractButton.class, button) != null) {
                    click(w, button);
                    // The label's text is still readable after the click is queued, because the
                    // label object stays reachable.
                    return text.getText();
                }
            }
        throw new AssertionError("no dialog with " + button);
    }

    /** The status page's text, once its Close button is offered. */
    private static String finished(Window wizard) throws Exception {
        // Up to 300 rounds 100 ms apart, about 30 s, for the Close button to appear and become
        // enabled.
        for (int i = 0; i < 300; i++, Thread.sleep(100))
            if (find(wizard, AbstractButton.class, "Close") != null && find(wizard, AbstractButton.class, "Close").isEnabled())
                return find(wizard, JTextArea.class, null).getText();
        throw new AssertionError("the wizard did not finish");
    }

    @Test
    public void deployWizardDeploysABeanJarAndRefusesAMissingFile() throws Exception {
        DeployModel model = new DeployModel();
        model.setRunStandalone(true);
        model.setHostName("127.0.0.1");
        model.setPort(port);
        model.setUserName("jagadmin");
        model.setDeployType(DeployModel.JAR_DEPLOY_TYPE);
        DeployWizard wizard = new DeployWizard(new Frame(), model);
        // The wizard is shown from the event thread, and the 1 s sleep gives it time to appear
        // before find walks its components.
        SwingUtilities.invokeLater(() -> wizard.setVisible(true));
        Thread.sleep(1000);
        JTextComponent file = find(wizard, JTextField.class, null);
        // invokeAndWait sets the text on the event thread and returns only when that is done, so
        // the following Next press sees the missing path.
        SwingUtilities.invokeAndWait(() -> file.setText(new File(work, "missing.jar").getPath()));
        click(wizard, "Next >");
        String message = answer("OK");
        assertTrue(message, message.contains("missing.jar' does not exist"));

        File jar = JagtoolTest.beanJar(work);
        SwingUtilities.invokeAndWait(() -> {
            file.setText(jar.getPath());
            // Unticking this box matches jagtool's -skels false, so only the repository entries
            // are made.
            find(wizard, JCheckBox.class, "Automatically generate EJB stubs and skeletons:").setSelected(false);
        });
        // Two Next presses move from the file page to the status page, where the deployment runs.
        click(wizard, "Next >");
        click(wizard, "Next >");
        String status = finished(wizard);
        // endsWith checks that the success line is the final text shown.
        assertTrue(status, status.contains("Deployed EJB Teller") && status.endsWith("Deployment Successful\n"));
        // The deploy writes the component's props file under the server home's
        // Repository/Component/Bank folder.
        assertTrue(new File(work, "home/Repository/Component/Bank/Teller.props").isFile());
        click(wizard, "Close");

        ExportModel export = new ExportModel();
        export.setHostName("127.0.0.1");
        export.setPort(port);
        export.setUserName("jagadmin");
        export.setPassword("");
        export.setExportType(ExportModel.JAR_EXPORT_TYPE);
        export.setObjectName("Bank");
        ExportWizard exportWizard = new ExportWizard(new Frame(), export);
        SwingUtilities.invokeLater(() -> exportWizard.setVisible(true));
        Thread.sleep(1000);
        File dir = new File(work, "exported");
        SwingUtilities.invokeAndWait(() -> find(exportWizard, JTextField.class, null).setText(dir.getPath()));
        click(exportWizard, "Next >");
        // The wizard asks about the missing folder, and Yes lets the export go on; Bank.jar later
        // exists there, so the folder was created.
        message = answer("Yes");
        assertTrue(message, message.contains("exported' does not exist"));
        status = finished(exportWizard);
        assertTrue(status, status.contains("Package Bank was successfully exported to file"));
        assertTrue(new File(dir, "Bank.jar").isFile());
        click(exportWizard, "Close");
    }
}

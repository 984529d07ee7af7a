package com.sybase.ase.sdcadmin.util;

import com.sybase.ase.sdcadmin.lang.IResourceConstants;
import com.sybase.ase.sdcadmin.quorum.Quorum;
import com.sybase.ase.sdcadmin.quorum.QuorumCluster;
import com.sybase.ase.sdcadmin.quorum.QuorumInstance;
import com.sybase.ase.sdcadmin.quorum.QuorumStatus;

import java.io.File;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Thread class to execute the ASE start command.
 * Logs the cluster output to the user
 */
public class AseRunner extends Thread implements IResourceConstants {

    private static Log log = LogFactory.getLog(AseRunner.class);


    /**
     * Result
     */
    private boolean succeeded = false;

    /**
     * The ASE boot command, including all parameters.
     */
    private String command;

    /**
     * Synchronization monitor passed in by caller.
     */
    private Object monitor;

    /**
     * The resource bundle for error messages
     */
    private ResourceBundle resourceBundle;

    /**
     * Environment variables passed by SDC.
     */
    private String[] envp = null;

    /**
     * Name of cluster the instance belongs to
     */
    private String clusterName = null;

    /**
     * Name of cluster instance to start
     */
    private String instanceName = null;

    /**
     * Instance ID (1, 2, 3, etc)
     */
    private int instanceId = 0;

    /**
     * ASE Home directory.
     */
    private File aseHomeDir = null;

    /**
     * The SYBASE environment.
     */
    private File sybaseHomeDir = null;

    /**
     * Name of the quorum device
     */
    private File quorumDevice = null;

    /**
     * Name of the master device
     */
    private File masterDevice = null;

    /**
     * Username for the shell command
     */
    private String username = null;

    /**
     * Password for the shell command
     */
    private char[] password = null;

    /**
     * Quorum device object
     */
    private Quorum quorum = null;

    /**
     * Quorum cluster object
     */
    private QuorumCluster quorumCluster = null;

    /**
     * QuorumInstance for this Runner object.
     */
    private QuorumInstance quorumInstance = null;

    /**
     * Number of times to check if the quorum status is running.
     */
    private int retries = 6;

    /**
     * Number of seconds before re-checking if the cluster is up.
     */
    private int interval = 10;

    /**
     * Message output object to log info to the logger.
     */
    private Message message = null;


    /**
     * Creates a new <code>AseRunner</code> thread object
     * @param message  The caller's message object so we can output messages to the user.
     * @param name     The name of the thread
     * @param monitor  The synchronization monitor object
     * @param bundle  The resource bundle for error messages
     */
    public AseRunner(Message message, String name, Object monitor, ResourceBundle bundle) {
        // The thread name is the only parameter passed to the superclass. The remaining fields
        // must be set through setters before start().
        super(name);

        // Save parameters
        this.message = message;
        this.monitor = monitor;
        this.resourceBundle = bundle;
    }


    /**
     * The execution of the thread.
     * Firsts forks off a shell to run the ASE boot command.
     * Then looks for messages from the ASE server in the quorum device to determine
     * if startup was successful and then log the status to message output.
     */
    public void run() {
        // Stays null only when the command is refused or exec throws. Both of those paths return
        // before the process is used.
        Process process = null;

        try {
            log.debug(FileUtil.removeControlCharacter("Executing " + command));

            // Refuse to run a command that fails the command routine check.
            if (! ShellCommand.isInCommandRoutine(ShellCommand.parseCommandWithoutArgs(command), null)) {
                // Callers waiting on the monitor must still be woken when nothing is run. A
                // refused command reports failure.
                this.succeeded = false;
                notifyCaller();
                return;
            }

            // Execute the command to start the cluster instance.
            process = Runtime.getRuntime().exec(command, envp, sybaseHomeDir);

        } catch (Exception e) {
            // The caller is notified here too, so a failed exec never leaves it waiting on the
            // monitor.
            log.error("Failed to execute " + command + ". " + e.getMessage());
            this.succeeded = false;
            notifyCaller();
            return;

        }

        // Retrieve the message from process's output and error stream in a separate thread.
        ProcessLogThread logThread = new ProcessLogThread(this.message, this.resourceBundle,
                "ASERunnerLogThread", process);
        // Draining the process output in parallel keeps the child from stalling on a full pipe
        // buffer while this thread sleeps and polls.
        logThread.start();

        // Records whether any state other than Down (6) has been seen. A Down read before that
        // point only means the quorum has not been written yet.
        boolean starting = false;

        // This first wait comes before any poll. With the defaults (interval 10, retries 6), the
        // total wait is 10 s here plus 5 sleeps of 10 s in the loop, about 60 s.
        try {
            // Sleep $interval seconds to for server to get ready to write in quorum.
             Thread.sleep (interval * 1000);
        } 
        catch ( Exception e ) {
            // An interruption during the first wait is only logged, and polling still goes ahead.
            log.debug(e);
        }

        // Poll the quorum for this instance's status.
        quorum.setConservative(false);

        
        // When retries is 0 or less, the loop never runs and the caller is notified of failure
        // right after the first wait.
        for ( int i = 0; i < retries; i++ ) {
            // Any exception other than InterruptedException skips this iteration's sleep. A
            // failing read therefore uses up a retry at once.
            try {
                // Get the list of status.
                QuorumStatus status = this.quorum.getQuorumStatus();
                // instanceId is 1-based and the status arrays are 0-based, so instance 1 reads
                // index 0.
                int instanceStatus = status.getInstanceStatus()[this.instanceId-1];
                // The status strings use the same indexing as the status codes. The bundle turns
                // each one into text for the user.
                String statusString = status.getStatusStrings(resourceBundle)[this.instanceId-1];
                
                // If the instance status is 'Up' (4), the start succeeded.
                if ( instanceStatus == 4 ) { 
                	// 4 is the position of the "up" key and 6 the position of the "down" key in
                	// ISdConstants.CLUSTER_STATES_RESOURCE_KEYS.
                	this.succeeded = true;
                	// The log thread is stopped before the caller is woken, so the caller does not
                	// race the output of the start.
                	logThread.setDone();
                	notifyCaller();
                	return;
                }
                
                // Starting is any state other than Down (6), but not Up yet.
                if ( instanceStatus != 6 ) {
                	// Once set, the flag is never cleared. A later Down therefore counts as a
                	// failed start.
                	starting = true;
                }
                
                // Down only matter if we were already starting before... otherwise it's just uninitialized.
                if ( instanceStatus == 6 && starting ) {
                	// Reports the failure. succeeded keeps its earlier value, which is false
                	// unless setSucceeded changed it.
                	message.output(resourceBundle, "com.sybase.ase.sdcadmin.aserunner.failed",
                            this.instanceName);
                	break;
                }
                
                // retries - i counts down from retries to 1, e.g. 6, 5, ... 1 with the default
                // retries.
                message.output(resourceBundle, "com.sybase.ase.sdcadmin.aserunner.waiting.info", this.instanceName,
                		statusString, new Integer(interval), new Integer(retries - i));
                
                // If we're already the last iteration, don't sleep and just log the warning message.
                if ( i == retries-1 ) {
                    // On the last check there is no sleep, so the warning is printed right after
                    // the final poll.
                    message.output(resourceBundle, "com.sybase.ase.sdcadmin.aserunner.timedout.warn",
                            this.instanceName);
                    break;
                }
                
                // A negative interval makes Thread.sleep throw IllegalArgumentException. The
                // generic catch takes it and the loop continues without waiting.
                Thread.sleep (interval * 1000);
                
            } catch (InterruptedException e) {
                // Don't log the interruption... just exit.
                break;
                
            } catch (Exception e) {
                // ignore exception
                log.debug(e);
            }
        }

        // Reached on Down after starting, on timeout, or on interruption. None of these paths set
        // succeeded.
        logThread.setDone();
        notifyCaller();
    }


    /**
     * Wakes up any waiting threads and send the 'succeeded' result to the client.
     */
    private void notifyCaller() {
        log.debug("Notify the caller that ASERunner thread is done.");
        // With a null monitor nobody is woken, and callers can only poll isSucceeded.
        if (this.monitor != null) {
            synchronized (this.monitor) {
                // notifyAll only wakes threads already waiting on the monitor. It leaves no state
                // behind for a thread that starts waiting later.
                this.monitor.notifyAll();
            }
        }
    }



    /**
     * @return   True if ASE server started up successfully
     */
    public boolean isSucceeded() {
        // Reflects the result only after the caller has been notified. Before that it is false
        // unless set through setSucceeded.
        return this.succeeded;
    }

    /**
     * @param code   True if ASE server started up successfully
     */
    public void setSucceeded(boolean code) {
        this.succeeded = code;
    }

    /**
     * @param cmd  The ASE boot command, including all parameters.
     */
    public void setCommand (String cmd) {
        this.command = cmd;
    }

    /**
     * @return    The ASE boot command, including all parameters.
     */
    public String getCommand() {
        return this.command;
    }

    /**
     * @return    ASE Home directory.
     */
    public File getAseHomeDir() {
        return this.aseHomeDir;
    }

    /**
     * @return   Name of cluster to which instance belongs
     */
    public String getClusterName() {
        return this.clusterName;
    }

    /**
     * @return   Name of the instance
     */
    public String getInstanceName() {
        return this.instanceName;
    }

    /**
     * @return   The SYBASE environment.
     */
    public File getSybaseHomeDir() {
        return this.sybaseHomeDir;
    }

    /**
     * @return   Name of user to execute shell command as
     */
    public String getUsername() {
        return this.username;
    }

    /**
     * @return   Password for user to execute shell command as
     */
    public char[] getPassword() {
        return this.password;
    }

    /**
     * @return   Environment variables needed to execute shell command
     */
    public String[] getEnvp() {
        return this.envp;
    }

    /**
     * @return   Quorum device filename
     */
    public File getQuorumDevice() {
        return this.quorumDevice;
    }

    /**
     * @return   Master device filename
     */
    public File getMasterDevice() {
        return this.masterDevice;
    }

    /**
     * @param aseHomeDir   ASE Home directory.
     */
    public void setAseHomeDir(File aseHomeDir) {
        this.aseHomeDir = aseHomeDir;
    }

    /**
     * @param name   Name of cluster containing the instance
     */
    public void setClusterName(String name) {
        this.clusterName = name;
    }

    /**
     * @param name   Name of the instance
     */
    public void setInstanceName(String name) {
        this.instanceName = name;
    }

        /**
     * @param sybaseHomeDir   The SYBASE environment.
     */
    public void setSybaseHomeDir(File sybaseHomeDir) {
        this.sybaseHomeDir = sybaseHomeDir;
    }

    /**
     * @param username   Username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * @param password   Password
     */
    public void setPassword(char[] password) {
        this.password = password;
    }

    /**
     * @param vars   Environment variables
     */
    public void setEnvp(String[] vars) {
        this.envp = vars;
    }

    /**
     * @param device   Quorum device filename
     */
    public void setQuorumDevice(File device) {
        this.quorumDevice = device;
    }

    /**
     * @param device   Master device filename
     */
    public void setMasterDevice(File device) {
           this.masterDevice = device;
    }
    
    
    /**
     * 1-based position of the instance in the quorum status arrays. It must be set before start().
     */
    public int getInstanceId()
    {
		return instanceId;
	}
	
    
	public void setInstanceId(int instanceId)
	{
		this.instanceId = instanceId;
	}


    /**
     * @return   Number of times to retry after the server has started to allow it to finish recovery
     */
    public int getRetries() {
        return this.retries;
    }

    /**
     * @param numRetries   Number of times to retry after the server has started to allow it to finish recovery
     */
    public void setRetries(int numRetries) {
        // Each retry is one quorum read. A value of 0 or less means no reads happen at all.
        this.retries = numRetries;
    }

    /**
     * @return   Number of seconds before the next retry to check the quorum for the cluster if it's up.
     */
    public int getInterval() {
        return this.interval;
    }

    /**
     * @param numSeconds   Number of seconds before the next retry to check the quorum for the cluster if it's up.
     */
    public void setInterval(int numSeconds) {
        // Given in seconds and multiplied by 1000 for Thread.sleep. For example, 10 gives 10000
        // ms.
        this.interval = numSeconds;
    }

    /**
     * @return   The Quorum object.
     */
    public Quorum getQuorum() {
        return this.quorum;
    }

    /**
     * @param quorum   The Quorum object.
     */
    public void setQuorum(Quorum quorum) {
        // Must be set before start(), because run() calls setConservative(false) on it without a
        // null check.
        this.quorum = quorum;
    }

    /**
     * @return   The cluster that this instance belongs to.
     */
    public QuorumCluster getQuorumCluster() {
        return this.quorumCluster;
    }

    /**
     * @param cluster   The cluster that this instance belongs to.
     */
    public void setQuorumCluster(QuorumCluster cluster) {
        this.quorumCluster = cluster;
    }

    /**
     * @return   The instance where this Runner object is started
     */
    public QuorumInstance getQuorumInstance() {
        return this.quorumInstance;
    }

    /**
     * @param instance   The instance where this Runner object is started
     */
    public void setQuorumInstance(QuorumInstance instance) {
        this.quorumInstance = instance;
    }

}

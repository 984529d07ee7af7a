package com.sybase.ase.sdcadmin.quorum;

import com.sybase.ase.sdcadmin.lang.IResourceConstants;
import com.sybase.ase.sdcadmin.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Java side of the native quorum library: one instance wraps one quorum device through a
 * QuorumHandle. Every device operation follows the same pattern. It checks for a handle, locks on
 * it, and clears its error state. It then calls the native method and converts native failures
 * into a QuorumException with a localized message.
 */
public class QHelper implements IResourceConstants {
    static private Log log = LogFactory.getLog(QHelper.class);

    /** DO NOT CHANGE, native library works with this value **/
    public static final int QHELPER_VERSION_CURRENT = 3;
    /** DO NOT CHANGE, native library works with this value **/
    public static final int QHELPER_VERSION_COMPATABLE = 3;

    /** DO NOT CHANGE, native library works with these QHELPER_ constant values **/
    /** These match enum QHELPER_TOKEN_TYPE in qutil.h **/
    public static final int QHELPER_TOKEN_CLUSTER_NAME = 1;
    /**
     * Token ids select a configuration field in the native calls. getInteger(int) also uses some
     * of them to choose which area of the quorum to read.
     */
    public static final int QHELPER_TOKEN_MAX_INSTANCES = 2;
    public static final int QHELPER_TOKEN_MASTER_DEVICE = 3;
    public static final int QHELPER_TOKEN_PRIMARY_NET_TYPE = 4;
    public static final int QHELPER_TOKEN_SECONDARY_NET_TYPE = 5;
    public static final int QHELPER_TOKEN_INSTANCE_ID = 6;
    public static final int QHELPER_TOKEN_INSTANCE_NODE = 7;
    public static final int QHELPER_TOKEN_PRIMARY_ADDRESS = 8;
    public static final int QHELPER_TOKEN_SECONDARY_ADDRESS = 9;
    public static final int QHELPER_TOKEN_PRIMARY_PORT_START = 10;
    public static final int QHELPER_TOKEN_SECONDARY_PORT_START = 11;
    public static final int QHELPER_TOKEN_ERROR_LOG = 12;
    public static final int QHELPER_TOKEN_ADDL_RUN_PARAMETERS = 13;
    public static final int QHELPER_TOKEN_INSTANCE_NAME = 14;
    public static final int QHELPER_TOKEN_TRACEFLAGS = 15;
    public static final int QHELPER_TOKEN_CONFIG_FILE = 16;
    public static final int QHELPER_TOKEN_INTERFACES_PATH = 17;
    public static final int QHELPER_TOKEN_HOSTNAME = 18;
    public static final int QHELPER_TOKEN_RUNNING = 19;
    public static final int QHELPER_TOKEN_DEV_VERSION = 20;
    public static final int QHELPER_TOKEN_MSG_VERSION = 21;
    public static final int QHELPER_TOKEN_HEARTBEAT_INTERVAL = 22;
    public static final int QHELPER_TOKEN_HEARTBEAT_RETRIES = 23;
    public static final int QHELPER_TOKEN_CIPC_MESH_SIZE = 24;

    /** These match enum QHELPER_LOCK_TYPE in qutil.h **/
    public static final int QHELPER_LOCK_CONFIG = 1;

    /** These match enum QHELPER_ID_TYPE in qutil.h **/
    public static final int QHELPER_ID_MASTER = 1;
    /**
     * ID types accepted by getUid(int).
     */
    public static final int QHELPER_ID_QUORUM = 2;
    public static final int QHELPER_ID_CONFIG = 3;
    public static final int QHELPER_ID_BOOT = 4;

    /** Cluster and instance status values **/
    public static final int QHELPER_STATUS_UNDEFINED = 0;
    /**
     * Status values returned by getClusterStatus() and getInstanceStatus(int).
     */
    public static final int QHELPER_STATUS_INVALID = 1;
    public static final int QHELPER_STATUS_START = 2;
    public static final int QHELPER_STATUS_INIT = 3;
    public static final int QHELPER_STATUS_UP = 4;
    public static final int QHELPER_STATUS_QUIES = 5;
    public static final int QHELPER_STATUS_DOWN = 6;

    /**
     * The JNI library only needs to be loaded once for the JVM.  This is a class var
     * so subsequent instances of QHelper will use the same library.
     */
    public static boolean loadedLibrary = false;

    /** the OS dependent library file name **/
    private static final String LIBRARY_NAME = System.mapLibraryName("sybquorum");

    /** minimum support QHelper version **/
    private static final int QHELPER_MINIMUM_VERSION = 3;
    /** minimum support QRM version **/
    private static final int QRM_MINIMUM_VERSION = 1;

    /**
     * Also serves as the lock for all native calls on this device, so two threads sharing a
     * QHelper never run native operations on the same handle at once. drop() sets it to null.
     */
    private QuorumHandle quorumHandle = null;
    private ResourceBundle resourceBundle = null;

    /** Disabled no-arg constructor.  A device is required - use QHelper(ResourceBundle, File, File) instead. **/
    @SuppressWarnings("unused")
    private QHelper() {
    }

    /**
     * Create an instance of QHelper
     * @param rb ResourceBundle to use when obtaining localized messages.
     * @param packageDir the directory containing the quorum library.
     * @param device File pointing to a quorum volume, which can be an actual quorum
     *        device, or a file in a filesystem.
     * @throws QuorumException if a native access layer or other error occurs.
     */
    protected QHelper(ResourceBundle rb, File packageDir, File device) throws QuorumException {
        // The bundle must be assigned before any check, because every error path below, including
        // the packageDir check, builds its message from it.
        resourceBundle = rb;

        QHelperException qhe = null;
        // This check runs even when the library is already loaded, so packageDir must always be
        // supplied.
        if (packageDir == null) {
            String errMsg = resourceBundle.getString("sdcadmin.quorum.library.null.error");
            throw new QuorumException(errMsg);
        }

        // The flag is static, so the library is loaded at most once per JVM. It is set only after
        // Runtime.load returns, so a failed load is attempted again by the next constructor call.
        if (!loadedLibrary) {
            // LIBRARY_NAME comes from System.mapLibraryName, so the file looked for is platform
            // specific: "libsybquorum.so" on Linux and "sybquorum.dll" on Windows.
            File canonicalFile = new File(packageDir, LIBRARY_NAME);
            log.debug(FileUtil.removeControlCharacter("Loading quorum library " + canonicalFile.getAbsolutePath()));
            // Existence is checked before canonicalization so that a missing library gets its own
            // "not found" message, not a canonical-path error.
            if (!canonicalFile.exists()) {
                qhe = new QHelperException("sdcadmin.quorum.library.notfound.error", canonicalFile.getAbsolutePath());
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            }

            String canonicalPath = null;
            try {
                // Runtime.load needs an absolute path. The canonical form is absolute and has
                // symbolic links resolved, and it is also the path used in the later messages.
                canonicalPath = canonicalFile.getCanonicalPath();
            } catch (IOException e) {
                qhe = new QHelperException("sdcadmin.quorum.library.cannonical.error", canonicalFile.getAbsolutePath(), e.getLocalizedMessage());
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            }

            // Read access is checked separately so that a permission problem is reported as such,
            // not as a generic load failure.
            if (!canonicalFile.canRead()) {
                qhe = new QHelperException("sdcadmin.quorum.library.noaccess.error", canonicalPath);
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            }
            try {
                Runtime.getRuntime().load(canonicalPath);
                loadedLibrary = true;
                log.debug(FileUtil.removeControlCharacter("The quorum access library " + canonicalPath + " was successfully loaded."));
            } catch (Exception e) {
                qhe = new QHelperException("sdcadmin.quorum.library.load.error", canonicalPath, e.getLocalizedMessage());
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (UnsatisfiedLinkError e) {
                qhe = new QHelperException("sdcadmin.quorum.library.load.error", canonicalPath, e.getLocalizedMessage());
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            }
        } else {
            log.debug("The quorum access library was already loaded.");
        }

        /**
         * Validate QHelper version
         */
        int qhVersionCurrent = qhelper_getversion_current();
        int qhVersionCompat = qhelper_getversion_compat();
        log.debug("QUtils Library Current QHelper Version: " + qhVersionCurrent + "; Compatability Version: " + qhVersionCompat);
        log.debug("QUtils Minimum Required QHelper Version: " + QHelper.QHELPER_MINIMUM_VERSION);
        // The library's current QHelper version must be at least QHELPER_MINIMUM_VERSION (3). A
        // library reporting 2 is rejected before any device is touched.
        if (qhVersionCurrent < QHelper.QHELPER_MINIMUM_VERSION) {
            qhe = new QHelperException("sdcadmin.qhelper.minversion", new Integer(qhVersionCompat), new Integer(QHelper.QHELPER_MINIMUM_VERSION));
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }

        /**
         * Validate QRM version
         */
        int qrmVersionCurrent = qhelper_getlibversion_current();
        int qrmVersionCompat = qhelper_getlibversion_compat();
        log.debug("QUtils Library Current QRM Version:  " + qrmVersionCurrent + "; Compatability Version: " + qrmVersionCompat + ")");
        log.debug("QUtils Minimum Required QRM Version: " + QHelper.QRM_MINIMUM_VERSION);
        // For the quorum (QRM) layer it is the compatible version, not the current one, that must
        // be at least QRM_MINIMUM_VERSION (1).
        if (qrmVersionCompat < QHelper.QRM_MINIMUM_VERSION) {
            qhe = new QHelperException("sdcadmin.qhelper.qrm.minversion", new Integer(qrmVersionCompat), new Integer(QHelper.QRM_MINIMUM_VERSION));
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }

        // A null device is only detected after the library is loaded and both versions are
        // checked. The library therefore stays loaded for later instances even when construction
        // fails here.
        if (device == null) {
            qhe = new QHelperException("sdcadmin.quorum.device.null.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }

        /** if the file does not exist, its parent needs to exist **/
        if (device.exists() && !device.isFile() && !device.isDirectory()) {
            try {
                // The result is discarded. Only whether canonicalization throws IOException
                // matters.
                device.getCanonicalPath();
            } catch (IOException e) {
                qhe = new QHelperException("sdcadmin.quorum.device.cannonical.error", device.getAbsolutePath());
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            }
        } else if (!device.exists()) {
            File parent = device.getParentFile();
            // A bare relative name has no parent (getParentFile() returns null) and is accepted
            // here. It resolves against the working directory when made absolute below.
            if (parent != null && !parent.exists()) {
                qhe = new QHelperException("sdcadmin.quorum.file.parent.directory.error", parent);
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            }
        }

        // quorumHandle is non-null only from here until drop(). Every device operation refuses to
        // run while it is null.
        quorumHandle = new QuorumHandle();
        // The handle keeps the absolute path, not the canonical one, so symbolic links in the
        // device path are passed to the native layer unresolved.
        quorumHandle.qrmDev = device.getAbsolutePath();
    }

    /**
     * Obtain this libary's minimum compatible version
     */
    protected int getVersionCompat() {
        // Compatibility version of the QHelper interface reported by the loaded library.
        return qhelper_getversion_compat();
    }

    /**
     * Obtain the minimum compatible version from this library.
     * 
     * @return minimum QHelper version supported.
     */
    private native int qhelper_getversion_compat();

    /**
     * Obtain this libary's current version
     */
    protected int getVersionCurrent() {
        // Current version of the QHelper interface reported by the loaded library. The constructor
        // requires it to be at least 3.
        return qhelper_getversion_current();
    }

    /**
     * Obtain the current version from this library.
     * 
     * @return current QHelper version supported.
     */
    private native int qhelper_getversion_current();

    /**
     * Obtain the minimum compatible QUORUM library version from this library.
     * 
     * @return minimum QRM version supported.
     */
    protected int getQuorumVersionCompat() {
        // Compatibility version of the underlying quorum layer. The constructor requires it to be
        // at least 1.
        return qhelper_getlibversion_compat();
    }

    /**
     * Obtain the minimum compatible QUORUM library version from this library.
     * 
     * @return minimum QRM version supported.
     */
    private native int qhelper_getlibversion_compat();

    /**
     * Obtain the current QUORUM libary's current version
     */
    protected int getQuorumVersionCurrent() {
        // Current version of the underlying quorum layer. It is only logged by the constructor,
        // not checked.
        return qhelper_getlibversion_current();
    }

    /**
     * Obtain the current QUORUM library version from this library.
     * 
     * @return current QRM version supported.
     */
    private native int qhelper_getlibversion_current();

    /**
     * Create a new cluster in the quorum.
     * 
     * @param clusnam Name of the cluster.
     * @param force (Optional) Forcefully create a cluster.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected void create(String clusnam, boolean force) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before create()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        // Locking on the handle serializes native calls for this device. clearError() runs first,
        // so the status and errno read in the catch below describe this call, not an earlier one.
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_create( " + clusnam + ", " + force + " )");
                qhelper_create(quorumHandle, clusnam, force);
            } catch (QHelperException qhe) {
                // The cluster name and force flag become message arguments for the localized text
                // of the native parameter error.
                qhe.addArg(clusnam);
                qhe.addArg(new Boolean(force));
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                // The native status and errno are attached as the cause. Throwable.initCause
                // throws IllegalStateException if the exception already has a cause, so the native
                // layer must throw it without one.
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                // The cause is logged separately because it holds the quorum status text, which
                // the exception's own message does not include.
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Create a cluster in the quorum.
     * 
     * @param handle A handle to a quorum volume (of type QUORUM_HANDLE in
     *        qutil.h).
     * @param clusnam Name of the cluster.
     * @param force (Optional) Forcefully create a cluster.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native void qhelper_create(QuorumHandle handle, String clusnam, boolean force) throws QHelperException, QuorumException;

    /**
     * Erase the quorum volume (including DBInstances, locks, and EDT records).
     * The handle is released afterwards.
     * 
     * @param force Passed to the library as mode 1 when true, 0 otherwise.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected void drop(boolean force) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before drop()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                // The native layer takes an int mode, not a boolean: force = true is sent as 1 and
                // false as 0.
                int mode = force ? 1 : 0;
                log.debug("qhelper_drop( " + mode + " )");
                qhelper_drop_cluster(quorumHandle, mode);
            } catch (QHelperException qhe) {
                // The catch blocks above run before the finally, so quorumHandle is still set when
                // they read it here.
                qhe.addArg(quorumHandle);
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            } finally {
                // The handle is cleared in finally, so it is cleared whether the native drop
                // succeeds or throws. After any drop() call, every other method on this instance
                // fails its null check, and a new QHelper has to be built for the device.
                quorumHandle = null;
            }
        }
    }

    /**
     * Erase the quorum volume (including DBInstances, locks, and EDT records).
     * 
     * @param handle A handle to a quorum volume (of type QUORUM_HANDLE in
     *        qutil.h).
     * @param mode Drop mode.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native void qhelper_drop_cluster(QuorumHandle handle, int mode) throws QHelperException, QuorumException;

    /**
     * Obtain the ID of the cluster.
     * 
     * @param id query param indicating which cluster id to grab. Appropriate values are defined in the
     *        QHelper.QHELPER_ID_ constants.
     * @return Requested cluster ID.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected String getUid(int id) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before getUid()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_uid_getid( " + id + " )");
                // The native layer returns the UID as raw bytes. It is formatted here as bracketed
                // hex groups of four bytes.
                return convertUidToString(qhelper_cluster_getid(quorumHandle, id));
            } catch (QHelperException qhe) {
                // The id type is the only message argument, so it can be quoted in the error text.
                qhe.addArg(new Integer(id));
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Obtain the ID of the cluster
     * 
     * @param handle A handle to a quorum volume (of type QUORUM_HANDLE in
     *        qutil.h).
     * @param value query param indicating which cluster id to grab. Appropriate values are defined in the
     *        QHelper.QHELPER_ID_ constants.
     * @return Requested cluster ID.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native byte[] qhelper_cluster_getid(QuorumHandle handle, int value) throws QHelperException, QuorumException;

    /**
     * Get the status of the cluster.
     * 
     * @return The status (undefined, invalid, start, init, up, quies, or down)
     *         of the cluster.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected int getClusterStatus() throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before getClusterStatus()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_cluster_getStatus( )");
                // The returned int is one of the QHELPER_STATUS_ values, 0..6.
                return qhelper_cluster_getstatus(quorumHandle);
            } catch (QHelperException qhe) {
                qhe.addArg(quorumHandle);
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Get the status of the cluster.
     * The returned status may be one of:
     * QHELPER_STATUS_UNDEFINED (0): Undefined (no status)
     * QHELPER_STATUS_INVALID (1): Invalid
     * QHELPER_STATUS_START (2): In start state
     * QHELPER_STATUS_INIT (3): In init state
     * QHELPER_STATUS_UP (4): Up (online)
     * QHELPER_STATUS_QUIES (5): Quiesced
     * QHELPER_STATUS_DOWN (6): Down
     * 
     * @param handle Handle to a quorum volume (of type QUORUM_HANDLE in
     *        qutil.h).
     * @return The status of the cluster.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native int qhelper_cluster_getstatus(QuorumHandle handle) throws QHelperException, QuorumException;

    /**
     * Tells if a cluster is defined in the quorum.
     * 
     * @return True if the cluster is defined, false otherwise.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected boolean isClusterDefined() throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before isClusterDefined()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        // Logged before locking so the device path appears in the log even if the call later
        // blocks or fails.
        log.debug("Quorum device = " + quorumHandle.qrmDev);
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_cluster_isdefined( )");
                return qhelper_cluster_isdefined(quorumHandle);
            } catch (QHelperException qhe) {
                qhe.addArg(quorumHandle);
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Tells if a cluster is defined in the quorum.
     * 
     * @param handle Handle to the quorum volume (of type QUORUM_HANDLE in
     *        qutil.h).
     * @return true if the cluster is defined, false otherwise.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native boolean qhelper_cluster_isdefined(QuorumHandle handle) throws QHelperException, QuorumException;

    /**
     * Add an instance of the agent to the quorum.
     * 
     * @param instnam Instance name.
     * @param instid Instance ID.
     * @param nodnam Node name.
     * @param address Agent address.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected void addInstance(String instnam, int instid, String nodnam, String address) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before addInstance()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_instance_add( " + instnam + ", " + instid + ", " + nodnam + ", " + address + " )");
                // On a parameter error only the instance name and id are attached as message
                // arguments. The node name and address are not.
                qhelper_instance_add(quorumHandle, instnam, instid, nodnam, address);
            } catch (QHelperException qhe) {
                qhe.addArg(instnam, new Integer(instid));
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Add an instance of the agent to the quorum.
     * 
     * @param handle A handle to a quorum volume (of type QUORUM_HANDLE in
     *        qutil.h).
     * @param instnam Instance name.
     * @param instid Instance ID.
     * @param nodnam Node name.
     * @param address Agent address.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native void qhelper_instance_add(QuorumHandle handle, String instnam, int instid, String nodnam, String address) throws QHelperException,
            QuorumException;

    /**
     * Removes an instance from the quorum.
     * 
     * @param instid ID of the instance to be removed.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected void dropInstance(int instid) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before dropInstance()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_instance_drop( " + instid + " )");
                // The instance id is the only message argument.
                qhelper_instance_drop(quorumHandle, instid);
            } catch (QHelperException qhe) {
                qhe.addArg(new Integer(instid));
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Removes an instance from the quorum.
     * 
     * @param handle A handle to a quorum volume (of type QUORUM_HANDLE in
     *        qutil.h).
     * @param instid ID of the instance to be removed.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native void qhelper_instance_drop(QuorumHandle handle, int instid) throws QHelperException, QuorumException;

    /**
     * Obtain the ID of an instance.
     * 
     * @param instnam Instance name for which to obtain the ID.
     * @return Requested instance ID.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected int getInstanceId(String instnam) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before getInstanceId()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_instance_getid( " + instnam + " )");
                // The name is resolved by the native layer. An unknown name is reported through
                // one of the two exception types.
                return qhelper_instance_getid(quorumHandle, instnam);
            } catch (QHelperException qhe) {
                qhe.addArg(quorumHandle);
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Obtain the ID of an instance.
     * 
     * @param handle A handle to a quorum volume (of type QUORUM_HANDLE in
     *        qutil.h).
     * @param value Instance name for which to obtain the ID.
     * @return Requested instance ID.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native int qhelper_instance_getid(QuorumHandle handle, String value) throws QHelperException, QuorumException;

    /**
     * Get the status of an instance.
     * 
     * @param instid Instance ID for which to obtain a status.
     * @return Agent status of an instance.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected int getInstanceStatus(int instid) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before getInstanceStatus()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_instance_getstatus( " + instid + " )");
                // The returned int is one of the QHELPER_STATUS_ values.
                return qhelper_instance_getstatus(quorumHandle, instid);
            } catch (QHelperException qhe) {
                qhe.addArg(quorumHandle);
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Get the status of an instance.
     * 
     * @param handle A handle to a quorum volume (of type QUORUM_HANDLE in
     *        qutil.h).
     * @param instid Instance ID for which to obtain a status.
     * @return The status of the instance: UP, DOWN, etc, which correspond
     *         to the QHELPER_STATUS_ constants.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native int qhelper_instance_getstatus(QuorumHandle handle, int instid) throws QHelperException, QuorumException;

    /**
     * Check if an instance is defined in the quorum.
     * 
     * @param instid Instance ID to check.
     * @return true if the instance is defined, false otherwise.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected boolean isInstanceDefined(int instid) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before isInstanceDefined()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_instance_isdefined( " + instid + " )");
                return qhelper_instance_isdefined(quorumHandle, instid);
            } catch (QHelperException qhe) {
                qhe.addArg(quorumHandle);
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Check if an instance is defined in the quorum.
     * 
     * @param handle Handle to a quorum volume (of type QUORUM_HANDLE in
     *        qutil.h).
     * @param instid Instance ID to check.
     * @return Return true if the instance is defined. Otherwise, returns false.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native boolean qhelper_instance_isdefined(QuorumHandle handle, int instid) throws QHelperException, QuorumException;

    /**
     * Register a node.
     * 
     * @param nodnam The node name.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected void registerNode(String nodnam) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before registerNode()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_register_node( " + nodnam + " )");
                // The node name is attached as the message argument on a parameter error.
                qhelper_register_node(quorumHandle, nodnam);
            } catch (QHelperException qhe) {
                qhe.addArg(nodnam);
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Register a node.
     * 
     * @param handle A handle to a quorum volume (of type QUORUM_HANDLE in
     *        qutil.h).
     * @param value The node name.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native void qhelper_register_node(QuorumHandle handle, String value) throws QHelperException, QuorumException;

    /**
     * Unregisters a node from the quorum.
     * 
     * @param nodnam The node name.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected void unregisterNode(String nodnam) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before unregisterNode()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_unregister_node( " + nodnam + " )");
                // Same pattern as registerNode(), with the node name as the message argument.
                qhelper_unregister_node(quorumHandle, nodnam);
            } catch (QHelperException qhe) {
                qhe.addArg(nodnam);
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Unregisters a node from the quorum.
     * 
     * @param handle A handle to a quorum volume (of type QUORUM_HANDLE in
     *        qutil.h).
     * @param value The node name.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native void qhelper_unregister_node(QuorumHandle handle, String value) throws QHelperException, QuorumException;

    /**
     * Verify if a node is a member of the quorum.
     * 
     * @param nodnam Node name.
     * @return True if the node is a member of the quorum.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected boolean verifyNode(String nodnam) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before verifyNode()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_verify_node( " + nodnam + " )");
                // A false result is a normal answer. Only native failures are raised as
                // exceptions.
                return qhelper_verify_node(quorumHandle, nodnam);
            } catch (QHelperException qhe) {
                qhe.addArg(nodnam);
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Verify if a node is a member of the quorum.
     * 
     * @param handle A handle to a quorum volume (of type QUORUM_HANDLE in
     *        qutil.h).
     * @param nodnam Node name.
     * @return True if the node is a member of the quorum.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native boolean qhelper_verify_node(QuorumHandle handle, String nodnam) throws QHelperException, QuorumException;

    /**
     * Get all the nodes registered against the cluster
     * 
     * @return array of nodes (Strings).
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected String[] getNodes() throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before getNodes()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_get_nodes( )");
                // The array comes straight from the native layer.
                return qhelper_get_nodes(quorumHandle);
            } catch (QHelperException qhe) {
                qhe.addArg(quorumHandle);
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Get all the nodes registered against the cluster
     * 
     * @param handle Handle to a quorum volume (of type QUORUM_HANDLE in
     *        qutil.h).
     * @return array of nodes (Strings).
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native String[] qhelper_get_nodes(QuorumHandle handle) throws QHelperException, QuorumException;

    /**
     * Get the maximum length for the specified string
     * 
     * @param id One of the QHELPER_TOKEN_ values, corresponding to a configuration parameter.
     * @return max string length to be stored.
     */
    protected int getMaxStringLength(int id) {
        log.debug("qhelper_getconfig_charsize( " + id + " )");
        // Callers can use this limit to check a string's length before setValue(int, String).
        return qhelper_getconfig_charsize(id);
    }

    /**
     * Get the maximum length for the specified string
     * 
     * @param id One of the QHELPER_TOKEN_ values, corresponding to a configuration parameter.
     * @return max string length to be stored.
     */
    private native int qhelper_getconfig_charsize(int id);

    /**
     * Set the contents of the configuration file (string value) in section 0.
     * 
     * @param id The type of configuration option to set (agent parameter,
     *        character string).
     * @param value The value of string to set.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected void setValue(int id, String value) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before setValue()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_setconfig_char( 0, " + id + ", " + value + " )");
                // The single-argument forms always target section 0. The overloads taking a
                // section reach the other sections.
                qhelper_setconfig_char(quorumHandle, 0, id, value);
            } catch (QHelperException qhe) {
                qhe.addArg(new Integer(id), value);
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Set the contents of the configuration file (string value).
     * 
     * @param section Specifies the heading of the configuration section.
     * @param id The type of configuration option to set (agent parameter,
     *        character string).
     * @param value The value of string to set.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected void setValue(int section, int id, String value) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before setValue()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_setconfig_char( " + section + ", " + id + ", " + value + " )");
                qhelper_setconfig_char(quorumHandle, section, id, value);
            } catch (QHelperException qhe) {
                // Section, token and value are all attached as message arguments.
                qhe.addArg(new Integer(section), new Integer(id), value);
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Set the contents of the configuration file (string value).
     * 
     * @param handle Handle to a quorum volume (of type QUORUM_HANDLE in
     *        qutil.h).
     * @param section Specifies the heading of the configuration section.
     * @param id The type of configuration option to set (agent parameter,
     *        character string).
     * @param value The value of string to set.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native void qhelper_setconfig_char(QuorumHandle handle, int section, int id, String value) throws QHelperException, QuorumException;

    /**
     * Obtain the contents of the configuration file (string value) from section 0.
     * 
     * @param id The type of configuration option to get (character string).
     * @return The value of the string to be retrieved.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected String getString(int id) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before getString()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_getconfig_char( 0, " + id + " )");
                // Section 0, as with the single-argument setValue.
                return qhelper_getconfig_char(quorumHandle, 0, id);
            } catch (QHelperException qhe) {
                qhe.addArg(new Integer(id));
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Obtain the contents of the configuration file (string value).
     * 
     * @param section Specifies the heading of the configuration section.
     * @param id The type of configuration option to get (character string).
     * @return The value of the string to be retrieved.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected String getString(int section, int id) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before getString()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_getconfig_char( " + section + ", " + id + " )");
                return qhelper_getconfig_char(quorumHandle, section, id);
            } catch (QHelperException qhe) {
                qhe.addArg(new Integer(section), new Integer(id));
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Obtain the contents of the configuration file (string value).
     * 
     * @param handle Handle to a quorum volume (of type QUORUM_HANDLE in
     *        qutil.h).
     * @param section Specifies the heading of the configuration section.
     * @param id The type of configuration option to get (character string).
     * @return The value of the string to be retrieved.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native String qhelper_getconfig_char(QuorumHandle handle, int section, int id) throws QHelperException, QuorumException;

    /**
     * Set the contents of the configuration file (numeric value) in section 0.
     * 
     * @param id The type of configuration option to set (agent parameter,
     *        numeric value).
     * @param value The numeric value to set.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected void setValue(int id, int value) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before setValue()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_setconfig_int( 0, " + id + ", " + value + " )");
                // Section 0 for the numeric setter as well.
                qhelper_setconfig_int(quorumHandle, 0, id, value);
            } catch (QHelperException qhe) {
                qhe.addArg(new Integer(value));
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Set the contents of the configuration file (numeric value).
     * 
     * @param section Specifies the heading of the configuration section.
     * @param id The type of configuration option to set (agent parameter,
     *        numeric value).
     * @param value The numeric value to set.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected void setValue(int section, int id, int value) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before setValue()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_setconfig_char( " + section + ", " + id + ", " + value + " )");
                // Numeric value written to an explicit section.
                qhelper_setconfig_int(quorumHandle, section, id, value);
            } catch (QHelperException qhe) {
                qhe.addArg(new Integer(id), new Integer(value));
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Set the contents of the configuration file (numeric value).
     * 
     * @param handle Handle to a quorum volume (of type QUORUM_HANDLE in
     *        qutil.h).
     * @param section Specifies the heading of the configuration section.
     * @param id The type of configuration option to set (agent parameter, numeric value).
     * @param value The numeric value to set.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native void qhelper_setconfig_int(QuorumHandle handle, int section, int id, int value) throws QHelperException, QuorumException;

    /**
     * Returns a numeric value. Running state and versions are read from the boot
     * area, heartbeat settings from the master area, everything else from
     * configuration section 0.
     * 
     * @param id Type of configuration option to get (agent parameter,
     *        numeric value).
     * @return A numeric value requested.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected int getInteger(int id) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before getInteger()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                int retval = 0;
                // Where the value is read depends only on the token: heartbeat settings come from
                // the master area, and running state and versions come from the boot area. Every
                // other token is read from configuration section 0, so adding a master or boot
                // token means adding a case here.
                switch (id) {
                    case (QHELPER_TOKEN_HEARTBEAT_INTERVAL):
                    case (QHELPER_TOKEN_HEARTBEAT_RETRIES):
                        log.debug("qhelper_getmaster_int( " + id + " )");
                        // Heartbeat interval and retries are read from the master area, not from
                        // the config sections.
                        retval = qhelper_getmaster_int(quorumHandle, id);
                        break;
                    case (QHELPER_TOKEN_DEV_VERSION):
                    case (QHELPER_TOKEN_MSG_VERSION):
                    case (QHELPER_TOKEN_RUNNING):
                        log.debug("qhelper_getboot_int( " + id + " )");
                        // Device version, message version and the running flag are read from the
                        // boot area.
                        retval = qhelper_getboot_int(quorumHandle, id);
                        break;
                    // Any token not listed above, including undefined ones, goes to the section 0
                    // config read. The native side decides whether the token is valid there.
                    default:
                        log.debug("qhelper_getconfig_int( 0, " + id + " )");
                        retval = qhelper_getconfig_int(quorumHandle, 0, id);
                }
                return retval;
            } catch (QHelperException qhe) {
                qhe.addArg(new Integer(id));
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Returns the contents of the configuration file (numeric value).
     * 
     * @param section Specifies the heading of the configuration section.
     * @param id Type of configuration option to get (agent parameter,
     *        numeric value).
     * @return A numeric value requested.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected int getInteger(int section, int id) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before getInteger()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_getconfig_int( " + section + ", " + id + " )");
                // This overload never uses the master or boot routing of getInteger(int). A
                // heartbeat or version token passed here is read from the given config section
                // instead.
                return qhelper_getconfig_int(quorumHandle, section, id);
            } catch (QHelperException qhe) {
                qhe.addArg(new Integer(id));
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Returns the contents of the configuration file (numeric value).
     * 
     * @param handle Handle to a quorum volume (of type QUORUM_HANDLE in
     *        qutil.h).
     * @param section Specifies the heading of the configuration section.
     * @param id Type of configuration option to get (agent parameter,
     *        numeric value).
     * @return A numeric value requested.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native int qhelper_getconfig_int(QuorumHandle handle, int section, int id) throws QHelperException, QuorumException;

    /**
     * Returns a numeric value from the boot area.
     * 
     * @param handle Handle to a quorum volume (of type QUORUM_HANDLE in
     *        qutil.h).
     * @param token Type of value to get (numeric value).
     * @return A numeric value requested.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native int qhelper_getboot_int(QuorumHandle handle, int token) throws QHelperException, QuorumException;

    /**
     * Returns a numeric value from the master area.
     * 
     * @param handle Handle to a quorum volume (of type QUORUM_HANDLE in
     *        qutil.h).
     * @param token Type of value to get (numeric value).
     * @return A numeric value requested.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native int qhelper_getmaster_int(QuorumHandle handle, int token) throws QHelperException, QuorumException;

    /**
     * Returns a string value from the master area.
     * 
     * @param handle Handle to a quorum volume (of type QUORUM_HANDLE in
     *        qutil.h).
     * @param token Type of value to get (character string).
     * @return The string value requested.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native String qhelper_getmaster_char(QuorumHandle handle, int token) throws QHelperException, QuorumException;

    /**
     * Get the maximum length of the encoded structure.
     * 
     * @param secid Section ID. Values:
     *        QHELPER_SECTION_DB_SIZE - 1: Size all the QHELPER_SECTION_ structures.
     *        QHELPER_SECTION_DB_CLUSTER - 2: Size the DBConfig structure.
     *        QHELPER_SECTION_DB_MASTER - 3: Size the Quorum structure.
     *        QHELPER_SECTION_DB_INSTANCE - 4: Size the DBInstance structure.
     * @return Max length to store all structures for this section.
     */
    protected int getConstantInt(int secid) {
        return qhelper_getconstant_int(secid);
    }

    /**
     * Get the maximum length of the encoded structure.
     * 
     * @param secid Section ID. Values:
     *        QHELPER_SECTION_DB_SIZE - 1: Size all the QHELPER_SECTION_ structures.
     *        QHELPER_SECTION_DB_CLUSTER - 2: Size the DBConfig structure.
     *        QHELPER_SECTION_DB_MASTER - 3: Size the Quorum structure.
     *        QHELPER_SECTION_DB_INSTANCE - 4: Size the DBInstance structure.
     * @return Max length to store all structures for this section.
     */
    private native int qhelper_getconstant_int(int secid);

    /**
     * Load the quorum information into the cluster.
     * 
     * @param quorumCluster A QuorumCluster to be populated with entries from the
     *        quorum.
     * @return The instances read from the quorum.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected QuorumInstance[] loadQuorum(QuorumCluster quorumCluster) throws QuorumException {
        QuorumInstance[] quorumInstance = null;
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_loadquorum( quorumCluster )");
                // The native call fills quorumCluster in place and returns the instances as a
                // separate array.
                quorumInstance = qhelper_loadquorum(quorumHandle, quorumCluster);
            } catch (QHelperException qhe) {
                // No message arguments are added for a load failure.
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
        return quorumInstance;
    }

    /**
     * Load the quorum information into the cluster.
     * 
     * @param handle A handle to a quorum volume (of type QUORUM_HANDLE in qutil.h)
     * @param cluster A QuorumCluster Object
     * @return The instances read from the quorum.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native QuorumInstance[] qhelper_loadquorum(QuorumHandle handle, QuorumCluster cluster) throws QHelperException, QuorumException;

    /**
     * Gets the current heartbeat date/time stamp from a DBInstance.
     * 
     * @param instid DBInstance ID.
     * @return Heartbeat stamp.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected int getInstanceHeartbeat(int instid) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before getInstanceHeartbeat()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_gethb_instance( " + instid + " )");
                // The heartbeat stamp is returned as a single int for one instance.
                return qhelper_gethb_instance(quorumHandle, instid);
            } catch (QHelperException qhe) {
                qhe.addArg(quorumHandle);
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Gets the current heartbeat date/time stamp from a DBInstance
     * 
     * @param handle Handle to a quorum volume (of type QUORUM_HANDLE in qutil.h).
     * @param instid DBInstance ID.
     * @return The heartbeat stamp.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native int qhelper_gethb_instance(QuorumHandle handle, int instid) throws QHelperException, QuorumException;

    /**
     * Gets the heartbeat date/time stamp from the cluster.
     * 
     * @return The cluster heartbeat
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected int[] getClusterHeartbeat() throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before getClusterHeartbeat()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_gethb_cluster( )");
                // The cluster heartbeat comes back as an int array from the native layer.
                return qhelper_gethb_cluster(quorumHandle);
            } catch (QHelperException qhe) {
                qhe.addArg(quorumHandle);
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Gets the heartbeat date/time stamp from the cluster
     * 
     * @param handle Handle to a quorum volume (of type QUORUM_HANDLE in qutil.h).
     * @return The cluster heartbeat.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native int[] qhelper_gethb_cluster(QuorumHandle handle) throws QHelperException, QuorumException;

    /**
     * Load the configuration from a file.
     * 
     * @param filename Full path to the file containing the input resources.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected void loadInputFile(String filename) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before loadInputFile()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_load_input_file( " + filename + " )");
                // The file is read by the native layer, so the path must be valid for the native
                // process, not only for Java.
                qhelper_load_input_file(quorumHandle, filename);
            } catch (QHelperException qhe) {
                qhe.addArg(filename);
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Load the configuration from a file.
     * 
     * @param handle Handle to a quorum volume (of type QUORUM_HANDLE in qutil.h).
     * @param filename Full path to the file containing the input resources.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native void qhelper_load_input_file(QuorumHandle handle, String filename) throws QHelperException, QuorumException;

    /**
     * Generate an input file of current configuration.
     * 
     * @param filename File name to output the input configuration file information.
     * @throws QuorumException if a QHelper parameter error or a quorum error
     *         occurs, such as a problem acquiring the quorum lock.
     */
    protected void generateInputFile(String filename) throws QuorumException {
        if (quorumHandle == null) {
            log.error("Internal Error - init() must be called before generateInputFile()");
            QHelperException qhe = new QHelperException("sdcadmin.internal.checklog.error");
            throw new QuorumException(qhe.getMessage(resourceBundle));
        }
        synchronized (quorumHandle) {
            try {
                quorumHandle.clearError();
                log.debug("qhelper_generate_input_file( " + filename + " )");
                // The native layer writes the output file itself.
                qhelper_generate_input_file(quorumHandle, filename);
            } catch (QHelperException qhe) {
                qhe.addArg(filename);
                throw new QuorumException(qhe.getMessage(resourceBundle), qhe);
            } catch (QuorumException qe) {
                qe.initCause(new QuorumException(qrmStatusToResKey(quorumHandle.getQrmStatus(), quorumHandle.getQrmErrno())));
                log.error(qe.getCause());
                log.error(qe);
                throw qe;
            }
        }
    }

    /**
     * Generate an input file of current configuration.
     * 
     * @param handle Handle to a quorum volume (of type QUORUM_HANDLE in qutil.h).
     * @param filename File name to output the input configuration file information.
     * @throws QHelperException if a QHelper parameter or error occurs.
     * @throws QuorumException if a quorum error occurs, such as a problem
     *         acquiring the quorum lock.
     */
    private native void qhelper_generate_input_file(QuorumHandle handle, String filename) throws QHelperException, QuorumException;

    /**
     * Convert ASE's UID to a String.
     * 
     * @param value UID.
     * @return String representation of UID.
     */
    static private String convertUidToString(byte[] value) {
        // A dash goes before every fourth byte except the first, and the whole value is bracketed.
        // An 8-byte UID 01 02 03 04 ab cd ef 10 gives "[01020304-abcdef10]". An empty array gives
        // "[]".
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        for (int i = 0; i < value.length; i++) {
            // The i > 0 test keeps a dash from being written before the very first byte.
            if (i > 0 && i % 4 == 0)
                sb.append("-");
            sb.append(byteToHex(value[i]));
        }
        sb.append("]");
        return (sb.toString());
    }

    /**
     * Formats one byte as exactly two lowercase hex digits, high nibble first, so every UID byte
     * takes two characters: 0x05 gives "05", not "5".
     */
    static private String byteToHex(byte b) {
        StringBuffer sb = new StringBuffer();
        // The byte is sign-extended to int before the shift, so the mask is what keeps only the
        // high nibble. For b = (byte) 0xAB (-85): the int is 0xFFFFFFAB, >>> 4 gives 0x0FFFFFFA,
        // and & 0x0F leaves 0xA, written as 'a'.
        sb.append(toHexChar((b >>> 4) & 0x0F));
        sb.append(toHexChar((b & 0x0F)));
        return (sb.toString());
    }

    /**
     * Expects 0..15. Both callers mask with 0x0F, which keeps the input in range. 0..9 map to
     * '0'..'9' and 10..15 map to 'a'..'f', so 11 gives 'b'.
     */
    static private char toHexChar(int i) {
        if (0 <= i && i <= 9) { return (char) ((int) '0' + i); }
        return (char) ((int) 'a' + (i - 10));
    }

    /**
     * Returns the localized error message associated with the specified QRM status code,
     * followed by the error number.
     * 
     * @param status - The QUORUM_STATUS_ code returned by native functions from qutil.h
     * @param errno - The QUORUM_ERROR_ code returned by native functions from qutil.h
     * @return The localized message for the status, followed by the error number
     * 
     *         typedef enum QUORUM_STATUS_TAG
     *         {
     *         QUORUM_STATUS_SUCCESS, //successfully completed
     *         QUORUM_STATUS_ENOMEM, //no memory
     *         QUORUM_STATUS_EINVAL, //an invalid argument was passed-in
     *         QUORUM_STATUS_EIOERR, //QUORUM cannot alloc space for an operation
     *         QUORUM_STATUS_EBADPATH, //device pathname validation failed
     *         QUORUM_STATUS_EMAGIC, //magic number test failed
     *         QUORUM_STATUS_EVERSION, //QUORUM version mismatch
     *         QUORUM_STATUS_ETOKEN, //QUORUM token not defined
     *         QUORUM_STATUS_ECONTEXT, //QUORUM command out of sequence
     *         QUORUM_STATUS_ETOOMANY, //trying to specify too many paths or devices
     *         QUORUM_STATUS_EWRONGTYPE, //wrong master request
     *         QUORUM_STATUS_ETIMEOUT, //timed-out waiting for quorum i/o
     *         QUORUM_STATUS_EBADINSTANCE, //invalid or non-existent DB instances specified
     *         QUORUM_STATUS_EBADKEY, //key validation failed
     *         QUORUM_STATUS_ENOLOCK, //no (requested) lock active on tape
     *         QUORUM_STATUS_EWRONGLOCK, //wrong lock active on tape
     *         QUORUM_STATUS_ELOCKHELD, //lock is alread held (cannot be acquired)
     *         QUORUM_STATUS_EBADNODE, //invalid node name
     *         QUORUM_STATUS_EOF, //end of file condition encountered
     *         QUORUM_STATUS_EBADSTATE, //invalid state specified
     *         QUORUM_STATUS_EEXISTS //Entry already exists
     *         } QUORUM_STATUS;
     */
    private String qrmStatusToResKey(int status, int errno) {
        // Turns a raw native status number into a localized message and appends the native error
        // number. These cases compare against bare numbers, not named constants, so any
        // renumbering on the native side has to be repeated here by hand.
        String key = "";
        switch (status) {
            case 0: // success
                break;
            case 1: // ENOMEM (no memory)
            case 2: // ENOMEM (no memory)
                key = "quorum.enomem.error";
                break;
            case 3: // EINVAL (invalid argument)
                key = "quorum.einval.error";
                break;
            case 4: // EIOERR (QUORUM cannot alloc space for an operation)
                key = "quorum.eioerr.error";
                break;
            case 5: // EBADPATH (device pathname validation failed)
                key = "quorum.ebadpath.error";
                break;
            case 6: // EMAGIC (magic number test failed)
                key = "quorum.emagic.error";
                break;
            case 7: // EVERSION (QUORUM version mismatch)
                key = "quorum.eversion.error";
                break;
            case 8: // ETOKEN (QUORUM token not defined)
                key = "quorum.etoken.error";
                break;
            case 9: // ECONTEXT (Quorum command out of sequence)
                key = "quorum.econtext.error";
                break;
            case 10: // ETOOMANY (trying to specify too many paths or devices)
                key = "quorum.etoomany.error";
                break;
            case 11: // EWRONGTYPE (wrong master request)
                key = "quorum.ewrongtype.error";
                break;
            case 12: // ETIMEOUT (timed-out waiting for quorum i/o)
                key = "quorum.etimeout.error";
                break;
            case 13: // EBADINSTANCE (invalid or non-existent DBinstances
                     // specified)
                key = "quorum.ebadinstance.error";
                break;
            case 14: // EBADKEY (key validation failed)
                key = "quorum.ebadkey.error";
                break;
            case 15: // ENOLOCK (no (requested) lock active on tape)
                key = "quorum.enolock.error";
                break;
            case 16: // EWRONGLOCK (wrong lock active on tape)
                key = "quorum.ewronglock.error";
                break;
            case 17: // ELOCKHELD (lock is alread held (cannot be acquired))
                key = "quorum.elockheld.error";
                break;
            case 18: // EBADNODE (invalid node name)
                key = "quorum.ebadnode.error";
                break;
            case 19: // EOF (end of file condition encountered)
                key = "quorum.eof.error";
                break;
            case 20: // EBADSTATE (invalid state specified)
                key = "quorum.ebadstate.error";
                break;
            case 21: // EEXISTS (entry already exists)
                key = "quorum.eexists.error";
                break;
            default: // ERROR (errno)
                break;
        }
        // The error number is always appended after a colon and two spaces. Status 12 with errno 5
        // gives the text for "quorum.etimeout.error" followed by ":  5".
        return resourceBundle.getString(key) + ":  " + errno;
    }
}

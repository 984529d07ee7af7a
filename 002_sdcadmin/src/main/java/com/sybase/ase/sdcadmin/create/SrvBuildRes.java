/*
 * Builds the text of an srvbuildres resource file and runs the srvbuildres command with it. Values
 * reach the fields either from a Properties object through loadFromProperties or through the
 * setters. generateConfig turns the fields into "key: value" lines. run writes those lines to a
 * temporary file, starts the command through sh -c from the bin directory under sybaseHome, and
 * deletes the file afterwards. The fields are the only state, and the loader, setters and
 * generator all share it, so values must be loaded or set before run or generateConfig is called.
 * A field left null produces no line, so the command never receives that setting.
 */
package com.sybase.ase.sdcadmin.create;

import com.sybase.ase.sdcadmin.IConstants;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ase.sdcadmin.util.ShellCommand;

import java.io.File;
import java.io.FileWriter;
import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class SrvBuildRes
 * 
 * Represents an srvbuildres file
 */
public class SrvBuildRes implements IConstants {
	/**
	 * Shared by all instances; used to log parsed numeric and boolean properties and the full
	 * shell command before it runs.
	 */
	private static Log log = LogFactory.getLog(SrvBuildRes.class);
	
	/**
	 * Every field starts as null, and generateConfig treats null as "omit this key", so a fresh
	 * object yields an empty resource file.
	 */
	private String bootDirectory = null;
	private String releaseDirectory = null;
	/**
	 * The Boolean flags are tri-state: null omits the key, and true or false is written as yes or
	 * no.
	 */
	private Boolean doAddServerToInterfaceFile = null;
	private String networkHostnameList = null;
	private String networkPortList = null;
	private String networkProtocolList = null;
	private Boolean newConfig = null;
	private String addlBuildParameters = null;
	private String addlCmdlineParameters = null;
	private String serverName = null;
	/**
	 * Kept as a char array but turned into a String when the resource file is generated, so the
	 * password ends up in the temporary file as plain text.
	 */
	private char[] saPassword = null;
	private String saLogin = null;
	private String serverPageSize = null;
	private Boolean forceBuildMaster = null;
	private String masterDevicePhysicalName = null;
	/**
	 * Nullable sizes. For most of these, generateConfig skips both null and 0, so 0 behaves like
	 * "not set".
	 */
	private Integer masterDeviceSize = null;
	private Integer masterDatabaseSize = null;
	private Boolean pciConfigured = null;
	private String pciDevicePhysicalName = null;
	private Integer pciDeviceSize = null;
	private Integer pciDatabaseSize = null;
	private String sybsystemprocsDevicePhysicalName = null;
	private Integer sybsystemprocsDeviceSize = null;
	private Integer sybsystemprocsDatabaseSize = null;
	private String sybsystemdbDevicePhysicalName = null;
	private Integer sybsystemdbDeviceSize = null;
	private Integer sybsystemdbDatabaseSize = null;
	private String errorlog = null;
	private String sortOrder = null;
	private String defaultCharacterset = null;
	private String defaultLanguage = null;
	private Boolean doUpgrade = null;
	private String charset = null;
	private String language = null;
	private String product = null;
	/**
	 * loadFromProperties never reads this field. Only setDefaultBackupServer can give it a value.
	 */
	private String defaultBackupServer = null;
	
	
	/**
	 * Loads the configuration information from the passed in properties into this object. 
	 * 
	 * @param props
	 * @throws NumberFormatException
	 */
	public void loadFromProperties(Properties props) throws NumberFormatException {

		// A few hardcoded values just to ensure they are set consistently
		this.newConfig = new Boolean(true);
		// These four flags are fixed here whatever the properties contain, so a setter call made
		// before loadFromProperties is overwritten; call the setters afterwards to change them.
		this.doAddServerToInterfaceFile = new Boolean(true);
		this.forceBuildMaster = new Boolean(true);
		this.doUpgrade = new Boolean(false);
		// Each missing key yields null, which replaces any earlier value in the field, so loading
		// fully replaces what was held before, except for the PCI fields and defaultBackupServer.
		this.bootDirectory = props.getProperty("BootDirectory");
		this.releaseDirectory = props.getProperty("ReleaseDirectory");
		this.serverName = props.getProperty("ServerName");
		this.saLogin = props.getProperty("Login");
		// The Password key is required: if it is absent, getProperty returns null and toCharArray
		// throws NullPointerException, leaving the object partly loaded.
		this.saPassword = props.getProperty("Password").toCharArray();
		this.networkHostnameList = props.getProperty("HostNames");
		this.networkPortList = props.getProperty("PortNumbers");
		this.networkProtocolList = props.getProperty("Protocols");
		this.addlBuildParameters = props.getProperty("AddlBuildParameters");
		this.addlCmdlineParameters = props.getProperty("AddlCmdlineParameters");
		this.serverPageSize = props.getProperty("ServerPageSize");
		this.masterDevicePhysicalName = props.getProperty("MasterDevice");
		// A non-numeric value such as "60MB" makes Integer.valueOf throw NumberFormatException,
		// which stops the load at that field; an empty value gives null instead.
		this.masterDeviceSize = getIntegerProp(props, "MasterDeviceSize");
		this.masterDatabaseSize = getIntegerProp(props, "MasterDatabaseSize");
		this.sybsystemdbDevicePhysicalName = props.getProperty("SybsystemdbDevice");
		this.sybsystemdbDeviceSize = getIntegerProp(props, "SybsystemdbDeviceSize");
		this.sybsystemdbDatabaseSize = getIntegerProp(props, "SybsystemdbDatabaseSize");
		this.sybsystemprocsDevicePhysicalName = props.getProperty("SybsystemprocsDevice");
		this.sybsystemprocsDeviceSize = getIntegerProp(props, "SybsystemprocsDeviceSize");
		this.sybsystemprocsDatabaseSize = getIntegerProp(props, "SybsystemprocsDatabaseSize");
		// Boolean.valueOf yields true only for "true" in any letter case. Any other non-empty
		// text, such as "yes", gives false, and an empty or absent value gives null.
		this.pciConfigured = getBooleanProp(props, "PCIConfigured");
		// The PCI device values are read only when PCIConfigured parses to true. Otherwise those
		// three fields keep whatever they held before, which is null on a new object.
		if ((this.pciConfigured != null) && (this.pciConfigured == true)) {
			this.pciDevicePhysicalName = props.getProperty("PCIDevice");
			this.pciDeviceSize = getIntegerProp(props, "PCIDeviceSize");
			this.pciDatabaseSize = getIntegerProp(props, "PCIDatabaseSize");
		}
		this.errorlog = props.getProperty("ErrorLog");
		this.sortOrder = props.getProperty("SortOrder");
		this.defaultCharacterset = props.getProperty("DefaultCharacterset");
		this.defaultLanguage = props.getProperty("DefaultLanguage");
		this.charset = props.getProperty("Charset");
		this.language = props.getProperty("Language");
		this.product = props.getProperty("Product");

	}

	/**
	 * Returns null for an absent or empty property so that the field stays unset. Otherwise it
	 * parses the text as a decimal int, so "200" becomes 200.
	 */
	private Integer getIntegerProp(Properties props, String name) throws NumberFormatException {
		String value = props.getProperty(name);
		if ((value != null) && !(value.equals(""))) {
			log.debug("getIntegerProp: " + name + " Value: " + value);
			return Integer.valueOf(value);
		}
		return null;
	}

	/**
	 * Same null handling as getIntegerProp. Parsing with Boolean.valueOf never fails, so any
	 * non-empty text yields a value.
	 */
	private Boolean getBooleanProp(Properties props, String name) throws NumberFormatException {
		String value = props.getProperty(name);
		if ((value != null) && !(value.equals(""))) {
			log.debug("getBooleanProp: " + name + " Value: " + value);
			return Boolean.valueOf(value);
		}
		return null;
	}


	/**
	 * Generates the content of the srvbuildres file from the current properties of this object.
	 * 
	 * @return
	 */
	public String generateConfig() {
		// Keys are written in this fixed order, one per line, each line ending in "\n". String
		// fields are skipped when null or empty, and Boolean fields become yes or no.
		StringBuffer sb = new StringBuffer();
		if ((this.bootDirectory != null) && !(this.bootDirectory.equals(""))) {
			sb.append("sybinit.boot_directory: " + this.bootDirectory + "\n");
		}
		if ((this.releaseDirectory != null) && !(this.releaseDirectory.equals(""))) {
			sb.append("sybinit.release_directory: " + this.releaseDirectory + "\n");
		}
		// With the flags set by loadFromProperties, this writes "sqlsrv.do_add_server: yes".
		if (this.doAddServerToInterfaceFile != null) {
			sb.append("sqlsrv.do_add_server: " + (this.doAddServerToInterfaceFile ? "yes" : "no") + "\n");
		}
		if ((this.networkHostnameList != null) && !(this.networkHostnameList.equals(""))) {
			sb.append("sqlsrv.network_hostname_list: " + this.networkHostnameList + "\n");
		}
		if ((this.networkPortList != null) && !(this.networkPortList.equals(""))) {
			sb.append("sqlsrv.network_port_list: " + this.networkPortList + "\n");
		}
		if ((this.networkProtocolList != null) && !(this.networkProtocolList.equals(""))) {
			sb.append("sqlsrv.network_protocol_list: " + this.networkProtocolList + "\n");
		}
		if (this.newConfig != null) {
			sb.append("sqlsrv.new_config: " + (this.newConfig ? "yes" : "no") + "\n");
		}
		if ((this.addlBuildParameters != null) && !(this.addlBuildParameters.equals(""))) {
			sb.append("sqlsrv.addl_build_parameters: " + this.addlBuildParameters + "\n");
		}
		if ((this.addlCmdlineParameters != null) && !(this.addlCmdlineParameters.equals(""))) {
			sb.append("sqlsrv.addl_cmdline_parameters: " + this.addlCmdlineParameters + "\n");
		}
		if ((this.serverName != null) && !(this.serverName.equals(""))) {
			sb.append("sqlsrv.server_name: " + this.serverName + "\n");
		}
		// Unlike the string fields, the password is written whenever the array is non-null, even
		// if it is empty.
		if (this.saPassword != null) {
			sb.append("sqlsrv.sa_password: " + new String(this.saPassword) + "\n");
		}
		if ((this.saLogin != null) && !(this.saLogin.equals(""))) {
			sb.append("sqlsrv.sa_login: " + this.saLogin + "\n");
		}
		if ((this.serverPageSize != null) && !(this.serverPageSize.equals(""))) {
			sb.append("sqlsrv.server_page_size: " + this.serverPageSize + "\n");
		}
		if (this.forceBuildMaster != null) {
			sb.append("sqlsrv.force_buildmaster: " + (this.forceBuildMaster ? "yes" : "no") + "\n");
		}
		if ((this.masterDevicePhysicalName != null) && !(this.masterDevicePhysicalName.equals(""))) {
			sb.append("sqlsrv.master_device_physical_name: " + this.masterDevicePhysicalName + "\n");
		}
		// An Integer never equals a String, so this line is written whenever the size is non-null,
		// including a value of 0.
		if ((this.masterDeviceSize != null) && !(this.masterDeviceSize.equals(""))) {
			sb.append("sqlsrv.master_device_size: " + this.masterDeviceSize + "\n");
		}
		// A master database size of 60 produces "sqlsrv.master_database_size: 60". A value of 0 is
		// skipped, as for the other database and sybsystem sizes below.
		if ((this.masterDatabaseSize != null) && (this.masterDatabaseSize != 0)) {
			sb.append("sqlsrv.master_database_size: " + this.masterDatabaseSize + "\n");
		}
		if ((this.sybsystemprocsDevicePhysicalName != null) && !(this.sybsystemprocsDevicePhysicalName.equals(""))) {
			sb.append("sqlsrv.sybsystemprocs_device_physical_name: " + this.sybsystemprocsDevicePhysicalName + "\n");
		}
		if ((this.sybsystemprocsDeviceSize != null) && (this.sybsystemprocsDeviceSize != 0)) {
			sb.append("sqlsrv.sybsystemprocs_device_size: " + this.sybsystemprocsDeviceSize + "\n");
		}
		if ((this.sybsystemprocsDatabaseSize != null) && (this.sybsystemprocsDatabaseSize != 0)) {
			sb.append("sqlsrv.sybsystemprocs_database_size: " + this.sybsystemprocsDatabaseSize + "\n");
		}
		if ((this.sybsystemdbDevicePhysicalName != null) && !(this.sybsystemdbDevicePhysicalName.equals(""))) {
			sb.append("sqlsrv.sybsystemdb_device_physical_name: " + this.sybsystemdbDevicePhysicalName + "\n");
		}
		if ((this.sybsystemdbDeviceSize != null) && (this.sybsystemdbDeviceSize != 0)) {
			sb.append("sqlsrv.sybsystemdb_device_size: " + this.sybsystemdbDeviceSize + "\n");
		}
		if ((this.sybsystemdbDatabaseSize != null) && (this.sybsystemdbDatabaseSize != 0)) {
			sb.append("sqlsrv.sybsystemdb_database_size: " + this.sybsystemdbDatabaseSize + "\n");
		}
		// Writes the PCI flag whenever it is known. The three PCI device keys follow only when the
		// flag is true, so stale PCI values are never written while PCI is off.
		if (this.pciConfigured != null) {
			sb.append("srvbuild.do_configure_pci: " + (this.pciConfigured ? "yes" : "no") + "\n");
			if (this.pciConfigured) {
				if ((this.pciDevicePhysicalName != null) && !(this.pciDevicePhysicalName.equals(""))) {
					sb.append("srvbuild.sybpcidb_device_physical_name: " + this.pciDevicePhysicalName + "\n");
				}
				// As with masterDeviceSize, this comparison never matches, so any non-null PCI
				// device size is written, 0 included.
				if ((this.pciDeviceSize != null) && !(this.pciDeviceSize.equals(""))) {
					sb.append("srvbuild.sybpcidb_device_size: " + this.pciDeviceSize + "\n");
				}
				if ((this.pciDatabaseSize != null) && (this.pciDatabaseSize != 0)) {
					sb.append("srvbuild.sybpcidb_database_size: " + this.pciDatabaseSize + "\n");
				}
			}
		}
		if ((this.errorlog != null) && !(this.errorlog.equals(""))) {
			sb.append("sqlsrv.errorlog: " + this.errorlog + "\n");
		}
		if ((this.sortOrder != null) && !(this.sortOrder.equals(""))) {
			sb.append("sqlsrv.sort_order: " + this.sortOrder + "\n");
		}
		if ((this.defaultCharacterset != null) && !(this.defaultCharacterset.equals(""))) {
			sb.append("sqlsrv.default_characterset: " + this.defaultCharacterset + "\n");
		}
		if ((this.defaultLanguage != null) && !(this.defaultLanguage.equals(""))) {
			sb.append("sqlsrv.default_language: " + this.defaultLanguage + "\n");
		}
		// loadFromProperties sets this to false, so a loaded object always emits
		// "sqlsrv.do_upgrade: no" unless setDoUpgrade changes it afterwards.
		if (this.doUpgrade != null) {
			sb.append("sqlsrv.do_upgrade: " + (this.doUpgrade ? "yes" : "no") + "\n");
		}
		if ((this.charset != null) && !(this.charset.equals(""))) {
			sb.append("sybinit.charset: " + this.charset + "\n");
		}
		if ((this.language != null) && !(this.language.equals(""))) {
			sb.append("sybinit.language: " + this.language + "\n");
		}
		if ((this.product != null) && !(this.product.equals(""))) {
			sb.append("sybinit.product: " + this.product + "\n");
		}
		if ((this.defaultBackupServer != null) && !(this.defaultBackupServer.equals(""))) {
			sb.append("sqlsrv.default_backup_server: " + this.defaultBackupServer + "\n");
		}

		return sb.toString();
	}

	/**
	 * Executes the srvbuildres command using the current properties of this object.
	 * 
	 * @param message
	 * @param resources
	 * @param directory
	 * @param sybaseHome
	 * @param localisedInterfacesDir
	 * @param envp
	 * @throws Exception 
	 */
	public void run(Message message, ResourceBundle resources, String directory, String sybaseHome, String localisedInterfacesDir, 
					String[] envp) 
	throws Exception 
	{
		// The command is started with this directory as its working directory, which is how
		// "./srvbuildres" is found.
		File install_dir = new File(sybaseHome, "bin");
		// createTempFile adds a generated unique part between prefix and suffix. For server "ase1"
		// it gives a name like BRase1_<unique>.res inside the given directory, and that directory
		// must already exist or createTempFile throws IOException.
		File srvbuildres = File.createTempFile("BR" + serverName + "_", ".res", new File(directory));
		// The finally block removes the resource file whether the write or the command succeeds or
		// throws, so the password-bearing file does not stay on disk after run returns normally or
		// by exception.
		try {
		FileWriter fw = new FileWriter(srvbuildres);
		// generateConfig reads the current fields at this moment, so setter calls made after run
		// starts have no effect on this build.
		fw.write(generateConfig());
		fw.close();
		String[] cmd = new String[3];
		cmd[0] = "sh";
		cmd[1] = "-c";
		// The -s argument is the same directory that holds the resource file. When a localised
		// interfaces directory is given, its "interfaces" file is passed with -I.
		if (localisedInterfacesDir != null) {
			// Every path is single-quoted so that spaces or shell metacharacters in the directory
			// names reach srvbuildres as single literal arguments.
			cmd[2] = "./srvbuildres -s " + shellQuote(directory) + " -I " + shellQuote(localisedInterfacesDir + "/interfaces") + " -r " + shellQuote(srvbuildres.getAbsolutePath());
		}
		else {
			cmd[2] = "./srvbuildres -s " + shellQuote(directory) + " -r " + shellQuote(srvbuildres.getAbsolutePath());
		}
		log.debug("Running srvbuildres: " + cmd[0] + " " + cmd[1] + " " + cmd[2]);
		// Runs the composed command line through the shell with the caller's environment array.
		// Reporting of output and errors is left to ShellCommand and the Message object.
		ShellCommand.exec(message, resources, cmd, envp, install_dir);
		} finally {
			srvbuildres.delete();
		}

	}

	/**
	 * Wraps the text in single quotes and replaces each embedded quote with '\'' (close the quote,
	 * add an escaped quote, reopen it). For example, a'b becomes 'a'\''b', which sh reads back as
	 * a'b.
	 */
	private static String shellQuote(String arg) {
		return "'" + arg.replace("'", "'\\''") + "'";
	}

	public String getAddlBuildParameters() {
		return addlBuildParameters;
	}

	public void setAddlBuildParameters(String addlBuildParameters) {
		this.addlBuildParameters = addlBuildParameters;
	}

	public String getAddlCmdlineParameters() {
		return addlCmdlineParameters;
	}

	public void setAddlCmdlineParameters(String addlCmdlineParameters) {
		this.addlCmdlineParameters = addlCmdlineParameters;
	}

	public String getBootDirectory() {
		return bootDirectory;
	}

	public void setBootDirectory(String bootDirectory) {
		this.bootDirectory = bootDirectory;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public String getDefaultBackupServer() {
		return defaultBackupServer;
	}

	public void setDefaultBackupServer(String defaultBackupServer) {
		this.defaultBackupServer = defaultBackupServer;
	}

	public String getDefaultCharacterset() {
		return defaultCharacterset;
	}

	public void setDefaultCharacterset(String defaultCharacterset) {
		this.defaultCharacterset = defaultCharacterset;
	}

	public String getDefaultLanguage() {
		return defaultLanguage;
	}

	public void setDefaultLanguage(String defaultLanguage) {
		this.defaultLanguage = defaultLanguage;
	}

	public Boolean getDoUpgrade() {
		return doUpgrade;
	}

	public void setDoUpgrade(Boolean doUpgrade) {
		this.doUpgrade = doUpgrade;
	}

	public Boolean getDoAddServerToInterfaceFile() {
		return doAddServerToInterfaceFile;
	}

	public void setDoAddServerToInterfaceFile(Boolean doAddServerToInterfaceFile) {
		this.doAddServerToInterfaceFile = doAddServerToInterfaceFile;
	}

	public String getErrorlog() {
		return errorlog;
	}

	public void setErrorlog(String errorlog) {
		this.errorlog = errorlog;
	}

	public Boolean getForceBuildMaster() {
		return forceBuildMaster;
	}

	public void setForceBuildMaster(Boolean forceBuildMaster) {
		this.forceBuildMaster = forceBuildMaster;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public Integer getMasterDatabaseSize() {
		return masterDatabaseSize;
	}

	public void setMasterDatabaseSize(Integer masterDatabaseSize) {
		this.masterDatabaseSize = masterDatabaseSize;
	}

	public String getMasterDevicePhysicalName() {
		return masterDevicePhysicalName;
	}

	public void setMasterDevicePhysicalName(String masterDevicePhysicalName) {
		this.masterDevicePhysicalName = masterDevicePhysicalName;
	}

	public Integer getMasterDeviceSize() {
		return masterDeviceSize;
	}

	public void setMasterDeviceSize(Integer masterDeviceSize) {
		this.masterDeviceSize = masterDeviceSize;
	}

	public String getNetworkHostnameList() {
		return networkHostnameList;
	}

	public void setNetworkHostnameList(String networkHostnameList) {
		this.networkHostnameList = networkHostnameList;
	}

	public String getNetworkPortList() {
		return networkPortList;
	}

	public void setNetworkPortList(String networkPortList) {
		this.networkPortList = networkPortList;
	}

	public String getNetworkProtocolList() {
		return networkProtocolList;
	}

	public void setNetworkProtocolList(String networkProtocolList) {
		this.networkProtocolList = networkProtocolList;
	}

	public Boolean getNewConfig() {
		return newConfig;
	}

	public void setNewConfig(Boolean newConfig) {
		this.newConfig = newConfig;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getReleaseDirectory() {
		return releaseDirectory;
	}

	public void setReleaseDirectory(String releaseDirectory) {
		this.releaseDirectory = releaseDirectory;
	}

	public String getSaLogin() {
		return saLogin;
	}

	public void setSaLogin(String saLogin) {
		this.saLogin = saLogin;
	}

	/**
	 * Returns the stored array itself, so a caller that clears or edits it also changes what
	 * generateConfig will write.
	 */
	public char[] getSaPassword() {
		return saPassword;
	}

	/**
	 * Keeps the caller's array rather than copying it, so later changes the caller makes to that
	 * array are seen here. A null array drops the password key from the file.
	 */
	public void setSaPassword(char[] saPassword) {
		this.saPassword = saPassword;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getServerPageSize() {
		return serverPageSize;
	}

	public void setServerPageSize(String serverPageSize) {
		this.serverPageSize = serverPageSize;
	}

	public String getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public Integer getSybsystemdbDatabaseSize() {
		return sybsystemdbDatabaseSize;
	}

	public void setSybsystemdbDatabaseSize(Integer sybsystemdbDatabaseSize) {
		this.sybsystemdbDatabaseSize = sybsystemdbDatabaseSize;
	}

	public String getSybsystemdbDevicePhysicalName() {
		return sybsystemdbDevicePhysicalName;
	}

	public void setSybsystemdbDevicePhysicalName(String sybsystemdbDevicePhysicalName) {
		this.sybsystemdbDevicePhysicalName = sybsystemdbDevicePhysicalName;
	}

	public Integer getSybsystemdbDeviceSize() {
		return sybsystemdbDeviceSize;
	}

	public void setSybsystemdbDeviceSize(Integer sybsystemdbDeviceSize) {
		this.sybsystemdbDeviceSize = sybsystemdbDeviceSize;
	}

	public Integer getSybsystemprocsDatabaseSize() {
		return sybsystemprocsDatabaseSize;
	}

	public void setSybsystemprocsDatabaseSize(Integer sybsystemprocsDatabaseSize) {
		this.sybsystemprocsDatabaseSize = sybsystemprocsDatabaseSize;
	}

	public String getSybsystemprocsDevicePhysicalName() {
		return sybsystemprocsDevicePhysicalName;
	}

	public void setSybsystemprocsDevicePhysicalName(String sybsystemprocsDevicePhysicalName) {
		this.sybsystemprocsDevicePhysicalName = sybsystemprocsDevicePhysicalName;
	}

	public Integer getSybsystemprocsDeviceSize() {
		return sybsystemprocsDeviceSize;
	}

	public void setSybsystemprocsDeviceSize(Integer sybsystemprocsDeviceSize) {
		this.sybsystemprocsDeviceSize = sybsystemprocsDeviceSize;
	}

}

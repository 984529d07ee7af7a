package com.sybase.ase.sdcadmin.create;

import com.sybase.ase.sdcadmin.IConstants;
import com.sybase.ase.sdcadmin.util.InterfacesHelper;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ase.sdcadmin.util.ShellCommand;

import java.io.File;
import java.io.FileWriter;
import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class SqlUpgradeRes
 * 
 * Represents a SQL upgrade res file (e.g. sqlupgraderes)
 */
public class SqlUpgradeRes implements IConstants {
	private static Log log = LogFactory.getLog(SqlUpgradeRes.class);


	private String serverName = null;
	private Properties props;

	/**
	 * SqlUpgradeRes constructor.
	 * 
	 * @param serverName
	 * @param props
	 */
	public SqlUpgradeRes(String serverName, Properties props) {
		this.serverName = serverName;
		this.props = props;
	}

	/**
	 * Generates the content of the sqlupgraderes file using the Properties object passed in during Construction.
	 * 
	 * @return
	 * @throws Exception 
	 */
	public String generateConfig() throws Exception {
		StringBuffer sb = new StringBuffer();
		// Throws when no Properties were given. Keys missing from them are simply left out of the
		// file.
		if (props == null) {
			throw new Exception("No properties set.");
		}
		
		// Keys are written in this fixed order, one "key: value" line each. A null value omits the
		// key, but an empty string is still written as "key: ".
		addConfig(sb, props, "sybinit.release_directory");
		addConfig(sb, props, "sybinit.product");
		
		addConfig(sb, props, "sqlsrv.server_name");
		addConfig(sb, props, "sqlsrv.new_config");
		addConfig(sb, props, "sqlsrv.sa_login");
		addConfig(sb, props, "sqlsrv.sa_password");
		addConfig(sb, props, "sqlsrv.do_reserved_word_check");
		addConfig(sb, props, "sqlsrv.do_upgrade");
		addConfig(sb, props, "sqlsrv.quorum_device");
		addConfig(sb, props, "sqlsrv.cluster_input_file");
		addConfig(sb, props, "sqlsrv.first_instance_name");
		addConfig(sb, props, "sqlsrv.cluster_config_file");
		
		return sb.toString();
	}

	private void addConfig(StringBuffer sb, Properties props, String key) {
		String value = props.getProperty(key);
		if (value != null) {
			sb.append(key + ": " + value + "\n");
		}
	}

	/**
	 * Executes the sqlupgraderes command using the properties of this object which should have been set at construction time.
	 * 
	 * @param message
	 * @param resources
	 * @param storeLocation
	 * @param sybaseHome
	 * @param localisedInterfacesDir
	 * @param envp
	 * @throws Exception
	 */
	public void run(Message message, ResourceBundle resources, String storeLocation, String sybaseHome, String localisedInterfacesDir, String[] envp) throws Exception {
		File install_dir = new File(sybaseHome, "bin");
		// createTempFile needs a prefix of at least three characters, so an empty serverName
		// throws IllegalArgumentException. A null serverName gives the prefix "SUnull".
		File sqlUpgradeRes = File.createTempFile("SU" + serverName, ".res", new File(storeLocation));
		FileWriter fileWriter = new FileWriter(sqlUpgradeRes);
		fileWriter.write(generateConfig());
		// The writer is closed before the command starts so the whole content is on disk when
		// sqlupgraderes reads it.
		fileWriter.close();
		String[] cmd = new String[3];
		cmd[0] = "sh";
		cmd[1] = "-c";
		if (localisedInterfacesDir != null) {
			cmd[2] = "./sqlupgraderes -I " + shellQuote(InterfacesHelper.getInterfacePathspec(localisedInterfacesDir)) + " -r " + shellQuote(sqlUpgradeRes.getAbsolutePath());
		}
		else {
			cmd[2] = "./sqlupgraderes -r " + shellQuote(sqlUpgradeRes.getAbsolutePath());
		}
		log.debug("Running sqlupgraderes: " + cmd[0] + " " + cmd[1] + " " + cmd[2]);
		ShellCommand.exec(message, resources, cmd, envp, install_dir);
	}

	private static String shellQuote(String arg) {
		// Wraps the argument in single quotes and turns each embedded quote into '\'' (close,
		// escaped quote, reopen), so a'b becomes 'a'\''b' and sh -c sees one word.
		return "'" + arg.replace("'", "'\\''") + "'";
	}

}

/*
 * Creates one system temporary database per server instance over a shared JDBC connection,
 * reporting progress and failures through the Message report using resource bundle keys.
 * createTemporaryDatabases walks the instances in array order and calls createTemporaryDatabase
 * for each. That method formats the SQL with parseQuery, executes it and closes its statement, and
 * the first nonzero status ends the walk.
 */
package com.sybase.ase.sdcadmin.create;

import com.sybase.ase.sdcadmin.IConstants;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.util.Message;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SystemTemporaryDatabase implements IConstants {

	private static Log log = LogFactory.getLog(ServerConfig.class);

	/**
	 * Returns 0 when every instance succeeds. Otherwise it returns the first failing status, which
	 * is -1, -2 or -3, or -99 if the call throws, as an empty size string does; later instances
	 * are not tried.
	 */
	public static int createTemporaryDatabases(Message report, ResourceBundle resources, ICluster cluster, IServer[] intances, Connection dbConn)  {
		int ret = 0;
		for(int i = 0 ; i < intances.length ; i++) {
			try {
					log.debug("Creating temporary database for instance " + intances[i].getName());
					ret = createTemporaryDatabase(report, resources, intances[i], dbConn);
					if(ret != 0){
						log.debug("Create temporary database failed");
						break;
					}
			} catch (Exception e) {
				ret = -99;
				break;
			}
		}
		return ret;
	}
	
	/**
	 * On a malformed pattern the exception is printed to standard output and null is returned.
	 */
	public static String parseQuery(String command, Object[] params) {
		MessageFormat mf = null;
		try {
			mf = new MessageFormat(command);
			return mf.format(params);
		} catch (Exception e) {
			System.out.println(e);
		}
		return null;
	
	}
	public static int createTemporaryDatabase(Message report, ResourceBundle resources,IServer server, Connection dbConn) {
		String sql = null;
		Statement stmt = null;
		int ret = 0;
		String dbSize = server.getTempdbDbSize();
		// Only the last character is checked, so 512 becomes 512M while 2G stays as it is.
		if ("0123456789".indexOf(dbSize.charAt(dbSize.length() - 1)) >= 0)
			dbSize += "M"; // no unit given: size is taken as megabytes

		Object[] params = { server.getTempdbDbName() , server.getName() , server.getTempdbDeviceName() , dbSize};
		// A doubled quote is a MessageFormat escape for one quote, so tdb, i1, d1 and 200 give:
		// create system temporary database tdb for instance i1 on d1  = '200M'.
		String compCommand = "create system temporary database {0} for instance {1} on {2}  = ''{3}''";
		sql = parseQuery(compCommand, params);
		try {
			stmt = dbConn.createStatement();
		} catch (SQLException ex1) {
			Object[] args = { ex1.getMessage() };
			report.output(resources, "com.sybase.ase.cluster.instance.statement.error", args);
			return -1;
		}

		
		Object[] args = { server.getName(), server.getTempdbDeviceName(), server.getTempdbDbName(), dbSize};
		report.output(resources, "sdcadmin.temporary.database.creation.info", args);
		log.debug("Adding temporary database using: "+sql);
		try {
			stmt.executeUpdate(sql);
		} catch (SQLException ex2) {
			Object[] args2 = { sql, ex2.getMessage() };
			report.output(resources, "sdcadmin.sql.execute.error", args2);
			ret = -2;
		} finally {
			// Runs whether the execute step succeeded or failed; a close error sets -3, which
			// replaces an earlier -2.
			try {
				stmt.close();
			} catch (SQLException ex3) {
				Object[] args3 = { ex3.getMessage() };
				report.output(resources, "sdcadmin.sql.statement.close.error",
						args3);
				ret = -3;
			}
		}
		log.debug("Done adding temporary database. Status: " + ret);
		return ret;
	}
}

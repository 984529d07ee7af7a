package com.sybase.ase.sdcadmin.sdk;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.create.ServerConfig;
import com.sybase.ase.sdcadmin.ex.SdClusterException;
import com.sybase.ase.sdcadmin.util.FileUtil;
import com.sybase.ase.sdcadmin.util.ISdConstants;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ase.sdcadmin.util.SdDataSource;
import com.sybase.ua.util.MessageListener;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

/**
 * The "DatabaseDevice" class manages obtaining a list of the devices defined in
 * the system database for the cluster.
 * 
 */
public class DatabaseDevice extends ClusterAccessBase implements ISdConstants {

	/**
	 * The class logging.
	 */
	private static final Log LOG = LogFactory.getLog(DatabaseDevice.class);
	
	/**
	 * The device is special.
	 */
	public static final int DEVICE_TYPE_SPECIAL = 1;
	
	/**
	 * The device is a disk.
	 */
	public static final int DEVICE_TYPE_DISK = 2;

	/**
	 * The device is a tape.
	 */
	public static final int DEVICE_TYPE_TAPE = 3;

	/**
	 * The device is channel.
	 */
	public static final int DEVICE_TYPE_CHANNEL = 4;
	
	/**
	 * The default size of the tape block.
	 */
	private static final int DEFAULT_TAPE_BLOCK_SIZE = 32768;
		
	/**
	 * The SQL statement to preload the devices.
	 */
	private static final String SQL_LOAD_DEVICES = "select d.status,d.cntrltype,d.vdevno,d.name,"
			+ "d.phyname,d.low,d.high from master.dbo.sysdevices d";

	/**
	 * The command to find a value based on the type and name.
	 */
	private static final String SQL_FIND_SPT_TYPE_NAME = "select * from master.dbo.spt_values where type = ? and name = ?";

	/**
	 * The command to find a value based on the type and number.
	 */
	private static final String SQL_FIND_SPT_TYPE_NUMBER = "select * from master.dbo.spt_values where type = ? and number = ?";

	/**
	 * The command to list the database based on the status3 and instance id.
	 */
	private static final String SQL_LST_DATABASE = "select name from master.dbo.sysdatabases  "
			+ "where (status3 & ?) != 0 and instanceid = ?";
	
	/**
	 * The command to drop a database.
	 */
	private static final String SQL_DROP_DATABASE = "drop database ";

	/**
	 * The volume number.
	 */
	private int volumeNumber;	
	
	/**
	 * The device name.
	 */
	private String name;

	/**
	 * The device path.
	 */
	private String devicePath;

	/**
	 * The device size in megabytes.
	 */
	private long sizeInMegabytes;

	/**
	 * The size used by the device in megabytes.
	 */
	private long sizeUsedInMegabytes;

	/**
	 * The low volume.
	 */
	private long volumePageNumberLow;
	
	/**
	 * The high volume.
	 */
	private long volumePageNumberHigh;
	
	/**
	 * The control type.
	 */
	private int controlType;

	/**
	 * The device type.
	 */
	private int deviceType;

	/**
	 * The device status.
	 */
	private int deviceStatus;

	/**
	 * The tape device block size.
	 */
	private long tapeBlockSize;
	
	/**
	 * The constructor.
	 */
	public DatabaseDevice() {		
	}
	
	/**
	 * The constructor.
	 *
	 * @param volumeNumber The volume number.
	 * @param name The name of the device.
	 * @param devicePath The physical path to the device.
	 * @param sizeInMegabytes The size of the device.
	 * @param sizeUsedInMegabytes The size used by the device.
	 */
	public DatabaseDevice(int volumeNumber,
			String name,
			String devicePath,
			String sizeInMegabytes,
			String sizeUsedInMegabytes) {
		// Both sizes are parsed as whole numbers, so non-numeric text throws
		// NumberFormatException.
		this.setVolumeNumber(volumeNumber);
		this.setName(name);
		this.setDevicePath(devicePath);
		this.setSizeInMegabytes(Long.parseLong(sizeInMegabytes));
		this.setSizeUsedInMegabytes(Long.parseLong(sizeUsedInMegabytes));
	}
	
	/**
	 * Obtains the database devices associated with the access cluster. This
	 * method connects to the cluster so make sure it is valid.
	 * 
	 * @param listener
	 *            The listener for messages.
	 * @param cluster
	 *            The cluster to get the devices.
	 * @param userName
	 *            The username to use to connect to this cluster.
	 * @param password
	 *            The password to use when connecting to this cluster.
	 * @param timeOut
	 *            The maximum amount of time in seconds to try connecting.
	 * @return The devices.
	 */
	public static DatabaseDevice[] getDevices(MessageListener listener,
			ICluster cluster, String userName, String password, int timeOut) {
		Connection jdbcConnection = null;
		DatabaseDevice[] devices;
		// The connection is opened and closed inside this overload. The overload below leaves
		// closing to its caller.
		jdbcConnection = connectToCluster(listener, cluster, userName, password, timeOut);
		devices = getDevices(listener, cluster, userName, password, timeOut, jdbcConnection);
		try {
			jdbcConnection.close();
		} catch (SQLException e) {
			LOG.warn(e);
		}
		return devices;
	}

	/**
	 * Obtains the database devices associated with the access cluster.
	 * 
	 * @param listener
	 *            The listener for messages.
	 * @param cluster
	 *            The cluster to get the devices.
	 * @param userName
	 *            The username to use to connect to this cluster.
	 * @param password
	 *            The password to use when connecting to this cluster.
	 * @param timeOut
	 *            The maximum amount of time in seconds to try connecting.
	 * @param jdbcConnection
	 *            The java.sql.Connection to run the queries.
	 * @return The devices.
	 */
	public static DatabaseDevice[] getDevices(MessageListener listener,
			ICluster cluster, String userName, String password, int timeOut,
			Connection jdbcConnection) {
		DatabaseDevice[] devices = null;
		String clusterName = cluster.getName();
		String methodName = "getDevices()";
		ResourceBundle rb = ResourceBundle.getBundle("com.sybase.ase.sdcadmin.lang.Res");
		Message messageOut = new Message(listener);
		// With no connection, the listener gets a "no servers" message and the result is null, not
		// an empty array.
		if (jdbcConnection == null) {
			messageOut.output(rb,
					"com.sybase.ase.sdcadmin.noservers.info", methodName,
					clusterName, "Any");
			return devices;
		}
		devices = getDatabaseDevices(messageOut, cluster.getName(),
				jdbcConnection);
		return devices;
	}

	/**
	 * Updates the devices so they show used volume.
	 * 
	 * @param messageOut
	 *            The class that displays the messages to the user.
	 * @param clusterName
	 *            The name of the cluster.
	 * @param jdbcConnection
	 *            The java.sql.Connection to run the queries.
	 * @return The full list of devices.
	 */
	public static DatabaseDevice[] getDatabaseDevices(Message messageOut,
			String clusterName, Connection jdbcConnection) {
		DatabaseDevice[] rc;
		// The order matters. The preload builds the array from sysdevices, and the two updates
		// then fill in sizes on those same objects.
		rc = preloadDevices(messageOut, clusterName, jdbcConnection);
		if (rc == null) {
			return rc;
		}
		rc = updateTapeDevices(messageOut, clusterName, jdbcConnection, rc);
		rc = updateDatabaseDevices(messageOut, clusterName, jdbcConnection, rc);
		return rc;
	}

	/**
	 * Simulates the method "getDatabaseDevices" excepts using the cluster
	 * creation file to obtain the number of configured devices.
	 * 
	 * @param message
	 *            The message listener so users can get messages.
	 * @param xmlFileName
	 *            The file name of the cluster creation XML file.
	 * @param clusterName
	 *            The name of the cluster.
	 * @return The database devices.
	 * @throws SdClusterException
	 */
	public static DatabaseDevice[] getDatabaseDevices(Message message,
			String xmlFileName, String clusterName) throws SdClusterException {
		// This builds devices from the creation XML instead of the server. A device is listed only
		// if its file exists, and volume numbers are handed out in order of discovery (master,
		// sysprocsdev, systemdbdev, pci, then tempdb devices), not read from sysdevices.
		DatabaseDevice[] devices = null;

		try {
			LOG.debug("Obtaining the database devices from the cluster creation.");
			ICluster cluster = new ServerConfig().convertXmlToICluster(
					message, clusterName, xmlFileName);
			int deviceNumberCount = 0;
			HashMap deviceMap = new HashMap();

			// Check if they exist so we know whether to show them or not.
			if (FileUtil.isExisting(cluster.getMasterDevice())) {
				deviceMap
						.put("master", new DatabaseDevice(deviceNumberCount++,
								"master", cluster.getMasterDevice(), cluster
										.getMasterDeviceSize(), cluster
										.getMasterDatabaseSize()));
			}

			if (FileUtil.isExisting(cluster.getSystemProcedureDevice())) {
				deviceMap.put("sysprocsdev", new DatabaseDevice(
						deviceNumberCount++, "sysprocsdev", cluster
								.getSystemProcedureDevice(), cluster
								.getSystemProcedureDeviceSize(), cluster
								.getSystemProcedureDatabaseSize()));
			}

			if (FileUtil.isExisting(cluster.getSystemDevice())) {
				deviceMap.put("systemdbdev", new DatabaseDevice(
						deviceNumberCount++, "systemdbdev", cluster
								.getSystemDevice(), cluster
								.getSystemDeviceSize(), cluster
								.getSystemDatabaseSize()));
			}

			// The PCI device is optional, so null is checked before the file check.
			if (cluster.getPCIDevice() != null
					&& FileUtil.isExisting(cluster.getPCIDevice())) {
				deviceMap.put("pci", new DatabaseDevice(deviceNumberCount++,
						"pci", cluster.getPCIDevice(), cluster
								.getPCIDeviceSize(), cluster
								.getPCIDatabaseSize()));
			}

			IServer[] currentServers = cluster.getServersArray();
			for (int j = 0; j < currentServers.length; j++) {
				// The tempdb name and size are trimmed first. A size that is not numeric throws
				// and is caught below.
				String tempdbDeviceName = currentServers[j]
						.getTempdbDeviceName().trim();
				long tempdbSize = Long.parseLong(currentServers[j]
						.getTempdbDbSize().trim());
				// If a tempdb uses a device already in the map, the tempdb size is added to
				// that device's used figure and no new entry is added. For example, used 100 with
				// a 20 MB tempdb gives 120.
				if (deviceMap.containsKey(tempdbDeviceName)) {
					DatabaseDevice dbDevice = (DatabaseDevice) deviceMap
							.get(tempdbDeviceName);
					dbDevice.setSizeUsedInMegabytes(dbDevice
							.getSizeUsedInMegabytes()
							+ tempdbSize);
				} else {
					if (FileUtil.isExisting(currentServers[j]
							.getTempdbDevicePath())) {
						deviceMap.put(tempdbDeviceName, new DatabaseDevice(
								deviceNumberCount++, tempdbDeviceName,
								currentServers[j].getTempdbDevicePath(),
								currentServers[j].getTempdbDeviceSize(),
								currentServers[j].getTempdbDbSize()));
					}
				}
			}

			LOG.debug("Preparing the keyset for the devices.");
			// The array order follows HashMap iteration order, not the order of discovery. Only
			// the volume numbers keep the discovery order.
			String[] keys = (String[]) deviceMap.keySet().toArray(
					new String[deviceMap.size()]);
			LOG.debug("Devices identified is " + keys.length);

			devices = new DatabaseDevice[deviceMap.size()];
			for (int i = 0; i < keys.length; i++) {
				devices[i] = (DatabaseDevice) deviceMap.get(keys[i]);
			}

			LOG.debug("The number of database devices defined is "
					+ devices.length);
		} catch (Exception e) {
			// Any failure before the array is built returns null.
			LOG.warn(e);
		}

		return devices;
	}

	/**
	 * Allows the retrieval of a column value based on a type and name of a
	 * master.dbo.spt_values table.
	 * 
	 * @param messageOut
	 *            The handler of the output messages.
	 * @param jdbcConnection
	 *            The connection.
	 * @param type
	 *            The type as defined in the "type" column of the
	 *            master.dbo.spt_values.
	 * @param name
	 *            The name as defined in the "name" column of the
	 *            master.dbo.spt_values.
	 * @param column
	 *            The column's value to retrieve.
	 * @return The column's value of the row based on the type value and name
	 *         value.
	 * @throws SQLException
	 */
	public static long getSptValueTypeName(Message messageOut,
			Connection jdbcConnection, String type, String name, String column)
			throws SQLException {
		// Only the first matching row is read. The result of next() is not checked, so when no row
		// matches, the column read throws SQLException.
		CallableStatement cstmt = jdbcConnection.prepareCall(SQL_FIND_SPT_TYPE_NAME);
		cstmt.clearWarnings();

		cstmt.setString(1, type);
		cstmt.setString(2, name);
		ResultSet rs = cstmt.executeQuery();
		rs.next();
		long rv = rs.getLong(column);
		rs.close();
		cstmt.close();
		return rv;
	}

	/**
	 * Allows the retrieval of a master.dbo.spt_values table based on a type and
	 * number.
	 * 
	 * @param messageOut
	 *            The handler of the output messages.
	 * @param jdbcConnection
	 *            The connection.
	 * @param type
	 *            The type as defined in the "type" column of the
	 *            master.dbo.spt_values.
	 * @param number
	 *            The number as defined in the "number" column of the
	 *            master.dbo.spt_values.
	 * @param column
	 *            The column's value to retrieve.
	 * @return The column's value of the row based on the type value and number
	 *         value.
	 * @throws SQLException
	 */
	public static long getSptValueTypeNumber(Message messageOut,
			Connection jdbcConnection, String type, int number, String column)
			throws SQLException {
		// The rule is the same as for the name lookup: the first row is used, and a missing row
		// makes the column read throw.
		CallableStatement cstmt = jdbcConnection.prepareCall(SQL_FIND_SPT_TYPE_NUMBER);
		cstmt.clearWarnings();
		cstmt.setString(1, type);
		cstmt.setInt(2, number);
		ResultSet rs = cstmt.executeQuery();
		rs.next();
		long rv = rs.getLong(column);
		rs.close();
		cstmt.close();
		return rv;
	}

	/**
	 * Drops the local system temporary database assigned to an instance.
	 * 
	 * @param messageOut
	 *            The handler of messages.
	 * @param jdbcConnection
	 *            The connection of the database.
	 * @param instanceId
	 *            The instance id of the temporary database to drop.
	 * @throws SQLException
	 */
	public static void dropLstDatabase(Message messageOut,
			Connection jdbcConnection, int instanceId) throws SQLException {
		ResourceBundle rb = ResourceBundle
				.getBundle("com.sybase.ase.sdcadmin.lang.Res");

		// The "number" of this spt_values row is used as a bit mask against sysdatabases.status3.
		long type = getSptValueTypeName(messageOut, jdbcConnection, "D3",
				"local system temp db", "number");

		// Collect the local system temporary database of the instance first,
		// then drop what was found.
		CallableStatement cstmt = jdbcConnection.prepareCall(SQL_LST_DATABASE);
		cstmt.clearWarnings();
		cstmt.setLong(1, type);
		cstmt.setInt(2, instanceId);
		Vector lstTempdbs = new Vector();
		ResultSet rs = cstmt.executeQuery();
		// Only the first matching database is collected for the instance.
		if (rs.next()) {
			String tempDbName = rs.getString(1);
			LOG.debug(FileUtil
					.removeControlCharacter("The Local System Temporary Database "
							+ tempDbName
							+ " is assigned to instance id "
							+ instanceId + "."));
			lstTempdbs.add(tempDbName);
		}
		rs.close();
		cstmt.close();
		
		// Drops run only after the lookup result set and statement are closed. An empty list still
		// ends with a commit.
		Statement dropStmt = jdbcConnection.createStatement();
		String tempDbName;
		for (int i = 0; i < lstTempdbs.size(); i++) {
			tempDbName = (String) lstTempdbs.get(i);
			messageOut.output(rb, "sdcadmin.temporary.database.drop.info",
					tempDbName);
			dropStmt.clearWarnings();
			dropStmt.executeUpdate(SQL_DROP_DATABASE + tempDbName);
		}
		dropStmt.close();
		jdbcConnection.commit();
	}

	/**
	 * Preload the devices.
	 * 
	 * @param messageOut
	 *            The handler of the output message.
	 * @param clusterName
	 *            The name of the cluster.
	 * @param jdbcConnection
	 *            The java.sql.Connection to run the queries.
	 * @return The array of devices.
	 */
	private static DatabaseDevice[] preloadDevices(Message messageOut,
			String clusterName, Connection jdbcConnection) {
		// Returns null when there is no connection or the query fails. It never returns a partial
		// list.
		DatabaseDevice[] rv = null;

		if (jdbcConnection == null) {
			return rv;
		}

		Statement stmt = null;
		try {
			stmt = jdbcConnection.createStatement();
		} catch (SQLException sqle) {
			return rv;
		}

		Vector devices = new Vector(32);
		try {
			ResultSet rs = stmt.executeQuery(SQL_LOAD_DEVICES);
			while (rs.next()) {
				DatabaseDevice dbDevice = new DatabaseDevice();
				dbDevice.deviceStatus = rs.getInt(1);
				dbDevice.controlType = rs.getInt(2);
				dbDevice.volumeNumber = rs.getInt(3);
				dbDevice.name = rs.getString(4);
				dbDevice.devicePath = rs.getString(5);
				// The low and high page numbers are read as int and widened to long.
				dbDevice.volumePageNumberLow = rs.getInt(6);
				dbDevice.volumePageNumberHigh = rs.getInt(7);

				// Control types map as 0 to special, 2 to disk, 3 to 8 to tape and 9 to 14 to
				// channel. Any other value leaves deviceType at 0, which matches no constant, so
				// later size updates skip that device.
				if (dbDevice.controlType == 0) {
					dbDevice.deviceType = DEVICE_TYPE_SPECIAL;
				}

				if (dbDevice.controlType == 2) {
					dbDevice.deviceType = DEVICE_TYPE_DISK;
				}

				if (dbDevice.controlType >= 3 && dbDevice.controlType <= 8) {
					dbDevice.deviceType = DEVICE_TYPE_TAPE;
				}
				if (dbDevice.controlType >= 9 && dbDevice.controlType <= 14) {
					dbDevice.deviceType = DEVICE_TYPE_CHANNEL;
				}
				devices.add(dbDevice);
			}
			rs.close();
			stmt.close();
		} catch (SQLException sqle) {
			return rv;
		}
		rv = (DatabaseDevice[]) devices.toArray(new DatabaseDevice[devices
				.size()]);

		return rv;
	}

	/**
	 * Update the tape devices so we get a used volume.
	 * 
	 * @param messageOut
	 *            The handler of the output messages.
	 * @param clusterName
	 *            The name of the cluster.
	 * @param jdbcConnection
	 *            The java.sql.Connection to access the server.
	 * @param devices
	 *            The full list of devices.
	 * @return The devices with tape devices updated
	 */
	private static DatabaseDevice[] updateTapeDevices(Message messageOut,
			String clusterName, Connection jdbcConnection,
			DatabaseDevice[] devices) {
		for (int i = 0; i < devices.length; i++) {
			// Only control type 3 with a positive high value gets a size here. Other tape control
			// types keep size 0.
			if (devices[i].controlType == 3) {
				if (devices[i].volumePageNumberHigh > 0) {
					long tapeBlockSize = DEFAULT_TAPE_BLOCK_SIZE;
					try {
						// If the lookup fails, the default of 32768 bytes stays in place.
						tapeBlockSize = getSptValueTypeNumber(null,
								jdbcConnection, "E", 4, "low");
					} catch (SQLException sqle) {
					}
					devices[i].tapeBlockSize = tapeBlockSize;

					// The tapeBlockSize is in bytes so you need to convert it
					// to megabytes.
					double megabyteInBytes = 1024 * 1024;
					// The size is high × block bytes ÷ 1 MiB, done in double so the fraction is
					// not lost. For example, 1000 × 32768 ÷ 1048576 = 31.25, which truncates to
					// 31.
					devices[i].sizeInMegabytes = (long) (devices[i].volumePageNumberHigh * (devices[i].tapeBlockSize / megabyteInBytes));
				}
			}
		}
		return devices;
	}

	/**
	 * Obtains the maximum page size from the dataserver.
	 * 
	 * @param messageOut
	 *            The class containing messages.
	 * @param clusterName
	 *            The name of the cluster.
	 * @param jdbcConnection
	 *            The java.sql.Connection to access the server.
	 * @return The maximum page size from the dataserver.
	 */
	public static long getMaxPageSize(Message messageOut, String clusterName,
			Connection jdbcConnection) {
		// Returns 0 when there is no connection or the query fails or returns no row.
		long rc = 0;

		if (jdbcConnection == null) {
			return rc;
		}

		Statement stmt = null;
		try {
			stmt = jdbcConnection.createStatement();
		} catch (SQLException sqle) {
			return rc;
		}
		try {
			ResultSet rs = stmt.executeQuery("select @@maxpagesize");
			if (rs.next()) {
				rc = rs.getLong(1);
			}
			rs.close();
			stmt.close();
		} catch (SQLException sqle) {
			LOG.error(sqle);
		}

		return rc;
	}

	/**
	 * Obtains the page size from the dataserver.
	 * 
	 * @param messageOut
	 *            The class containing messages.
	 * @param clusterName
	 *            The name of the cluster.
	 * @param jdbcConnection
	 *            The java.sql.Connection to access the server.
	 * @return The page size from the dataserver.
	 */
	public static long getPageSize(Message messageOut, String clusterName,
			Connection jdbcConnection) {
		// Same as above: returns 0 when there is no connection or the query fails or returns no
		// row.
		long rc = 0;

		if (jdbcConnection == null) {
			return rc;
		}

		Statement stmt = null;
		try {
			stmt = jdbcConnection.createStatement();
		} catch (SQLException sqle) {
			return rc;
		}
		try {
			ResultSet rs = stmt.executeQuery("select @@pagesize");
			if (rs.next()) {
				rc = rs.getLong(1);
			}
			rs.close();
			stmt.close();
		} catch (SQLException sqle) {
			LOG.error(sqle);
		}

		return rc;
	}

	/**
	 * Obtains the size for a device associated with a volume number.
	 * 
	 * @param jdbcConnection
	 *            The java.sql.Connection to access the server.
	 * @param deviceNumber
	 *            The volume device number.
	 * @return The size for a device associated with a volume number.
	 */
	public static long getDeviceSumSize(Connection jdbcConnection,
			int deviceNumber) {
		// Returns 0 when there is no connection or on SQLException. A sum over no rows is SQL
		// NULL, and getLong reads that as 0.
		long rc = 0;
		if (jdbcConnection == null) {
			return rc;
		}

		CallableStatement cstmt = null;

		try {
			cstmt = jdbcConnection.prepareCall("select sum(u.size) from master.dbo.sysusages u "
					+ " where u.vdevno = ?");
			cstmt.setInt(1, deviceNumber);
			ResultSet rs = cstmt.executeQuery();
			rs.next();
			rc = rs.getLong(1);
			rs.close();
			cstmt.close();
		} catch (SQLException sqle) {
		}

		return rc;

	}

	/**
	 * Update the size of the devices with used volume.
	 * 
	 * @param messageOut
	 *            The handler of the output messages.
	 * @param clusterName
	 *            The name of the cluster.
	 * @param jdbcConnection
	 *            The java.sql.Connection to access the server.
	 * @param devices
	 *            The full list of devices.
	 * @return The devices with used volume updated.
	 */
	private static DatabaseDevice[] updateDatabaseDevices(Message messageOut,
			String clusterName, Connection jdbcConnection,
			DatabaseDevice[] devices) {
		long maxPageSize = getMaxPageSize(messageOut, clusterName,
				jdbcConnection);
		long pageSize = getPageSize(messageOut, clusterName, jdbcConnection);
		// The 1024 * 1024 value is to convert from bytes to megabytes.
		long numberOfPagesInMegabyte = 1024 * 1024 / pageSize;
		for (int i = 0; i < devices.length; i++) {
			if (devices[i].deviceType == DEVICE_TYPE_SPECIAL
					|| devices[i].deviceType == DEVICE_TYPE_DISK) {
				// Only special or disk devices with status bit 0x02 set get new sizes. All others
				// keep the values from the preload.
				if ((devices[i].deviceStatus & 0x02) != 0) 
				{
					// The page range is inclusive and the division is integer. For example, low 0
					// and high 51199 with 512 pages per megabyte gives 51200 ÷ 512 = 100 MB.
					devices[i].sizeInMegabytes = (1 + devices[i].volumePageNumberHigh - devices[i].volumePageNumberLow)
							/ numberOfPagesInMegabyte;
					long sumOfSize = getDeviceSumSize(jdbcConnection,
							devices[i].volumeNumber);
					// The quotient is truncated before it is multiplied, and the page ratio is an
					// integer division. For example, a sum of 25600 with 16384 and 2048 gives 50 ×
					// 8 = 400.
					devices[i].sizeUsedInMegabytes = (long) (sumOfSize / 512.0d)
							* (maxPageSize / pageSize);
				}
			}
		}
		return devices;
	}

	/**
	 * Obtains the name of the device.
	 * 
	 * @return The name of the device.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Defines the name of the device.
	 * 
	 * @param name
	 *            The name of the device.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Obtains the path to the device.
	 * 
	 * @return The path to the device.
	 */
	public String getDevicePath() {
		return devicePath;
	}

	/**
	 * Defines the path to the devices.
	 * 
	 * @param devicePath
	 *            The path to the device.
	 */
	public void setDevicePath(String devicePath) {
		this.devicePath = devicePath;
	}

	/**
	 * Obtains the size of the device in megabytes.
	 * 
	 * @return The size of the device in megabytes.
	 */
	public long getSizeInMegabytes() {
		return sizeInMegabytes;
	}

	/**
	 * Defines the size of the device.
	 * 
	 * @param sizeInMegabytes
	 *            The size of the device in megabytes.
	 */
	public void setSizeInMegabytes(long sizeInMegabytes) {
		this.sizeInMegabytes = sizeInMegabytes;
	}

	/**
	 * Obtains the size of the device used.
	 * 
	 * @return The size of the device used.
	 */
	public long getSizeUsedInMegabytes() {
		return sizeUsedInMegabytes;
	}

	/**
	 * Defines the size used by the device.
	 * 
	 * @param sizeUsedInMegabytes
	 *            The size used of the device.
	 */
	public void setSizeUsedInMegabytes(long sizeUsedInMegabytes) {
		this.sizeUsedInMegabytes = sizeUsedInMegabytes;
	}

	/**
	 * Obtains the volume number of the device.
	 * 
	 * @return volume number of the device.
	 */
	public int getVolumeNumber() {
		return volumeNumber;
	}

	/**
	 * Defined the volume number for the device.
	 * 
	 * @param volumeNumber
	 *            Defines the volume number of the device.
	 */
	public void setVolumeNumber(int volumeNumber) {
		this.volumeNumber = volumeNumber;
	}

	/**
	 * Obtains the volume number lower limit.
	 * 
	 * @return The volume number lower limit.
	 */
	public long getVolumePageNumberLow() {
		return volumePageNumberLow;
	}

	/**
	 * Defines the volume number lower bound of the device.
	 * 
	 * @param volumePageNumberLow
	 *            The lower limit of the volume.
	 */
	public void setVolumePageNumberLow(long volumePageNumberLow) {
		this.volumePageNumberLow = volumePageNumberLow;
	}

	/**
	 * Obtains the volume number in the higher range.
	 * 
	 * @return The volume number in the higher range.
	 */
	public long getVolumePageNumberHigh() {
		return volumePageNumberHigh;
	}

	/**
	 * Defines the volume number higher limit of the device.
	 * 
	 * @param volumePageNumberHigh
	 *            The higher limit of the volume.
	 */
	public void setVolumePageNumberHigh(long volumePageNumberHigh) {
		this.volumePageNumberHigh = volumePageNumberHigh;
	}

	/**
	 * Obtains the control type.
	 * 
	 * @return The control type.
	 */
	public int getControlType() {
		return controlType;
	}

	/**
	 * Defines the control type in the class.
	 * 
	 * @param controlType
	 *            The control type.
	 */
	public void setControlType(int controlType) {
		this.controlType = controlType;
	}

	/**
	 * Obtains what type of device being looked at.
	 * 
	 * @return The type of device being looked at.
	 */
	public int getDeviceType() {
		return deviceType;
	}

	/**
	 * Defines what type of device being looked at.
	 * 
	 * @param deviceType
	 *            The type of device being looked at.
	 */
	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * Obtains the device status.
	 * 
	 * @return The device status.
	 */
	public int getDeviceStatus() {
		return deviceStatus;
	}

	/**
	 * Defines the device status.
	 * 
	 * @param deviceStatus
	 *            The device status.
	 */
	public void setDeviceStatus(int deviceStatus) {
		this.deviceStatus = deviceStatus;
	}

	/**
	 * Obtains the tape device block size.
	 * 
	 * @return The tape device block size.
	 */
	public long getTapeBlockSize() {
		return tapeBlockSize;
	}

	/**
	 * Defines the tape device block size.
	 * 
	 * @param tapeBlockSize
	 *            The tape device block size.
	 */
	public void setTapeBlockSize(long tapeBlockSize) {
		this.tapeBlockSize = tapeBlockSize;
	}

	/**
	 * The main test program.
	 * 
	 * @param args
	 *            The command line arguments.
	 */
	public static final void main(String[] args) {
		// Make sure the host and port were passed at the command line;
		// the login and password arguments are optional.
		if (args.length < 2) {
			System.out.println("Usage: <host> <port> [<login> [<password>]]");
			System.out.println("       (Defaults to the login sa with no password)");
			System.exit(-1);
		}

		String hostname = args[0];
		String portNumber = args[1];

		// This default is always either replaced by the parsed port or the program exits first.
		int port = 5000;

		try {
			port = Integer.parseInt(portNumber);
		} catch (NumberFormatException nfe) {
			System.out.println(nfe);
			LOG.error(nfe, nfe);
			System.exit(-1);
		}

		// The login defaults to sa with an empty password unless a third or fourth argument is
		// given.
		String user = "sa";
		if (args.length > 2) {
			user = args[2];
		}

		String password = "";

		if (args.length > 3) {
			password = args[3];
		}

		// Configure the log4j logging system for this session. This
		// configuration enables logging of all levels for all components of
		// the system to the system console.
		Logger rootLogger = Logger.getRootLogger();
		// Existing appenders are removed so output goes only to the console appender added below.
		rootLogger.removeAllAppenders();
		rootLogger.setLevel(Level.ALL);

		// Configuration for the system console target
		PatternLayout layout = new PatternLayout("%d [%-5p] [%t] [%c.%M(%L)] - %m%n");
		ConsoleAppender appender = new ConsoleAppender(layout, "System.out");
		appender.setThreshold(Level.ALL);
		rootLogger.addAppender(appender);

		SdDataSource ds = new SdDataSource();
		ds.setUser(user);
		ds.setPassword(password);
		ds.setHOSTNAME(hostname);

		ds.setServerName(hostname);
		ds.setPortNumber(port);

		try {
			Connection tmpConnection = ds.getConnection();
			// A null message handler and an empty cluster name are passed in. The shown path from
			// here never dereferences the handler.
			DatabaseDevice[] devices = DatabaseDevice.getDatabaseDevices(null, "",
					tmpConnection);
			for (int i = 0; i < devices.length; i++) {
				System.out.println("Device Name: " + devices[i].name + "; "
						+ "Used: " + devices[i].sizeUsedInMegabytes + " MB"
						+ "; " + "Size: " + devices[i].sizeInMegabytes + " MB");
			}
		} catch (SQLException sqle) {
			System.out.println(sqle);
			LOG.error(sqle, sqle);
		}

	}
}

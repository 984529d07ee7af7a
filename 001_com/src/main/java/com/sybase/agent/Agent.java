package com.sybase.agent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * The remote agent: serves the IAgent operations over RMI on this host, under the name "Agent" in a
 * registry on the agent's port (asiqport, default 1099). Its settings come as -Dkey=value arguments
 * (asdir, the agent directory, is required); its messages go to the console and to a numbered log
 * file in the log directory. With asiqdbrmon set it starts the DbRemote monitor.
 */
public class Agent extends UnicastRemoteObject implements IAgent, AgentConstants
{
	private Utils   _utils;
	private int     _port;
	private String  _start;
	private String  _logfile;
	private dbrMon  _dbrMon = null;

	Agent(Utils utils, int port) throws RemoteException
	{
		super(port);
		_utils = utils;
		_port = port;
		_start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/**
	 * Starts the agent: -Dasdir=dir [-Dasiqport=n] [-Daslogdir=dir] [-Dasiqdbrmon=host/port/pwd/uid/dbn/key].
	 */
	public static void main(String[] args) throws Exception
	{
		Utils utils = new Utils();
		utils.initBM();
		if (!utils.initProps(args))
		{
			System.exit(1);
		}
		String port = utils.getProperty(ENV_PORT, true);
		Agent agent = new Agent(utils, (port.length() == 0) ? DEFAULT_PORT : Integer.parseInt(port));
		agent.openLog();
		utils.checkInit(MSG_AGENT, "Init " + agent.getName() + " on " + agent.getHost() + COLON + agent._port);
		Registry registry = LocateRegistry.createRegistry(agent._port);
		registry.rebind(MSG_AGENT, agent);
		utils.checkInit(MSG_AGENT, MSG_VERSION + SPACE + agent.getVersion());
		String monitor = utils.getProperty(ENV_MONITOR, true);
		if (monitor.length() > 0)
		{
			utils.setMonitoring(true);
			agent.dbRemoteMonitor(monitor);
		}
	}

	/** The agent's output also goes to the next numbered file agent.NNN.log of the log directory. */
	private void openLog() throws IOException
	{
		String dir = getLogdir();
		new File(dir).mkdirs();
		_logfile = dir + File.separator + _utils.getNextNumberedFile(dir, MSG_AGENT.toLowerCase()) + ".log";
		final PrintStream console = System.out;
		final OutputStream log = new FileOutputStream(_logfile);
		System.setOut(new PrintStream(new OutputStream()
		{
			public void write(int b) throws IOException
			{
				console.write(b);
				log.write(b);
			}

			public void write(byte[] b, int off, int len) throws IOException
			{
				console.write(b, off, len);
				log.write(b, off, len);
			}
		}, true));
	}

	/** Runs a command; its failure is logged and gives false. */
	private boolean run(String[] cmd)
	{
		try
		{
			return _utils.execCmd(cmd);
		}
		catch (Exception e)
		{
			_utils.checkInit(cmd[0], Utils.getErrMsg(e));
			return false;
		}
	}

	/** The -c argument of the database utilities for the given server. */
	private String connect(String uid, String pwd, String con, String eng, String host, String port, String dbn)
	{
		return _utils.getStr(CONNECT_HP, uid, pwd, con, host, port, eng, dbn);
	}

	public boolean chmod(String attrib, String file) throws RemoteException
	{
		if (!exists(file))
		{
			_utils.checkInit("chmod", _utils.getStr(ERR_FILENOTFOUND, file));
			return false;
		}
		if (_utils.isWin())
		{
			return run(new String[] { _utils.getStr(WIN_CMD), _utils.getStr(WIN_CMDARG), _utils.getStr(WIN_ATTRIB), attrib, file });
		}
		return run(new String[] { _utils.getStr(UNIX_CHMOD), attrib, file });
	}

	public boolean copy(String file, String target) throws RemoteException
	{
		try
		{
			Files.copy(new File(file).toPath(), new File(target).toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		}
		catch (IOException e)
		{
			_utils.checkInit("copy", _utils.getStr(ERR_FILECOPY) + SPACE + Utils.getErrMsg(e));
			return false;
		}
	}

	public boolean create(String file, String[] lines, boolean appendToFile) throws RemoteException
	{
		if (!appendToFile)
		{
			String err = _utils.create(file, lines);
			if (err != null)
			{
				_utils.checkInit("create", _utils.getStr(ERR_FILECREATE, file) + SPACE + err);
			}
			return err == null;
		}
		try (FileWriter out = new FileWriter(file, true))
		{
			for (int i = 0; i < lines.length; i++)
			{
				if (lines[i] != null)
				{
					out.write(lines[i] + System.getProperty("line.separator"));
				}
			}
			return true;
		}
		catch (IOException e)
		{
			_utils.checkInit("create", _utils.getStr(ERR_FILEWRITE, file) + SPACE + Utils.getErrMsg(e));
			return false;
		}
	}

	public boolean dbBackup(String uid, String pwd, String dbEngine, String host, String port,
		String dbName, String backupDir, String destDir, String options) throws RemoteException
	{
		ArrayList cmd = new ArrayList();
		cmd.add(_utils.getStr(DBBACKUP));
		cmd.add(_utils.getStr(CONNECT_ARG).trim());
		cmd.add(connect(uid, pwd, dbEngine, dbEngine, host, port, dbName));
		addWords(cmd, _utils.getStr(DBBACKUP_ARGS) + SPACE + ((options == null) ? EMPTY : options));
		cmd.add(backupDir);
		if (!run((String[]) cmd.toArray(new String[0])))
		{
			_utils.checkInit(DBBACKUP, _utils.getStr(ERR_DBBACKUP));
			return false;
		}
		return (destDir == null) || copyFiles(backupDir, destDir);
	}

	private static void addWords(ArrayList cmd, String words)
	{
		StringTokenizer tok = new StringTokenizer(words);
		while (tok.hasMoreTokens())
		{
			cmd.add(tok.nextToken());
		}
	}

	private boolean copyFiles(String dir, String target) throws RemoteException
	{
		File[] files = new File(dir).listFiles();
		if (files == null || !mkDir(target))
		{
			return false;
		}
		for (int i = 0; i < files.length; i++)
		{
			if (files[i].isFile() && !copy(files[i].getPath(), target + File.separator + files[i].getName()))
			{
				return false;
			}
		}
		return true;
	}

	public boolean dblog(String uid, String pwd, boolean detach, String logFilename, String mainDir) throws RemoteException
	{
		// Detaching drops the mirror log; otherwise the transaction log is set to logFilename.
		ArrayList cmd = new ArrayList();
		cmd.add(_utils.getStr(DBLOG));
		if (detach)
		{
			cmd.add(_utils.getStr(DBLOG_NOMIRROR));
		}
		else
		{
			cmd.add(_utils.getStr(DBLOG_LOGFILE));
			cmd.add(logFilename);
		}
		cmd.add(mainDir);
		return run((String[]) cmd.toArray(new String[0]));
	}

	public boolean dbRemote(String primaryUID, String primaryPWD, String primaryEngine,
		String primaryHost, String primaryPort, String primaryDBName, String primaryLogsDir,
		String primaryLogFile, String optionsDBRemote, boolean deleteLogs) throws RemoteException
	{
		if (deleteLogs && !rmfiles(primaryLogsDir))
		{
			return false;
		}
		ArrayList cmd = new ArrayList();
		cmd.add(_utils.getStr(DBREMOTE));
		cmd.add(_utils.getStr(CONNECT_ARG).trim());
		cmd.add(connect(primaryUID, primaryPWD, primaryEngine, primaryEngine, primaryHost, primaryPort, primaryDBName));
		cmd.add(_utils.getStr(DBREMOTE_OUTPUT));
		cmd.add(primaryLogFile);
		if (_utils.getProperty(ENV_DEBUGDBR, false).length() > 0)
		{
			cmd.add(_utils.getStr(DBREMOTE_VERBOSE));
		}
		if (optionsDBRemote != null)
		{
			addWords(cmd, optionsDBRemote);
		}
		cmd.add(primaryLogsDir);
		if (!run((String[]) cmd.toArray(new String[0])))
		{
			_utils.checkInit(DBREMOTE, _utils.getStr(ERR_NOSTART_REPL, primaryEngine));
			return false;
		}
		return true;
	}

	/** node is host/port/pwd/uid/dbn/key of the multiplex to watch. */
	public synchronized boolean dbRemoteMonitor(String node) throws RemoteException
	{
		if (isDbRMonActive())
		{
			_dbrMon.stop();
		}
		StringTokenizer tok = new StringTokenizer(node, SLASH_UNIX);
		if (tok.countTokens() < 2)
		{
			_utils.checkInit(dbrMon.MODULE, _utils.getStr(ERR_DBRMON_ARGS, node));
			return false;
		}
		_dbrMon = new dbrMon(this, node, _utils);
		Thread thread = new Thread(_dbrMon, dbrMon.MODULE);
		thread.setDaemon(true);
		thread.start();
		_utils.checkInit(dbrMon.MODULE, _utils.getStr(MSG_DBRMON, tok.nextToken(), tok.nextToken()));
		return true;
	}

	public synchronized boolean isDbRMonActive() throws RemoteException
	{
		return (_dbrMon != null) && _dbrMon.isActive();
	}

	public boolean dbStop(String uid, String pwd, String dbEngine, String host,
		String port, String dbAdmin, String options) throws RemoteException
	{
		ArrayList cmd = new ArrayList();
		cmd.add(_utils.getStr(DBSTOP));
		cmd.add(_utils.getStr(CONNECT_ARG).trim());
		cmd.add(connect(uid, pwd, dbAdmin, dbEngine, host, port, null));
		cmd.add(_utils.getStr(DBSTOP_UNCOND));
		if (options != null)
		{
			addWords(cmd, options);
		}
		if (!run((String[]) cmd.toArray(new String[0])))
		{
			_utils.checkInit(DBSTOP, _utils.getStr(ERR_NOSTOP_SVR, dbEngine));
			return false;
		}
		return true;
	}

	public boolean exists(String pathname) throws RemoteException
	{
		return new File(pathname).exists();
	}

	/** The first maxLines lines of the file (all of them when maxLines is 0 or less). */
	public String[] getFile(String pathname, int maxLines) throws RemoteException
	{
		ArrayList lines = new ArrayList();
		try (BufferedReader in = new BufferedReader(new FileReader(pathname)))
		{
			String line;
			while ((maxLines <= 0 || lines.size() < maxLines) && (line = in.readLine()) != null)
			{
				lines.add(line);
			}
		}
		catch (IOException e)
		{
			String msg = exists(pathname) ? Utils.getErrMsg(e) : _utils.getStr(ERR_FILENOTFOUND, pathname);
			_utils.checkInit("getFile", msg);
			throw new RemoteException(msg);
		}
		return (String[]) lines.toArray(new String[0]);
	}

	public String getIQVersion() throws RemoteException
	{
		return BuildStamp.buildVers + BuildStamp.buildESD;
	}

	/** The newest numbered log node.dbrlog.NNN in backupDir, or null. */
	public String getLastDbRLog(String nodeName, String backupDir) throws RemoteException
	{
		String name = _utils.getLastNumberedFile(backupDir, nodeName + _utils.getStr(DBRLOGEXT_IQ));
		return (name == null) ? null : new File(backupDir, name).getPath();
	}

	public String getLogdir() throws RemoteException
	{
		String dir = _utils.getProperty(ENV_ASLOGDIR, false);
		return (dir.length() > 0) ? dir : _utils.getProperty(ENV_ASDIR, false) + File.separator + MSG_LOGFILES;
	}

	public String getLogfile() throws RemoteException
	{
		return _logfile;
	}

	public String getHost() throws RemoteException
	{
		return _utils.getLocalHost();
	}

	public int getPort() throws RemoteException
	{
		return _port;
	}

	public String getName() throws RemoteException
	{
		return MSG_AGENT;
	}

	public String getProperty(String name) throws RemoteException
	{
		return _utils.getProperty(name, false);
	}

	public String getStartTimestamp() throws RemoteException
	{
		return _start;
	}

	public String getVersion() throws RemoteException
	{
		return AGENT_VERSION;
	}

	public boolean mkDir(String pathname) throws RemoteException
	{
		File dir = new File(pathname);
		if (!dir.isDirectory() && !dir.mkdirs())
		{
			_utils.checkInit("mkDir", _utils.getStr(ERR_FILECREATE, pathname));
			return false;
		}
		return true;
	}

	public String parseFilename(String pathname) throws RemoteException
	{
		int ix = Math.max(pathname.lastIndexOf(SLASH_UNIX), pathname.lastIndexOf(SLASH_WIN));
		return pathname.substring(ix + 1);
	}

	public void putFile(String target, String[] lines) throws RemoteException
	{
		String err = _utils.create(target, lines);
		if (err != null)
		{
			throw new RemoteException(_utils.getStr(ERR_FILEWRITE, target) + SPACE + err);
		}
	}

	public boolean rm(String fileOrDirectory) throws RemoteException
	{
		File file = new File(fileOrDirectory);
		if (file.isDirectory() && (!rmfiles(fileOrDirectory) || !removeDirs(file)))
		{
			return false;
		}
		return delete(file);
	}

	private boolean removeDirs(File dir) throws RemoteException
	{
		File[] subdirs = dir.listFiles();
		for (int i = 0; i < subdirs.length; i++)
		{
			if (!rm(subdirs[i].getPath()))
			{
				return false;
			}
		}
		return true;
	}

	private boolean delete(File file)
	{
		if (!file.delete())
		{
			_utils.checkInit("rm", _utils.getStr(ERR_DELETE, file.getPath()));
			return false;
		}
		return true;
	}

	public boolean rmdir(String directory) throws RemoteException
	{
		File dir = new File(directory);
		return dir.isDirectory() && delete(dir);
	}

	public boolean rmfiles(String directory) throws RemoteException
	{
		File[] files = new File(directory).listFiles();
		if (files == null)
		{
			_utils.checkInit("rmfiles", _utils.getStr(ERR_FILENOTFOUND, directory));
			return false;
		}
		for (int i = 0; i < files.length; i++)
		{
			if (files[i].isFile() && !delete(files[i]))
			{
				return false;
			}
		}
		return true;
	}

	public boolean setProperty(String name, String value) throws RemoteException
	{
		return _utils.setProperty(name, value);
	}

	public boolean shell(String shellCommand, String[] args) throws RemoteException
	{
		String[] cmd = new String[1 + ((args == null) ? 0 : args.length)];
		cmd[0] = shellCommand;
		for (int i = 1; i < cmd.length; i++)
		{
			cmd[i] = args[i - 1];
		}
		return run(cmd);
	}
}

/*
 * Chooses and constructs the JConfigFile subclass a caller needs: a remote file, an empty stub, or
 * a local file whose path is given or worked out from the environment. The integer type codes
 * below select the class, and an unrecognized code raises UnknownConfigFileTypeException. The
 * server-based overloads build a JRemoteConfigFile from the supplied connection details.
 */
package com.sybase.jaguar.config;

import com.sybase.jaguar.Admin.SAFadm.SAFadm;
import com.sybase.jaguar.util.JException;
import com.sybase.jaguar.util.JSystem;
import com.sybase.jaguar.util.JUtil;

public class JConfigFileFactory
{
	/**
	 * Types 2 and 3 use the fixed file name, and type 4 resolves a local path through
	 * localRepositoryPath().
	 */
	public static JConfigFile CreateConfigFile(String mode, int configFileType)
		throws JException, UnknownConfigFileTypeException
	{
		String   path;

		if (configFileType == JREMOTE_CONFIG_FILE)
		{
			return new JRemoteConfigFile(CONFIG_FILE_NAME, mode);
		}
		else if (configFileType == JSTUB_CONFIG_FILE)
		{
			return new JConfigFileStub(CONFIG_FILE_NAME, mode);
		}
		else if (configFileType == JLOCAL_CONFIG_FILE)
		{
			path = localRepositoryPath();
			return new JLocalConfigFile(path, mode);
		}
		else
		{
			throw new UnknownConfigFileTypeException(
				"Invalid config file type: " + configFileType);
		}
	}

	/**
	 * Only the local type accepts an explicit repository path; types 2 and 3 are rejected here in
	 * the same way as unknown codes.
	 */
	public static JConfigFile CreateConfigFile(String mode,
		int configFileType, String repo)
		throws JException, UnknownConfigFileTypeException
	{
		if (configFileType == JREMOTE_CONFIG_FILE)
		{
			throw new UnknownConfigFileTypeException(
				"Invalid config file type: " + configFileType);
		}
		else if (configFileType == JSTUB_CONFIG_FILE)
		{
			throw new UnknownConfigFileTypeException(
				"Invalid config file type: " + configFileType);
		}
		else if (configFileType == JLOCAL_CONFIG_FILE)
		{
			return new JLocalConfigFile(repo, mode);
		}
		else
		{
			throw new UnknownConfigFileTypeException(
				"Invalid config file type: " + configFileType);
		}
	}

	/**
	 * Each remote overload builds a JRemoteConfigFile for CONFIG_FILE_NAME from the given server
	 * details.
	 */
	public static JConfigFile CreateConfigFile(String server,
			String mode, String password)
	throws JException
	{

		return new JRemoteConfigFile(server, mode, CONFIG_FILE_NAME,
						password);
	}

	public static JConfigFile CreateConfigFile(String server,
			String mode, String domain, String password,
			String jagpassword)
	throws JException
	{

		return new JRemoteConfigFile(server, mode,
				domain, password, CONFIG_FILE_NAME,
				jagpassword);
	}

	public static JConfigFile CreateConfigFile(SAFadm fm)
	throws JException
	{
		return new JRemoteConfigFile(fm, CONFIG_FILE_NAME);
	}

	public static final int JREMOTE_CONFIG_FILE = 2;
	public static final int JSTUB_CONFIG_FILE = 3;
	public static final int JLOCAL_CONFIG_FILE = 4;
	protected static final String CONFIG_FILE_NAME = "afconfig.dat";

	private static final String JAGUAR_ENV_VAR = "JAGUAR";
	private static final String JAGUAR_PROPERTY = "user.jaguar";
	private static final String NT_CONFIGDIR = "ini";
	private static final String UNIX_CONFIGDIR = "config";
	private static final String WINDOWSNT_NAME = "windows";
	private static final String OSNAME_PROPERTY = "os.name";
	private static final String FILESEP_PROPERTY = "file.separator";

	/**
	 * Prefers a non-empty path from JUtil.getConfigFilePath(). A null result is an error, and an
	 * empty result falls back to building the path from the JAGUAR environment variable.
	 */
	private static String localRepositoryPath()
		throws JException
	{
		String repository;
		String jaguarEnv;
		String separator;

		repository = null;
		separator = System.getProperty(FILESEP_PROPERTY);
		repository = JUtil.getConfigFilePath();
		if (repository == null)
		{
			throw new JException("An error occurr");
		}
		else if (repository.length() != 0)
		{
			return repository;
		}
		else
		{
			repository = null;
			try
			{
				jaguarEnv = JSystem.getEnv(JAGUAR_ENV_VAR);
			}
			catch (UnsatisfiedLinkError e2)
			{
				// An UnsatisfiedLinkError means the native environment lookup is unavailable, so
				// the user.jaguar system property is read instead.
				jaguarEnv = System.getProperty(JAGUAR_PROPERTY);
			}

			if (jaguarEnv == null)
			{
				throw new JException("The " + 
					JAGUAR_ENV_VAR +
					" environment variable could not "+
					"be retrieved.");
			}
			else
			{
				String jagdir;

				jagdir = UNIX_CONFIGDIR;
				// Windows platforms use the ini directory and all others use config. For example,
				// JAGUAR=/opt/jag on Linux gives /opt/jag/config/afconfig.dat. On "Windows NT" the
				// lowercased name starts with "windows", so ini is used instead.
				if (System.getProperty(
					OSNAME_PROPERTY).toLowerCase().
					startsWith(WINDOWSNT_NAME))
				{
					jagdir = NT_CONFIGDIR;
				}

				repository = jaguarEnv + separator + 
					jagdir + separator + CONFIG_FILE_NAME;
				return repository;
			}
		}
	}
}

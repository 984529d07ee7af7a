package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.JavaPackage;
import com.sybase.jaguar.management.ConnectionContext;
import com.sybase.jaguar.management.JEntity;
import com.sybase.jaguar.management.JIDebug;
import com.sybase.jaguar.system.Deployment;
import com.sybase.jaguar.system.DeploymentHelper;
import com.sybase.jaguar.system.ListHolder;
import com.sybase.jaguar.util.JException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.omg.CORBA.StringHolder;

/**
 * This class is a helper class for the GenerateCodeDlg class. It's purpose is to assist in the generation and
 * compilation of code, splitting out these operations onto a new thread.
 */
public class GenerateCode extends Thread
{
	private JEntity _entity;
	private GenerateCodeOptions _generateOptions;
	private StatusHandler _statusHandler;

	private String _cplusStubCodebase;
	private String _cplusSkelCodebase;
	private String _javaStubCodebase;
	private String _javaSkelCodebase;

	// Generated files carry a marker comment near their top, so only
	// the first few lines of a file are checked for it.
	private static final int nLinesToCheck = 10;
	/**
	 * Marker text that isGeneratedFile looks for in the first nLinesToCheck lines.
	 */
	private static final String generatedCommentString = MessageText.getString("SJP0755");

	private static final String ampersandLogicalVar = "%JAGUAR%";
	private static final String dollarSignLogicalVar = "$JAGUAR";

	public GenerateCode(JEntity ent, StatusHandler statusHandler, GenerateCodeOptions generateOptions)
	{
		_entity = ent;
		_statusHandler = statusHandler;
		_generateOptions = generateOptions;
	}

	// Runs the generation and reports any failure.
	public void run()
	{
		// Catches failures that escape generate's own handlers, such as a failing package lookup
		// or compile setup.
		try
		{
			generate();
		}
		catch (Exception e)
		{
			_statusHandler.setStatusMessage(MessageText.getString("SJP36100169"));
			_statusHandler.addConsoleMessage(MessageText.getString("SJP36100169"));
			_statusHandler.taskFailed(e);
		}
	}

	/**
	 * Runs the stub pass, then the skeleton pass, each only if requested. Returns false after
	 * reporting a JException from either pass, and true once both are done.
	 */
	public boolean generate() throws JException
	{

		// The vector called "args" is used to pass the options to be used by the JEntity object
		// supplied by this class.
		Vector args = new Vector();

		_statusHandler.taskStarted();

		// codebases under which the generated files are stored
		_javaStubCodebase = _generateOptions.getJavaStubCodeBase();
		_cplusStubCodebase = _generateOptions.getCplusStubCodeBase();
		_javaSkelCodebase = _generateOptions.getJavaSkelCodeBase();
		_cplusSkelCodebase = _generateOptions.getCplusSkelCodeBase();

		/*
		 * This section turns on the options specified in the GenerateCodeOptions class passed in as _generateOptions.
		 */
		/* Generate code commands: -java, -jdbc, -cpp, -ejb, -rmi */
		if (_generateOptions.generateStubs() == true)
		{
			if (_generateOptions.generateJavaCORBAStubs() == true)
				args.addElement("-java");
			if (_generateOptions.generateJavaJDBCStubs() == true)
				args.addElement("-jdbc");
			if (_generateOptions.generateCplusStubs() == true)
				args.addElement("-cpp");
			if (_generateOptions.generateEJBStubs() == true)
				args.addElement("-ejb");
			if (_generateOptions.useRMISemantics())
				args.addElement("-rmi");

			// record the Java package of the stubs for this entity
			JavaPackage.put(_entity.getEntityType(), _entity.getEntityName(), _generateOptions.getJavaStubPackageName());

			/* pass the jdk type */
			args.addElement("-jv");
			args.addElement(_generateOptions.getjdkType());

			/*
			 * This section tells where to put stub files which have to be managed manually.
			 */
			if (_cplusStubCodebase != null && _cplusStubCodebase != "")
			{
				args.addElement("-hpp");
				args.addElement(_cplusStubCodebase);
			}
			/*
			 * All non-empty requests for code generation should call generateCodeFiles and create a vector of strings
			 * with the information provided in the GenerateCodeOptions object passed in.
			 */
			String[] argArray = new String[args.size()];
			args.copyInto(argArray);
			// Clearing args after the copy lets the skeleton pass below start from an empty list.
			args.removeAllElements();
			String[] fileNames = null;
			try
			{
				_statusHandler.setStatusMessage(MessageText.getString("SJP36100171"));
				_statusHandler.addConsoleMessage(MessageText.getString("SJP36100171"));

				fileNames = _entity.generateCodeFiles(argArray);

				printWarnings(_entity.getWarnings());

				// if this is cpp stub or java stub without jar file
				// just write the files to disk
				if (_generateOptions.generateCplusStubs()
						|| (_generateOptions.generateJavaStubs() && !_generateOptions.generateJavaStubJar()))
				{
					writeFiles(fileNames, _javaStubCodebase, _cplusStubCodebase);
				}
				// if this is java stub and need compilation
				if (_generateOptions.generateJavaStubs()
						&& (_generateOptions.compileJavaStubs() || _generateOptions.generateJavaStubJar()))
				{
					_statusHandler.setStatusMessage(MessageText.getString("SJP36100173"));
					_statusHandler.addConsoleMessage(MessageText.getString("SJP36100173"));

					ListHolder logFileNamesAndContentsHolder = new ListHolder();
					compileGeneratedFiles(fileNames, logFileNamesAndContentsHolder);

					if (!_generateOptions.generateJavaStubJar())
					{ // for single files
						writeFiles(logFileNamesAndContentsHolder.value, _javaStubCodebase, _cplusStubCodebase);
					}
					else
					{
						_statusHandler.setStatusMessage(MessageText.getString("SJP36100175"));
						_statusHandler.addConsoleMessage(MessageText.getString("SJP36100175"));

						String jarFileName = _generateOptions.getJavaStubJarName();
						File jarFile = new File(jarFileName);
						// The jar directory and file name are split here so writeJarFile can
						// rebuild the path.
						String jarPath = jarFile.getParent();
						String jarFileTail = jarFile.getName();
						Vector compiledFiles = new Vector();

						// The jar gets the generated .class files plus whatever the compile call
						// returned in the holder.
						for (int fni = 0; fni < fileNames.length; ++fni)
						{
							String name = fileNames[fni];
							if (name.endsWith(".class"))
								compiledFiles.addElement(name);
						}
						for (int i = 0; i < logFileNamesAndContentsHolder.value.length; ++i)
						{
							compiledFiles.addElement(logFileNamesAndContentsHolder.value[i]);
						}
						String[] compiledFilesArray = new String[compiledFiles.size()];
						compiledFiles.copyInto(compiledFilesArray);
						writeJarFile(compiledFilesArray, jarPath, jarFileTail);
					}
				}
			}
			catch (JException e)
			{
				_statusHandler.setStatusMessage(MessageText.getString("SJP36100169"));
				_statusHandler.addConsoleMessage(MessageText.getString("SJP36100169"));
				_statusHandler.taskFailed(e);
				return false;
			}
		}

		// Set up and call the generateCodeFiles method to generate skeletons.
		if (_generateOptions.generateSkeletons() == true)
		{
			// The skeleton pass reuses the C++ stub codebase for the -hpp option, not the skeleton
			// codebase.
			args.addElement("-skeletons");

			// where to put the C++ header files
			if (_cplusStubCodebase != null && _cplusStubCodebase != "")
			{
				args.addElement("-hpp");
				args.addElement(_cplusStubCodebase);
			}

			// For EJB skeletons
			if (_generateOptions.generateEJBStubs() == true)
				args.addElement("-ejb");

			// For RMI skeletons
			if (_generateOptions.useRMISemantics())
				args.addElement("-rmi");

			/* pass the jdk type */
			args.addElement("-jv");
			args.addElement(_generateOptions.getjdkType());

			/*
			 * All non-empty requests for code generation should call generateCodeFiles and create a vector of strings
			 * with the information provided in the GenerateCodeOptions object passed in.
			 */
			String[] argArray = new String[args.size()];
			args.copyInto(argArray);
			args.removeAllElements();
			String[] fileNames = null;
			try
			{
				_statusHandler.setStatusMessage(MessageText.getString("SJP36100179"));
				_statusHandler.addConsoleMessage(MessageText.getString("SJP36100179"));

				fileNames = _entity.generateCodeFiles(argArray);

				// Skeleton sources are always written to disk, whether or not they are compiled
				// afterwards.
				writeFiles(fileNames, _javaSkelCodebase, _cplusSkelCodebase);

				if (_generateOptions.compileJavaSkels())
				{
					_statusHandler.setStatusMessage(MessageText.getString("SJP36100181"));
					_statusHandler.addConsoleMessage(MessageText.getString("SJP36100181"));

					ListHolder logFileNamesAndContentsHolder = new ListHolder();

					compileGeneratedFiles(fileNames, logFileNamesAndContentsHolder);
					writeFiles(logFileNamesAndContentsHolder.value, _javaSkelCodebase, _cplusSkelCodebase);
				}
			}
			catch (JException e)
			{
				_statusHandler.setStatusMessage(MessageText.getString("SJP36100169"));
				_statusHandler.addConsoleMessage(MessageText.getString("SJP36100169"));
				_statusHandler.taskFailed(e);
				return false;
			}
		}

		// print out warnings for either stub generation or skeleton generation
		if (_entity.getWarnings() != null && _entity.getWarnings().length > 0)
		{
			printWarnings(_entity.getWarnings());
		}

		_statusHandler.setStatusMessage(MessageText.getString("SJP36100185"));
		_statusHandler.addConsoleMessage(MessageText.getString("SJP36100185"));
		_statusHandler.taskCompleted();
		return true;
	}

	/**
	 * Copies each generated file from the entity into the codebase chosen by its extension. Files
	 * whose codebase is empty are logged and skipped.
	 */
	private void writeFiles(String[] fileNames, String javaCodebase, String cplusCodebase) throws JException
	{

		// codebases starting with $JAGUAR or %JAGUAR% are resolved against the JAGUAR property
		// resolve java codebase
		String cplusStubCodebasePath = _cplusStubCodebase;

		// A codebase starting with $JAGUAR or %JAGUAR% takes the JAGUAR system property as its
		// root, keeping the part from the first separator on. E.g. "$JAGUAR/java/classes" with
		// JAGUAR=/opt/j gives "/opt/j/java/classes". With no separator only the property value is
		// kept. With the property unset the root is "".
		if (javaCodebase != null
				&& (javaCodebase.startsWith(dollarSignLogicalVar) || javaCodebase
						.startsWith(ampersandLogicalVar)))
		{
			StringBuffer newPathBuffer = new StringBuffer();
			newPathBuffer.append(System.getProperty("JAGUAR", ""));
			int slashIndex = javaCodebase.indexOf(File.separator);
			if (slashIndex != -1)
			{
				newPathBuffer.append(javaCodebase.substring(slashIndex));
			}
			javaCodebase = newPathBuffer.toString();
			JIDebug.logmsgL3(MessageText.getString("SJP0759") + javaCodebase);
		}

		// resolve cplus codebase

		if (cplusCodebase != null
				&& (cplusCodebase.startsWith(dollarSignLogicalVar) || cplusCodebase
						.startsWith(ampersandLogicalVar)))
		{
			StringBuffer newPathBuffer = new StringBuffer();
			newPathBuffer.append(System.getProperty("JAGUAR", ""));
			int slashIndex = cplusCodebase.indexOf(File.separator);
			if (slashIndex != -1)
			{
				newPathBuffer.append(cplusCodebase.substring(slashIndex));
			}
			cplusCodebase = newPathBuffer.toString();
			JIDebug.logmsgL3(MessageText.getString("SJP0759") + cplusCodebase);
		}
		
		// resolve cplus stub codebase, used for top level header files
		if (_cplusStubCodebase != null
				&& (_cplusStubCodebase.startsWith(dollarSignLogicalVar) || _cplusStubCodebase
						.startsWith(ampersandLogicalVar)))
		{
			StringBuffer newPathBuffer = new StringBuffer();
			newPathBuffer.append(System.getProperty("JAGUAR", ""));
			int slashIndex = _cplusStubCodebase.indexOf(File.separator);
			if (slashIndex != -1)
			{
				newPathBuffer.append(_cplusStubCodebase.substring(slashIndex));
			}
			cplusStubCodebasePath = newPathBuffer.toString();
			JIDebug.logmsgL3(MessageText.getString("SJP0759") + cplusStubCodebasePath);
		}

		for (int fni = 0; fni < fileNames.length; ++fni)
		{
			String fqfilename = fileNames[fni];
			// a trailing ".new" is skipped to find the real extension
			int lastDot = fqfilename.lastIndexOf(".");
			String extension = fqfilename.substring(lastDot);
			if (extension.equals(".new"))
			{
				// For "x/Foo.java.new" the extension taken is ".java", the part between the last
				// two dots.
				lastDot = fqfilename.lastIndexOf(".", lastDot - 1);
				extension = fqfilename.substring(lastDot, fqfilename.lastIndexOf("."));
			}
			byte[] fileBuffer = _entity.getCodeFile(fqfilename, 0, 0);

			String relativefqfilename = null;
			// "html/classes/p/Foo.java" becomes "/p/Foo.java". Other names keep everything from
			// their first "/", e.g. "cpp/Foo.hpp" gives "/Foo.hpp".
			if (fqfilename.startsWith("html/classes"))
				relativefqfilename = fqfilename.substring("html/classes".length());
			else if (fqfilename.startsWith("java/classes"))
				relativefqfilename = fqfilename.substring("java/classes".length());
			else
				relativefqfilename = fqfilename.substring(fqfilename.indexOf("/"));

			if (extension.equals(".java"))
			{
				if (javaCodebase == null || javaCodebase.length() == 0)
				{
					JIDebug.logmsgL3(MessageText.getString("SJP0760") + relativefqfilename
							+ MessageText.getString("SJP0761"));
					continue;
				}
				fqfilename = javaCodebase + relativefqfilename;
			}
			else if (extension.equals(".hpp"))
			{
				// check depth - when it's cfile, it's depth = 0
				int slashIdx = relativefqfilename.replace('\\', '/').lastIndexOf('/');
				// A slash only at index 0 means the header sits at the top level, e.g. "/Foo.hpp".
				// It goes under the stub codebase even when cplusCodebase is empty.
				if (slashIdx == 0)
					fqfilename = cplusStubCodebasePath + relativefqfilename;
				else if (cplusCodebase == null || cplusCodebase == "")
				{
					JIDebug.logmsgL3(MessageText.getString("SJP0760") + relativefqfilename
							+ MessageText.getString("SJP1762"));
					continue;
				}
				else
					fqfilename = cplusCodebase + relativefqfilename;
			}
			else if (extension.equals(".cpp") || extension.equals(".h") || extension.equals(".c")
					|| extension.equals(".def") || relativefqfilename.toLowerCase().startsWith("make"))
			{
				if (cplusCodebase == null || cplusCodebase == "")
				{
					JIDebug.logmsgL3(MessageText.getString("SJP0760") + relativefqfilename
							+ MessageText.getString("SJP1762"));
					continue;
				}
				fqfilename = cplusCodebase + relativefqfilename;
			}
			else if (extension.equals(".class"))
			{
				if (javaCodebase == null || javaCodebase.length() == 0)
				{
					JIDebug.logmsgL3(MessageText.getString("SJP0760") + relativefqfilename
							+ MessageText.getString("SJP0761"));
					continue;
				}
				fqfilename = javaCodebase + relativefqfilename;
			}
			else
			{
				JIDebug.logmsgL3(MessageText.getString("SJP0763") + relativefqfilename
						+ MessageText.getString("SJP0764") + ": " + extension + MessageText.getString("SJP0765")
						+ cplusCodebase);
				// Files of any other extension go under the C++ codebase after being logged.
				fqfilename = cplusCodebase + relativefqfilename;
			}
			try
			{
				JIDebug.logmsgL3("fqfilename " + fqfilename);
				// Slashes are turned into the platform separator only after the codebase is
				// chosen, so the prefix checks above work on "/" names.
				fqfilename = fqfilename.replace('/', File.separatorChar);
				if (okToWrite(fqfilename) == true)
				{
					File filename = new File(fqfilename);
					File directory = new File(filename.getParent());
					if (!directory.exists() && !directory.mkdirs())
					{
						throw new JException(MessageText.getString("SJP0766") + filename.getParent());
					}

					_statusHandler.addConsoleMessage(filename.getAbsolutePath());
					FileOutputStream fileStream = new FileOutputStream(filename);
					fileStream.write(fileBuffer);
					fileStream.close();
				}
				else
				{
					// log that this file is not written
					JIDebug.logmsgL3(MessageText.getString("SJP1760") + relativefqfilename
							+ MessageText.getString("SJP0767"));
				}
			}
			catch (IOException e)
			{
				throw new JException(MessageText.getString("SJP0768") + fqfilename + ":" + e.getMessage());
			}
		}
	}

	/**
	 * Packs the given files into jarPath/jarFileTail, with entry names relative to their classes
	 * root.
	 */
	private void writeJarFile(String[] fileNames, String jarPath, String jarFileTail) throws JException
	{
		File jf = new File(jarPath, jarFileTail);
		File jarDirectory = (jarPath == null) ? null : new File(jarPath);
		String jarPathPrefix = null;
		String basename = null;
		try
		{
			FileOutputStream fileStream = new FileOutputStream(jf);
			ZipOutputStream zos = new ZipOutputStream(fileStream);
			Hashtable written = new Hashtable();
			// Now open up each file and put in the zip file.
			for (int fileNumber = 0; fileNumber < fileNames.length; ++fileNumber)
			{
				String fqfilename = fileNames[fileNumber];
				String relativefqfilename = null;

				// strip a leading slash
				if (fqfilename.startsWith("/"))
					fqfilename = fqfilename.substring("/".length());

				byte[] fileBuffer = _entity.getCodeFile(fqfilename, 0, 0);

				if (fqfilename.startsWith("html/classes"))
					relativefqfilename = fqfilename.substring("html/classes".length());
				else if (fqfilename.startsWith("java/classes"))
					relativefqfilename = fqfilename.substring("java/classes".length());
				else
					relativefqfilename = fqfilename.substring(fqfilename.indexOf("/"));

				// get rid of leading slash
				if (relativefqfilename.startsWith("/"))
					relativefqfilename = relativefqfilename.substring("/".length());

				relativefqfilename = relativefqfilename.replace(File.separatorChar, '/');

				// The first file with a given entry name wins. Later duplicates are logged and
				// left out, since a zip cannot hold the same entry twice.
				if (written.get(relativefqfilename) == null)
				{
					written.put(relativefqfilename, relativefqfilename);
					_statusHandler.addConsoleMessage(relativefqfilename);
					zos.putNextEntry(new ZipEntry(relativefqfilename));
					zos.write(fileBuffer);
					zos.closeEntry();
				}
				else
				{
					JIDebug.logmsgL3(MessageText.getString("SJP36100187") + relativefqfilename);
				}
			}
			if (zos != null)
				zos.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			throw new JException(e.getMessage());
		}
	}

	private boolean okToWrite(String filename)
	{
		// files are always written
		return true;
	}

	// Check the file to see if it was generated
	private boolean isGeneratedFile(File file)
	{
		try
		{
			LineNumberReader lnr = new LineNumberReader(new FileReader(file));
			// the marker comment is looked for in the first lines only
			for (int i = 0; i < nLinesToCheck; i++)
			{
				String line = lnr.readLine();
				if (line == null)
				{
					return false;
				}
				if (line.indexOf(generatedCommentString) != -1)
				{
					return true;
				}
			}
		}
		catch (IOException e)
		{
			return true;
		}
		return false;
	}

	private void printWarnings(String[] warnings)
	{
		if (warnings != null && warnings.length > 0)
		{
			_statusHandler.addConsoleMessage(MessageText.getString("SJP0769"));
			for (int warningNumber = 0; warningNumber < warnings.length; ++warningNumber)
			{
				_statusHandler.addConsoleMessage(warnings[warningNumber]);
			}
		}
	}

	private void compileGeneratedFiles(String[] fileNames, ListHolder logFileNamesAndContentsHolder)
			throws JException
	{
		// Each call gets its Deployment from the current session.
		Deployment deployment = DeploymentHelper.narrow(ConnectionContext.getSession().create("Jaguar/Deployment"));
		StringHolder compileLog = new StringHolder("");

		// The holder is the out-parameter through which the compile call returns further file
		// names.
		boolean success = deployment.compileGeneratedFiles(_entity.getEntityType(), _entity.getEntityName(), fileNames,
				compileLog, logFileNamesAndContentsHolder);

		// The compile log is shown before a failure is raised, so the errors stay visible.
		if (compileLog.value.length() > 0)
		{
			_statusHandler.addConsoleMessage(compileLog.value);
		}

		if (!success)
		{
			throw new JException("Compile failed");
		}
	}
}

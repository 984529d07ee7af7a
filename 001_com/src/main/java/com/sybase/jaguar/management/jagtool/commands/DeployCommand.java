/*
 * Deploys an archive file into the repository as a command. setArgs fills three options: the
 * archive type (default ear), whether to generate stubs and skeletons (default true) and the file
 * path. run requires the file, opens an "rw" repository, loads the file into a JEarImporter and
 * dispatches on the type. The ear, war and ejbjar paths attach a logger-backed status handler,
 * check that the importer recognises the file as that kind, and deploy its bundles in a fixed
 * order. The jagjar path hands the file to a JPackager instead.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sun.enterprise.deployment.ApplicationClientDescriptor;
import com.sun.enterprise.deployment.EjbBundleDescriptor;
import com.sun.enterprise.deployment.WebBundleDescriptor;
import com.sybase.jaguar.importer.JEarImporter;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.DefaultStatusHandler;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.packager.JPackager;

import java.io.File;
import java.util.Enumeration;

public class DeployCommand extends BaseCommand {
    public static final String TYPE_PROP = "type";
	public static final String SKELS_PROP = "skels";
	public static final String FILE_PROP = "file";

	
	/**
	 * The four accepted values of the type option. setType matches them exactly, including case.
	 */
	public static final String EAR_TYPE = "ear";
	public static final String WAR_TYPE = "war";
	public static final String EJBJAR_TYPE = "ejbjar";
	public static final String JAGJAR_TYPE = "jagjar";

    private static JTResourceManager _resources =
		new JTResourceManager(DeployCommand.class);

	//
	//  Command options
	//
	private String _typeProp = EAR_TYPE;
	/**
	 * Only the ear and ejbjar paths pass this flag to the importer; the war path never sets it.
	 */
	private boolean _skelsProp = true;
	/**
	 * Null until setArgs or setFile sets it; run rejects a null file with a usage error.
	 */
	private String _fileProp;

	/**
	 * The type check sits outside the try, so a mismatched file fails with
	 * deployInvalidFileTypeMsg and writes no failure line to the status handler.
	 */
	protected void deployEJBJar(JEarImporter importer) throws Exception
	{
		DefaultStatusHandler dialog =
			new DefaultStatusHandler(getLogger());
		importer.setStatusDialogInterface(dialog);
		importer.setGenerateStubsAndSkels(_skelsProp);

		if(!importer.isEJBJar()) {
			throw new JTException(_resources.getString("deployInvalidFileTypeMsg",
						new String[] {TYPE_PROP, _typeProp, _fileProp}), this);
		}

		try {
			dialog.addConsoleMsg(_resources.getString("deployStartMsg"));
			// Every EJB bundle is deployed before setEjbReferences runs, so references are set
			// only after the whole set of bundles has been processed.
			for(Enumeration en = importer.getEJBBundleDescriptors();
					en.hasMoreElements();) {
				importer.deployEJBBundle((EjbBundleDescriptor)en.nextElement());
			}
			importer.setEjbReferences();
		} catch(Exception ex) {
			dialog.addConsoleMsg(_resources.getString("deployFailedMsg"));
			throw ex;
		}
	}

	protected void deployEar(JEarImporter importer) throws Exception {
        DefaultStatusHandler dialog =
			new DefaultStatusHandler(getLogger());
		importer.setStatusDialogInterface(dialog);
		importer.setGenerateStubsAndSkels(_skelsProp);

		if(!importer.isApplication()) {
			throw new JTException(_resources.getString("deployInvalidFileTypeMsg",
						new String[] {TYPE_PROP, _typeProp, _fileProp}), this);
		}
		try {
			dialog.addConsoleMsg(_resources.getString("deployStartMsg"));
			// The order is EJB bundles, then EJB references, then web bundles, then application
			// clients. Any exception stops the remaining steps.
			for(Enumeration en = importer.getEJBBundleDescriptors();
					en.hasMoreElements();) {
				importer.deployEJBBundle((EjbBundleDescriptor)en.nextElement());
			}
			importer.setEjbReferences();
			for(Enumeration en = importer.getWebBundleDescriptors();
					en.hasMoreElements();) {
				importer.deployWebAppBundle((WebBundleDescriptor)en.nextElement());
			}
			for(Enumeration en = importer.getApplicationClientDescriptors();
					en.hasMoreElements();) {
				importer.deployAppClient((ApplicationClientDescriptor)en.nextElement());
			}
		} catch(Exception ex) {
			dialog.addConsoleMsg(_resources.getString("deployFailedMsg"));
			throw ex;
		}
	}

	protected void deployJagJar(JRepository jr, String filename)
		throws Exception
	{
		// Unlike the other paths, this one checks that the file exists and learns of import errors
		// from getErrFlag instead of from an exception.
		if(!(new File(filename)).exists()) {
			throw new JTException(_resources.getString("deployNoSuchFile",
						new String[] {filename}), this);
		}
		JPackager packager = new JPackager(jr, 3);
		packager.importPackageV2(filename);
		if (packager.getErrFlag()) {
			throw new JTException(_resources.getString("deployJagJarError",
						new String[] {filename}), this);
		} else {
			// Only this path prints a success line; the other paths report progress through the
			// status handler alone.
			println(_resources.getString("deploySuccessMsg",
						new String[] {filename}));
		}
	}

	protected void deployWar(JEarImporter importer) throws Exception {
        DefaultStatusHandler dialog =
			new DefaultStatusHandler(getLogger());
		importer.setStatusDialogInterface(dialog);

		if(!importer.isWar()) {
			throw new JTException(_resources.getString("deployInvalidFileTypeMsg",
						new String[] {TYPE_PROP, _typeProp, _fileProp}), this);
		}
		try {
			dialog.addConsoleMsg(_resources.getString("deployStartMsg"));
			for(Enumeration en = importer.getWebBundleDescriptors();
					en.hasMoreElements();) {
				importer.deployWebAppBundle((WebBundleDescriptor)en.nextElement());
			}
		} catch(Exception ex) {
			dialog.addConsoleMsg(_resources.getString("deployFailedMsg"));
			throw ex;
		}
	}

	public String getDescription() {
		return _resources.getString("deployDesc");
	}

	public String getName() {
		return _resources.getString("deployName");
	}

	public String getUsage() {
		return _resources.getString("deployUsage");
	}

	public void run() throws Exception {
		JEarImporter importer;

		if(_fileProp == null) {
			throw new UsageException(Utils.formatMissingValueMsg(FILE_PROP), this);
		}

		JTContext ctx = getContext();

		// The repository is opened before the file is loaded, and the importer is built for every
		// type, jagjar included. A file the importer cannot load therefore fails with
		// deployExceptionLoadingFile even when jagjar is chosen.
		JRepository jr = new JRepository(
				ctx.getUserName(),
				ctx.getPassword(),
				ctx.getHostName(),
				ctx.getPort(),
				"rw");

		try {
			importer = new JEarImporter(jr, _fileProp);
		} catch(Exception ex) {
			throw new JTException(
					_resources.getString("deployExceptionLoadingFile",
						new String[] {_fileProp}),
					this, ex);
		}
		// There is no else branch: setType admits only these four values, and _typeProp starts as
		// ear.
		if(_typeProp.equals(EAR_TYPE)) {
			deployEar(importer);
		} else if(_typeProp.equals(WAR_TYPE)) {
			deployWar(importer);
		} else if(_typeProp.equals(EJBJAR_TYPE)) {
			deployEJBJar(importer);
		} else if(_typeProp.equals(JAGJAR_TYPE)) {
			deployJagJar(jr, _fileProp);
		}
	}

	public void setArgs(String args[]) throws Exception {
		// Options come as name-value pairs, and the first other argument ends parsing as the file.
		// For ["-type", "war", "a.war"], i=0 reads war at i=1, the loop moves to i=2 and a.war
		// becomes the file; anything after it is ignored. An option with no value throws
		// ArrayIndexOutOfBoundsException, which is turned into a usage error.
		for(int i = 0; i < args.length; i++) {
			String arg = args[i];
			if(arg.equals("-" + TYPE_PROP)) {
				try {
					setType(args[++i]);
				} catch(ArrayIndexOutOfBoundsException ex) {
					throw new UsageException(this);
				}
			} else if(arg.equals("-" + SKELS_PROP)) {
				try {
					String val = args[++i];
					// The value match ignores case, so TRUE and False are accepted; anything else
					// is a usage error.
					if(val.equalsIgnoreCase("true")) {
						setSkels(true);
					} else if(val.equalsIgnoreCase("false")) {
						setSkels(false);
					} else {
						throw new UsageException(Utils.formatInvalidValueMsg(SKELS_PROP, val), this);
					}
				} catch(ArrayIndexOutOfBoundsException ex) {
					throw new UsageException(this);
				}
			} else {
				//  Final parameter is the file argument.
				if(args[i].startsWith("-")) {
					throw new UsageException(
							Utils.formatUnknownOptionMsg(args[i]), this);
				} else {
					setFile(args[i]);
				}
				break;
			}
		}
	}

	/**
	 * Stores the path without checking it; run and deployJagJar find out later whether it can be
	 * loaded.
	 */
	public void setFile(String file) throws Exception {
		_fileProp = file;
	}

	public void setSkels(boolean skels) throws Exception {
		_skelsProp = skels;
	}

	public void setType(String type) throws Exception {
		if(type.equals(EAR_TYPE) ||
				type.equals(WAR_TYPE) ||
				type.equals(EJBJAR_TYPE) ||
				type.equals(JAGJAR_TYPE)) {
			_typeProp = type;
		} else {
			throw new UsageException(Utils.formatInvalidValueMsg(TYPE_PROP, type), this);
		}
	}

}

/*
 * Implements the export command, which writes one repository entity to a new archive file.
 * setArgs, or the setters, fill the option fields first; run then checks that the entity is set,
 * has an accepted type and exists. It then opens a read-write repository connection, builds the
 * destination path, and hands off to one of two export methods. Without -jagjar, exportJ2EE writes
 * an .ear, .war or EJB .jar through JEarPackager. With it, exportJagJar writes a .jar through
 * JPackager. Both export methods refuse an existing destination file.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.JApplication;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.management.JWebApplication;
import com.sybase.jaguar.management.jagtool.Assert;
import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.DefaultStatusHandler;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.packager.JEarPackager;
import com.sybase.jaguar.packager.JPackager;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;

public class ExportCommand extends BaseCommand {

  public static final String  JAGJAR_PROP = "jagjar";
  public static final String  DIR_PROP = "dir";
  /**
   * Passed as the property name to the entity-set check and to the invalid-value message.
   */
  public static final String  ENTITY_PROP = "entity";
  /**
   * run accepts only these type names. The export methods and getFileName compare with exact
   * equals, so the spelling and case here must match theirs.
   */
  public static final String  VALID_ENTITY_TYPES[] = {
    "Application",
    "Package",
    "WebApplication"
    };


  private static JTResourceManager  _resources =
    new JTResourceManager(ExportCommand.class);
  /**
   * Defaults to false, which selects the J2EE export path in run.
   */
  private boolean                   _jagjarProp;
  /**
   * Null until setDir is called; getFileName then falls back to the user.dir system property.
   */
  private String                    _dirProp;
  /**
   * Stays null until setEntity parses a value; run rejects a null entity before connecting.
   */
  private EntityIdentifier          _entity;
  
  /**
   * Performs the export with a repository connection.
   * 
   * @param jRep  the repository connection
   * @param fileName  the file name
   * @param entity  the entity to export
   */
  protected void exportJ2EE(JRepository jRep, String fileName, EntityIdentifier entity) throws JTException {
    JEarPackager         packager;
    DefaultStatusHandler statusHandler;
    File                 file;
    String               filepath;
    
    packager = new JEarPackager(jRep);
    // Sends the packager's progress and console messages to this command's logger.
    statusHandler = new DefaultStatusHandler(getLogger());
    packager.setStatusDialogInterface(statusHandler);
    file = null;
    try{
      file = new File(fileName);
      // Resolves the canonical path before the existence check, so messages show the full path. An
      // IOException while resolving becomes the cannot-create error, which shows the name as
      // given.
      filepath=file.getCanonicalPath();
      if (file.exists()) {
        throw new JTException(_resources.getString("exportFileExistsMsg", new String[]{filepath}), this);      	
      }
    }
    catch(IOException e) {
      throw new JTException(_resources.getString("exportCannotCreateFileMsg",new String[]{fileName}), this, e);
    }
    try{
      statusHandler.addConsoleMsg(_resources.getString("exportingMsg", new String[]{filepath}));
      // Picks the packager call by entity type. An Application becomes an .ear, a WebApplication a
      // .war and a Package an EJB .jar.
      if (entity.getType().equals("Application")) {
        packager.exportApplicationEar(entity.getName(), filepath);
      }
      else if (entity.getType().equals("WebApplication")) {
        packager.exportWar(entity.getName(), filepath);
      }
      else if (entity.getType().equals("Package")) {
        packager.exportEJBJar(entity.getName(), filepath);
      }
      else {
        // Reached only for a type outside the three handled here, which run's type check has
        // already excluded.
        Assert.assert__2(this,
                       false,
                       MessageFormat.format("Unexpected entity type: {0}", new String[]{entity.getType()}));
      }
      statusHandler.addConsoleMsg(_resources.getString("exportSuccessMsg", new String[]{entity.getType(), entity.getName(), filepath}));
    }
    catch(Exception e){
      // Any exception from the packager is wrapped in one generic export-failed error, with the
      // original attached as the cause.
      throw new JTException(_resources.getString("exportFailedMsg"), this, e);
    }
  }


  /**
   * Performs the export with a repository connection.
   * 
   * @param jRep  the repository connection
   * @param fileName  the file name
   * @param entity  the entity to export
   */
  protected void exportJagJar(JRepository jRep, String fileName, EntityIdentifier entity) throws JTException {
    JPackager            packager;
    File                 file;
    String               parent;
    String               filepath;

    packager = null;
    file = null;
    try{
      file = new File(fileName);
      filepath=file.getCanonicalPath();
      if (file.exists()) {
        throw new JTException(_resources.getString("exportFileExistsMsg", new String[]{filepath}), this);      	
      }
    }
    catch(IOException e) {
      throw new JTException(_resources.getString("exportCannotCreateFileMsg",new String[]{fileName}), this, e);
    }
    // JPackager is given the destination directory rather than the file path. For /out/Shop.jar it
    // receives /out.
    parent=file.getParent();
    if (entity.getType().equals("Application")) {
      JApplication app = jRep.getApplication(entity.getName());
      packager = new JPackager(app, jRep, parent);
    }
    else if (entity.getType().equals("Package")) {
      JPackage p = jRep.getPackage(entity.getName());
      packager = new JPackager(p, jRep, parent);
    }
    else if (entity.getType().equals("WebApplication")) {
      JWebApplication webapp = jRep.getWebApplication(entity.getName());
      packager = new JPackager(webapp, jRep, parent);
    }
    else {
      Assert.assert__2(this,
                     false,
                     MessageFormat.format("Unexpected entity type: {0}", new String[]{entity.getType()}));
    }
    // packager stays null if no type branch matched and the assertion call returned. That case, or
    // createJarFile returning false, both raise the cannot-create error before any content is
    // written.
    if(packager == null || !packager.createJarFile()){
      throw new JTException(_resources.getString("exportCannotCreateFileMsg",new String[]{fileName}), this);            
    }
    try{
      packager.MakeJaguarPackageV2();
      // The success message goes to the command's own output, since this path has no status
      // handler.
      println(_resources.getString("exportSuccessMsg", new String[]{entity.getType(), entity.getName(), filepath}));
    }
    catch(Exception e){
      throw new JTException(_resources.getString("exportFailedMsg"), this, e);
    }
  }

  /** {@inheritDoc} */
  public String getDescription() {
    return _resources.getString("exportDesc");
  }

  /**
   * Returns the file name to use for the destination
   * file.
   * 
   * @return  the file name
   */
  private String getFileName() {
	// Builds dir + file.separator + entity name + extension. With dir /out, an Application named
	// Shop gives /out/Shop.ear; with -jagjar set it gives /out/Shop.jar.
	String dir=(_dirProp==null)?System.getProperty("user.dir"):_dirProp;  
    StringBuffer fileName = new StringBuffer();
    fileName.append(dir)
    	    .append(System.getProperty("file.separator"))
    	    .append(_entity.getName());
    // The -jagjar option forces a .jar extension for every entity type.
    if (_jagjarProp) {
      fileName.append(".jar");
    }
    else {
      // A type matching none of these gets no extension; run's type check keeps such types out.
      if (_entity.getType().equals("Application")) {
        fileName.append(".ear");
      }
      else if (_entity.getType().equals("WebApplication")) {
        fileName.append(".war");
      }
      else if (_entity.getType().equals("Package")) {
          fileName.append(".jar");
        }
    }
    return fileName.toString();
  }

  /** {@inheritDoc} */
  public String getName() {
    return _resources.getString("exportName");
  }

  /** {@inheritDoc} */
  public String getUsage() {
    return _resources.getString("exportUsage");
  }

  /** {@inheritDoc} */
  public void run() throws Exception {
    JTContext  	   context;
    JRepository	   jRep;
    String         fileName;

    context = getContext();
    // All three checks run before any repository connection is opened, so bad input fails without
    // a connection.
    Utils.checkEntityIsSet(this, ENTITY_PROP, _entity);
    Utils.checkEntityType(this, _entity, VALID_ENTITY_TYPES);
    Utils.checkEntityExists(this, context, _entity);
    // The connection uses the context's credentials, host and port in "rw" mode.
    jRep = new JRepository(context.getUserName(),
                    context.getPassword(),
                    context.getHostName(),
                    context.getPort(),
                    "rw");		
    fileName = getFileName();
    if (!_jagjarProp) {
      exportJ2EE(jRep, fileName, _entity);
    }
    else {
      exportJagJar(jRep, fileName, _entity);
    }
  }

  /** {@inheritDoc} */
  public void setArgs(String args[]) throws Exception {
    // Processes options left to right until the first non-option argument.
    for (int i=0; i < args.length; i++) {
      String arg = args[i];
      if (arg.equals("-jagjar")) {
        setJagJar(true);
      }
      else if (arg.equals("-dir")) {
        // -dir takes the next argument as its value and skips over it. When -dir comes last, the
        // out-of-bounds read becomes a usage error.
        try {
          setDir(args[i + 1]);
          i++;
        }
        catch (ArrayIndexOutOfBoundsException e) {
          throw new UsageException(this);
        }
      }
      else if (arg.startsWith("-")) {
        // Any other dash-prefixed argument is rejected as an unknown option.
        throw new UsageException(Utils.formatUnknownOptionMsg(arg), this);
      }
      else {
        // The first plain argument is the entity, and break ignores everything after it. For "-dir
        // out Pkg -jagjar", -jagjar is never seen.
        setEntity(arg);
        break;
      }
    }
  }

  /**
   * Sets the directory to place the destination file in.
   * 
   * @param dir  the destination directory, or <code>null</code>
   *             to use the current working directory.
   * @throws Exception  on any error
   */
  public void setDir(String dir) throws Exception {
    _dirProp = dir;
  }


  /**
   * Sets the entity to export to an external file.
   * 
   * @param entity  the entity
   * @throws Exception  on any error
   */
  public void setEntity(String entity) throws Exception {
    try {
      // A string that EntityIdentifier cannot parse becomes a usage error naming the entity
      // property and the bad value.
      _entity = new EntityIdentifier(entity);
    }
    catch (EntityIdentifierException ex) {
      throw new UsageException(Utils.formatInvalidValueMsg(ENTITY_PROP, entity),
                               this);
    }
  }

  /**
   * Sets whether or not to generate a Jaguar package '.jar' file.
   * If <code>false</code>, then a J2EE '.ear', '.war' or EJB '.jar'
   * file will be generated.
   * 
   * @param jagjar  <code>true</code> to create a Jaguar package
   *                '.jar' file, or <code>false</code> to create a J2EE
   *                file (default)
   * @throws Exception  on any error
   */
  public void setJagJar(boolean jagjar) throws Exception {
    _jagjarProp = jagjar;
  }
}

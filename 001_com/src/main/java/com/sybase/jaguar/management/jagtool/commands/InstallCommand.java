package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.JApplication;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JConnectionCache;
import com.sybase.jaguar.management.JMethod;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.management.JRole;
import com.sybase.jaguar.management.JServer;
import com.sybase.jaguar.management.JServlet;
import com.sybase.jaguar.management.JWebApplication;
import com.sybase.jaguar.management.jagtool.Assert;
import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.util.JException;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A command for installing an entity into another entity.
 * This command only supports installing the following entity types:
 * <ul>
 * <li>Application to Server</li>
 * <li>Servlet to Server</li>
 * <li>ConnCache to Server</li>
 * <li>Package to Server</li>
 * <li>Package to Application</li>
 * <li>WebApplication to Server</li>
 * <li>WebApplication to Application</li>
 * <li>Role to Package</li>
 * <li>Role to Component</li>
 * <li>Role to Method</li>
 * </ul>
 */
public class InstallCommand
extends BaseCommand {

    /**
     * The <code>source</code> property name.
     */
    public static final String SOURCE_PROP = "source";


    /**
     * The <code>target</code> property name.
     */
    public static final String TARGET_PROP = "target";


    /**
     * A list of valid source entity types when the target entity type is a server.
     */
    public static final String[] VALID_SERVER_SOURCE_ENTITY_TYPES =
        { "Application",
          "ConnCache",
          "Package",
          "Servlet",
          "WebApplication", };


    /**
     * A list of valid source entity types when the target entity type is an application.
     */
    public static final String[] VALID_APP_SOURCE_ENTITY_TYPES =
        { "Package",
          "WebApplication", };


    /**
     * A list of valid source entity types when the target entity type is a package.
     */
    public static final String[] VALID_PACKAGE_SOURCE_ENTITY_TYPES =
        { "Role", };


    /**
     * A list of valid source entity types when the target entity type is a component.
     */
    public static final String[] VALID_COMP_SOURCE_ENTITY_TYPES =
        { "Role", };


    /**
     * A list of valid source entity types when the target entity type is a method.
     */
    public static final String[] VALID_METHOD_SOURCE_ENTITY_TYPES =
        { "Role", };


    /**
     * A list of valid target entity types.
     */
    public static final String[] VALID_TARGET_ENTITY_TYPES =
        { "Server",
          "Application",
          "Package",
          "Component",
          "Method", };

    /**
     * Shared by all instances. Message keys such as "installFailedMsg" and
     * "invalidTargetEntityMsg" are looked up here, and the string arrays passed with them fill the
     * message arguments in order.
     */
    private static JTResourceManager _resources =
        new JTResourceManager(InstallCommand.class);

    /**
     * Set through setSource and setTarget, or through setArgs. Both stay null until then, and run
     * checks them with checkEntityIsSet before any other use.
     */
    private EntityIdentifier _sourceEntity;
    private EntityIdentifier _targetEntity;


    /**
     * Checks if the source and target entity types are supported.
     *
     * @param sourceEntity the source entity
     * @param targetEntity the target entity
     * @exception UsageException if the source or target entity type is
     *                           not supported
     */
    protected void checkEntityTypes(EntityIdentifier sourceEntity, EntityIdentifier targetEntity)
    throws UsageException {
        // Stays null only when the target type matches no branch below. In that case the method
        // throws before the loop reads it.
        String[] validSourceTypes = null;

        // is the target entity supported?
        if (targetEntity.getType().equals("Server")) {
            validSourceTypes = VALID_SERVER_SOURCE_ENTITY_TYPES;

        } else if (targetEntity.getType().equals("Application")) {
            validSourceTypes = VALID_APP_SOURCE_ENTITY_TYPES;

        } else if (targetEntity.getType().equals("Package")) {
            validSourceTypes = VALID_PACKAGE_SOURCE_ENTITY_TYPES;

        } else if (targetEntity.getType().equals("Component")) {
            validSourceTypes = VALID_COMP_SOURCE_ENTITY_TYPES;

        } else if (targetEntity.getType().equals("Method")) {
            validSourceTypes = VALID_METHOD_SOURCE_ENTITY_TYPES;

        } else {
            // Matching uses equals, so it is case-sensitive and "server" ends up here. The message
            // lists VALID_TARGET_ENTITY_TYPES so the user sees the accepted spellings.
            throw new UsageException(_resources.getString("invalidTargetEntityMsg",
                                                         new String[] {
                                                             targetEntity.getType(),
                                                             Utils.arrayToString(VALID_TARGET_ENTITY_TYPES),
                                                         }), this);
        }

        // is the source entity supported?
        boolean isValid = false;
        String sourceEntityType = sourceEntity.getType();

        // An exact, case-sensitive match against the list chosen for this target is required. The
        // lists hold at most five names.
        for (int i = 0; i < validSourceTypes.length; i++) {
            if (sourceEntityType.equals(validSourceTypes[i])) {
                isValid = true;
                break;
            }
        }

        // unsupported entity?
        if (! isValid) {
            // Reports only the source types allowed for this particular target, for example the
            // Application list when the target is an Application.
            throw new UsageException(_resources.getString("invalidSourceEntityMsg",
                                                          new String[] {
                                                              sourceEntity.getType(),
                                                              targetEntity.getType(),
                                                              Utils.arrayToString(validSourceTypes),
                                                          }), this);
        }
    }


    /**
     * Gets the command description.
     *
     * @return the command description
     */
    public String getDescription() {
        return _resources.getString("installDesc");
    }


    /**
     * Gets the command name.
     *
     * @return the command name
     */
    public String getName() {
        return _resources.getString("installName");
    }


    /**
     * Gets the command usage.
     *
     * @return the command usage
     */
    public String getUsage() {
        return _resources.getString("installUsage");
    }


    /**
     * Installs the application in the server.
     *
     * @param repository the repository where the entity is stored
     * @param sourceEntity the source entity attributes
     * @param targetEntity the target entity attributes
     * @return <code>true</code> if the application was installed; otherwise <code>false</code>
     * @exception JTException if an error occurs installing the application
     */
    protected boolean installAppInServer(JRepository repository,
                                         EntityIdentifier sourceEntity,
                                         EntityIdentifier targetEntity)
    throws JTException {
        // The casts hold only if getEntity returns an object of the class that matches the
        // identifier's type. run calls this only for a Server target with an Application source.
        JApplication application = (JApplication)sourceEntity.getEntity(repository);
        JServer server = (JServer)targetEntity.getEntity(repository);

        // already installed?
        if (server.getApplication(sourceEntity.getName()) != null) {
            // False is not an error: run then prints installAlreadyInstalledMsg instead of
            // installedEntityMsg. The check goes by the source name.
            return false;
        }

        // install the application
        try {
            // The add comes before the save so the change is written to the repository. A
            // JException from either call is wrapped in a JTException with the cause kept, and
            // true is not returned.
            server.addApplication(application);
            repository.save();
        } catch (JException e) {
            throw new JTException(_resources.getString("installFailedMsg",
                                                          new String[] {
                                                              sourceEntity.getType(),
                                                              sourceEntity.getName(),
                                                              targetEntity.getType(),
                                                              targetEntity.getName(),
                                                          }), this, e);
        }

        return true;
    }


    /**
     * Installs the connection cache in the server.
     *
     * @param repository the repository where the entities are stored
     * @param sourceEntity the source entity attributes
     * @param targetEntity the target entity attributes
     * @return <code>true</code> if the connection cache was installed; otherwise <code>false</code>
     * @exception JTException if an error occurs installing the connection cache
     */
    protected boolean installCacheInServer(JRepository repository,
                                           EntityIdentifier sourceEntity,
                                           EntityIdentifier targetEntity)
    throws JTException {
        // Same steps as installAppInServer: check by name, then add, save, and wrap any
        // JException.
        JConnectionCache cache = (JConnectionCache)sourceEntity.getEntity(repository);
        JServer server = (JServer)targetEntity.getEntity(repository);

        // already installed?
        if (server.getConnectionCache(sourceEntity.getName()) != null) {
            return false;
        }

        // install the connection cache
        try {
            server.addConnectionCache(cache);
            repository.save();
        } catch (JException e) {
            throw new JTException(_resources.getString("installFailedMsg",
                                                          new String[] {
                                                              sourceEntity.getType(),
                                                              sourceEntity.getName(),
                                                              targetEntity.getType(),
                                                              targetEntity.getName(),
                                                          }), this, e);
        }

        return true;
    }


    /**
     * Installs the package in the application.
     *
     * @param repository the repository where the entities are stored
     * @param sourceEntity the source entity attributes
     * @param targetEntity the target entity attributes
     * @return <code>true</code> if the package was installed; otherwise <code>false</code>
     * @exception JTException if an error occurs installing the package
     */
    protected boolean installPackageInApp(JRepository repository,
                                          EntityIdentifier sourceEntity,
                                          EntityIdentifier targetEntity)
    throws JTException {
        // A package that is already in any server is refused for an application. The names of all
        // those servers are gathered for the message.
        JPackage pkg = (JPackage)sourceEntity.getEntity(repository);
        JApplication application = (JApplication)targetEntity.getEntity(repository);

        // already installed?
        if (application.getPackage(sourceEntity.getName()) != null) {
            return false;
        }

        // installed in other servers?
        Enumeration serverEnum = pkg.getServers();

        // A null enumeration is treated like an empty one and does not block the install.
        if ((serverEnum != null) && serverEnum.hasMoreElements()) {
            Vector serverNames = new Vector();

            // build list of server names
            while (serverEnum.hasMoreElements()) {
                JServer server = (JServer)serverEnum.nextElement();
                serverNames.addElement(server.getName());
            }

            // convert to array
            String[] names = new String[serverNames.size()];
            // The array keeps the order in which the enumeration returned the servers.
            serverNames.copyInto(names);

            // Thrown without a cause because no JException occurred. Nothing has been added or
            // saved at this point.
            throw new JTException(_resources.getString("installAlreadyInstalledInServersMsg",
                                                          new String[] {
                                                              _sourceEntity.getType(),
                                                              _sourceEntity.getName(),
                                                              Utils.arrayToString(names),
                                                          }), this);
        }

        // install the package
        try {
            application.addPackage(pkg);
            repository.save();
        } catch (JException e) {
            throw new JTException(_resources.getString("installFailedMsg",
                                                          new String[] {
                                                              sourceEntity.getType(),
                                                              sourceEntity.getName(),
                                                              targetEntity.getType(),
                                                              targetEntity.getName(),
                                                          }), this, e);
        }

        return true;
    }


    /**
     * Installs the package in the server.
     *
     * @param repository the repository where the entities are stored
     * @param sourceEntity the source entity attributes
     * @param targetEntity the target entity attributes
     * @return <code>true</code> if the package was installed; otherwise <code>false</code>
     * @exception JTException if an error occurs installing the package
     */
    protected boolean installPackageInServer(JRepository repository,
                                             EntityIdentifier sourceEntity,
                                             EntityIdentifier targetEntity)
    throws JTException {
        // The reverse rule of installPackageInApp: a package that belongs to an application is not
        // installed directly in a server.
        JPackage pkg = (JPackage)sourceEntity.getEntity(repository);
        JServer server = (JServer)targetEntity.getEntity(repository);

        // already installed?
        if (server.getPackage(sourceEntity.getName()) != null) {
            return false;
        }

        // installed in another application?
        JApplication application = pkg.getApplication();

        if (application != null) {
            // The message names the application that holds the package. The target server is not
            // mentioned in it.
            throw new JTException(_resources.getString("installAlreadyInstalledMsg2",
                                                          new String[] {
                                                              sourceEntity.getType(),
                                                              sourceEntity.getName(),
                                                              "Application",
                                                              application.getName(),
                                                          }), this);
        }

        // install the package
        try {
            server.addPackage(pkg);
            repository.save();
        } catch (JException e) {
            throw new JTException(_resources.getString("installFailedMsg",
                                                          new String[] {
                                                              sourceEntity.getType(),
                                                              sourceEntity.getName(),
                                                              targetEntity.getType(),
                                                              targetEntity.getName(),
                                                          }), this, e);
        }

        return true;
    }


    /**
     * Installs the role in the component.
     * This indicates that users with this role can invoke methods on the component.
     *
     * @param repository the repository where the entities are stored
     * @param sourceEntity the source entity attributes
     * @param targetEntity the target entity attributes
     * @return <code>true</code> if the role was installed; otherwise <code>false</code>
     * @exception JTException if an error occurs installing the role
     */
    protected boolean installRoleInComponent(JRepository repository,
                                             EntityIdentifier sourceEntity,
                                             EntityIdentifier targetEntity)
    throws JTException {
        // Membership is checked by role name. A repeat install returns false and leaves the
        // component unchanged.
        JRole role = (JRole)sourceEntity.getEntity(repository);
        JComponent component = (JComponent)targetEntity.getEntity(repository);

        // already installed?
        if (component.hasRoleMembership(sourceEntity.getName())) {
            return false;
        }

        // install the role
        try {
            component.addRoleMembership(role);
            repository.save();
        } catch (JException e) {
            throw new JTException(_resources.getString("installFailedMsg",
                                                          new String[] {
                                                              sourceEntity.getType(),
                                                              sourceEntity.getName(),
                                                              targetEntity.getType(),
                                                              targetEntity.getName(),
                                                          }), this, e);
        }

        return true;
    }


    /**
     * Installs the role in the method.
     * This indicates that users with this role can invoke the method.
     *
     * @param repository the repository where the entities are stored
     * @param sourceEntity the source entity attributes
     * @param targetEntity the target entity attributes
     * @return <code>true</code> if the role was installed; otherwise <code>false</code>
     * @exception JTException if an error occurs installing the role
     */
    protected boolean installRoleInMethod(JRepository repository,
                                          EntityIdentifier sourceEntity,
                                          EntityIdentifier targetEntity)
    throws JTException {
        // Same steps as installRoleInComponent, applied to a single method.
        JRole role = (JRole)sourceEntity.getEntity(repository);
        JMethod method = (JMethod)targetEntity.getEntity(repository);

        // already installed?
        if (method.hasRoleMembership(sourceEntity.getName())) {
            return false;
        }

        // install the role
        try {
            method.addRoleMembership(role);
            repository.save();
        } catch (JException e) {
            throw new JTException(_resources.getString("installFailedMsg",
                                                          new String[] {
                                                              sourceEntity.getType(),
                                                              sourceEntity.getName(),
                                                              targetEntity.getType(),
                                                              targetEntity.getName(),
                                                          }), this, e);
        }

        return true;
    }


    /**
     * Installs the role in the package.
     * This indicates that users with this role can access the package.
     *
     * @param repository the repository where the entities are stored
     * @param sourceEntity the source entity attributes
     * @param targetEntity the target entity attributes
     * @return <code>true</code> if the role was installed; otherwise <code>false</code>
     * @exception JTException if an error occurs installing the role
     */
    protected boolean installRoleInPackage(JRepository repository,
                                           EntityIdentifier sourceEntity,
                                           EntityIdentifier targetEntity)
    throws JTException {
        // Same steps as installRoleInComponent, applied to a whole package.
        JRole role = (JRole)sourceEntity.getEntity(repository);
        JPackage pkg = (JPackage)targetEntity.getEntity(repository);

        // already installed?
        if (pkg.hasRoleMembership(sourceEntity.getName())) {
            return false;
        }

        // install the role
        try {
            pkg.addRoleMembership(role);
            repository.save();
        } catch (JException e) {
            throw new JTException(_resources.getString("installFailedMsg",
                                                          new String[] {
                                                              sourceEntity.getType(),
                                                              sourceEntity.getName(),
                                                              targetEntity.getType(),
                                                              targetEntity.getName(),
                                                          }), this, e);
        }

        return true;
    }


    /**
     * Installs the servlet in the server.
     *
     * @param repository the repository where the entities are stored
     * @param sourceEntity the source entity attributes
     * @param targetEntity the target entity attributes
     * @return <code>true</code> if the servlet was installed; otherwise <code>false</code>
     * @exception JTException if an error occurs installing the servlet
     */
    protected boolean installServletInServer(JRepository repository,
                                             EntityIdentifier sourceEntity,
                                             EntityIdentifier targetEntity)
    throws JTException {
        // Same steps as installAppInServer: check by name, then add, save, and wrap any
        // JException.
        JServlet servlet = (JServlet)sourceEntity.getEntity(repository);
        JServer server = (JServer)targetEntity.getEntity(repository);

        // already installed?
        if (server.getServlet(sourceEntity.getName()) != null) {
            return false;
        }

        // install the servlet
        try {
            server.addServlet(servlet);
            repository.save();
        } catch (JException e) {
            throw new JTException(_resources.getString("installFailedMsg",
                                                          new String[] {
                                                              sourceEntity.getType(),
                                                              sourceEntity.getName(),
                                                              targetEntity.getType(),
                                                              targetEntity.getName(),
                                                          }), this, e);
        }

        return true;
    }


    /**
     * Installs the web application in the application.
     *
     * @param repository the repository where the entities are stored
     * @param sourceEntity the source entity attributes
     * @param targetEntity the target entity attributes
     * @return <code>true</code> if the application was installed; otherwise <code>false</code>
     * @exception JTException if an error occurs installing the application
     */
    protected boolean installWebAppInApp(JRepository repository,
                                         EntityIdentifier sourceEntity,
                                         EntityIdentifier targetEntity)
    throws JTException {
        // Follows the rules of installPackageInApp: a web application already in any server is
        // refused for an application.
        JWebApplication webApp = (JWebApplication)sourceEntity.getEntity(repository);
        JApplication application = (JApplication)targetEntity.getEntity(repository);

        // already installed?
        if (application.getWebApp(sourceEntity.getName()) != null) {
            return false;
        }

        // installed in other servers?
        Enumeration serverEnum = webApp.getServers();

        // A null enumeration counts as empty here as well.
        if ((serverEnum != null) && serverEnum.hasMoreElements()) {
            Vector serverNames = new Vector();

            // build list of server names
            while (serverEnum.hasMoreElements()) {
                JServer server = (JServer)serverEnum.nextElement();
                serverNames.addElement(server.getName());
            }

            // convert to array
            String[] names = new String[serverNames.size()];
            serverNames.copyInto(names);

            throw new JTException(_resources.getString("installAlreadyInstalledInServersMsg",
                                                          new String[] {
                                                              _sourceEntity.getType(),
                                                              _sourceEntity.getName(),
                                                              Utils.arrayToString(names),
                                                          }), this);
        }

        // install the application
        try {
            application.addWebApp(webApp);
            repository.save();
        } catch (JException e) {
            throw new JTException(_resources.getString("installFailedMsg",
                                                          new String[] {
                                                              sourceEntity.getType(),
                                                              sourceEntity.getName(),
                                                              targetEntity.getType(),
                                                              targetEntity.getName(),
                                                          }), this, e);
        }

        return true;
    }


    /**
     * Installs the web application in the server.
     *
     * @param repository the repository where the entities are stored
     * @param sourceEntity the source entity attributes
     * @param targetEntity the target entity attributes
     * @return <code>true</code> if the application was installed; otherwise <code>false</code>
     * @exception JTException if an error occurs installing the application
     */
    protected boolean installWebAppInServer(JRepository repository,
                                            EntityIdentifier sourceEntity,
                                            EntityIdentifier targetEntity)
    throws JTException {
        // Follows the rules of installPackageInServer: a web application owned by an application
        // is refused for a server.
        JWebApplication webApp = (JWebApplication)sourceEntity.getEntity(repository);
        JServer server = (JServer)targetEntity.getEntity(repository);

        // already installed?
        if (server.getWebApplication(sourceEntity.getName()) != null) {
            return false;
        }

        // installed in another application?
        JApplication application = webApp.getApplication();

        if (application != null) {
            throw new JTException(_resources.getString("installAlreadyInstalledMsg2",
                                                          new String[] {
                                                              sourceEntity.getType(),
                                                              sourceEntity.getName(),
                                                              "Application",
                                                              application.getName(),
                                                          }), this);
        }

        // install the web application
        try {
            server.addWebApp(webApp);
            repository.save();
        } catch (JException e) {
            throw new JTException(_resources.getString("installFailedMsg",
                                                          new String[] {
                                                              sourceEntity.getType(),
                                                              sourceEntity.getName(),
                                                              targetEntity.getType(),
                                                              targetEntity.getName(),
                                                          }), this, e);
        }

        return true;
    }


    /**
     * Installs the source entity into the target entity.
     *
     * @exception Exception if an error occurs running the command
     */
    public void run()
    throws Exception {
        // The checks run in this order: both arguments set, type pair supported, then both
        // entities exist. All of them run before the repository is opened in "rw" mode with the
        // context's credentials.
        JTContext context = getContext();

        // source property has no value?
        Utils.checkEntityIsSet(this, SOURCE_PROP, _sourceEntity);

        // target property has no value?
        Utils.checkEntityIsSet(this, TARGET_PROP, _targetEntity);

        // is the source and target entity type supported?
        checkEntityTypes(_sourceEntity, _targetEntity);

        // does the source entity exist?
        Utils.checkEntityExists(this, context, _sourceEntity);

        // does the target entity exist?
        Utils.checkEntityExists(this, context, _targetEntity);

        // open the repository
        JRepository repository = new JRepository(context.getUserName(),
                                                context.getPassword(),
                                                context.getHostName(),
                                                context.getPort(),
                                                "rw");

        // Stays false unless a helper reports a new install. False selects the already-installed
        // message.
        boolean wasInstalled = false;

        // evaluate target entity first
        if (_targetEntity.getType().equals("Server")) {
            // install the application in the server?
            if (_sourceEntity.getType().equals("Application")) {
                // This dispatch mirrors the tables used by checkEntityTypes. A type pair added
                // there also needs a branch here, or it falls through to Assert.assert__2.
                wasInstalled = installAppInServer(repository, _sourceEntity, _targetEntity);

            // install the connection cache in the server?
            } else if (_sourceEntity.getType().equals("ConnCache")) {
                wasInstalled = installCacheInServer(repository, _sourceEntity, _targetEntity);

            // install the package in the server?
            } else if (_sourceEntity.getType().equals("Package")) {
                wasInstalled = installPackageInServer(repository, _sourceEntity, _targetEntity);

            // install the servlet in the server?
            } else if (_sourceEntity.getType().equals("Servlet")) {
                wasInstalled = installServletInServer(repository, _sourceEntity, _targetEntity);

            // install the web application in the server?
            } else if (_sourceEntity.getType().equals("WebApplication")) {
                wasInstalled = installWebAppInServer(repository, _sourceEntity, _targetEntity);

            // invalid source type
            } else {
                // Reached only if the type tables and this dispatch disagree, because
                // checkEntityTypes has already thrown for any other combination.
                Assert.assert__2(this,
                              false,
                              MessageFormat.format("Unexpected source entity type: {0}",
                                                   new Object[] { _sourceEntity.getType() }));
            }

        // target is an application
        } else if (_targetEntity.getType().equals("Application")) {
            // install the package in the application?
            if (_sourceEntity.getType().equals("Package")) {
                wasInstalled = installPackageInApp(repository, _sourceEntity, _targetEntity);

            // install the web application in the application?
            } else if (_sourceEntity.getType().equals("WebApplication")) {
                wasInstalled = installWebAppInApp(repository, _sourceEntity, _targetEntity);

            // invalid source type
            } else {
                Assert.assert__2(this,
                              false,
                              MessageFormat.format("Unexpected source entity type: {0}",
                                                   new Object[] { _sourceEntity.getType() }));
            }

        // target is a package
        } else if (_targetEntity.getType().equals("Package")) {
            // install the role in the package?
            if (_sourceEntity.getType().equals("Role")) {
                wasInstalled = installRoleInPackage(repository, _sourceEntity, _targetEntity);

            // invalid source type
            } else {
                Assert.assert__2(this,
                              false,
                              MessageFormat.format("Unexpected source entity type: {0}",
                                                   new Object[] { _sourceEntity.getType() }));
            }

        // target is a component
        } else if (_targetEntity.getType().equals("Component")) {
            // install the role in the component?
            if (_sourceEntity.getType().equals("Role")) {
                wasInstalled = installRoleInComponent(repository, _sourceEntity, _targetEntity);

            // invalid source type
            } else {
                Assert.assert__2(this,
                              false,
                              MessageFormat.format("Unexpected source entity type: {0}",
                                                   new Object[] { _sourceEntity.getType() }));
            }

        // target is a method
        } else if (_targetEntity.getType().equals("Method")) {
            // install the role in the method?
            if (_sourceEntity.getType().equals("Role")) {
                wasInstalled = installRoleInMethod(repository, _sourceEntity, _targetEntity);

            // invalid source type
            } else {
                Assert.assert__2(this,
                              false,
                              MessageFormat.format("Unexpected source entity type: {0}",
                                                   new Object[] { _sourceEntity.getType() }));
            }

        // invalid target type
        } else {
            // Unreachable for the same reason: an unsupported target type has already caused
            // checkEntityTypes to throw.
            Assert.assert__2(this,
                          false,
                          MessageFormat.format("Unexpected target entity type: {0}",
                                               new Object[] { _targetEntity.getType() }));
        }

        // display status
        if (wasInstalled) {
            // Printed only for a new install. Running the same command again prints the
            // already-installed message and changes nothing.
            println(_resources.getString("installedEntityMsg",
                                            new String[] {
                                                _sourceEntity.getType(),
                                                _sourceEntity.getName(),
                                                _targetEntity.getType(),
                                                _targetEntity.getName(),
                                            }));
        } else {
            println(_resources.getString("installAlreadyInstalledMsg",
                                            new String[] {
                                                _sourceEntity.getType(),
                                                _sourceEntity.getName(),
                                                _targetEntity.getType(),
                                                _targetEntity.getName(),
                                            }));
        }
    }


    /**
     * Sets the command arguments.
     * The arguments must be in the form:
     * <pre>
     *     call install source target
     * </pre>
     *
     * @param args the command arguments
     * @exception Exception if an error occurs setting the arguments
     */
    public void setArgs(String[] args)
    throws Exception {
        // Exactly two arguments are required, source first and target second. Any other count is a
        // usage error.
        if (args.length != 2) {
            throw new UsageException(this);
        }

        // set property values
        setSource(args[0]);
        setTarget(args[1]);
    }


    /**
     * Sets the source.
     *
     * @param value the source entity identifier
     * @exception Exception if the entity identifier is not valid
     */
    public void setSource(String value)
    throws Exception {
        try {
            // If parsing fails, _sourceEntity keeps its previous value and the UsageException
            // names the source property.
            _sourceEntity = new EntityIdentifier(value);
        } catch (EntityIdentifierException e) {
            throw new UsageException(Utils.formatInvalidValueMsg(SOURCE_PROP, value), this);
        }
    }


    /**
     * Sets the target for the operation.
     *
     * @param value the target entity the source will be set into
     * @exception Exception if the entity identifier is not valid
     */
    public void setTarget(String value)
    throws Exception {
        try {
            // If parsing fails, _targetEntity keeps its previous value and the UsageException
            // names the target property.
            _targetEntity = new EntityIdentifier(value);
        } catch (EntityIdentifierException e) {
            throw new UsageException(Utils.formatInvalidValueMsg(TARGET_PROP, value), this);
        }
    }
}

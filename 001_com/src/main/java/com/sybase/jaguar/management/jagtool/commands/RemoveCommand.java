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

/**
 * Implements "remove source target": detaches the source entity from the target entity and saves
 * the repository. The source entity itself is not deleted.
 */
public class RemoveCommand extends BaseCommand {
    public static final String       SOURCE_PROP = "source";
    public static final String       TARGET_PROP = "target";
    
    // Valid source types for target = Server
    public static final String[]     VALID_SERVER_SOURCE_ENTITY_TYPES = { 
                                                                          "Application", 
                                                                          "ConnCache",
                                                                          "Package",
                                                                          "Servlet",
                                                                          "WebApplication" };
    
    // Valid source types for target = Application
    public static final String[]     VALID_APP_SOURCE_ENTITY_TYPES    = { 
                                                                          "Package",
                                                                          "WebApplication" };
    
    // Valid source types for target = Package
    public static final String[]      VALID_PACKAGE_SOURCE_ENTITY_TYPES = { 
                                                                          "Role" };
    
    // Valid source types for target = Component
    public static final String[]      VALID_COMP_SOURCE_ENTITY_TYPES = { 
                                                                          "Role" };

    // Valid source types for target = Method
    public static final String[]      VALID_METHOD_SOURCE_ENTITY_TYPES = { 
                                                                          "Role" };
    
    /**
     * Used only in the error message for a bad target. The targets actually accepted are the
     * branches in checkEntityTypes and run, so all three must list the same types.
     */
    public static final String[]      VALID_TARGET_ENTITY_TYPES = { 
                                                                          "Application", 
                                                                          "Server",
                                                                          "Package",
                                                                          "Component",
                                                                          "Method"};   
    
    // Instance members
    private EntityIdentifier                 _sourceEntity;
    private EntityIdentifier                 _targetEntity;
    /**
     * Same class lookup as in the other commands. removeCommandClass is still null when this runs,
     * and the result is stored there.
     */
    private static JTResourceManager         _resources   = new JTResourceManager(
                                                                                  RemoveCommand.removeCommandClass != null ? RemoveCommand.removeCommandClass
                                                                                                             : (removeCommandClass = classForName("com.sybase.jaguar.management.jagtool.commands.RemoveCommand")));    
    
        /**
         * Has no initializer, so the value stored while _resources is initialized is not
         * overwritten afterwards.
         */
        static Class removeCommandClass;

    /**
     * Check the types of the entities
     */
    protected void checkEntityTypes(EntityIdentifier source, EntityIdentifier target) throws UsageException {
        // The target type picks the list of allowed source types, and the comparison is
        // case-sensitive. An unknown target throws here, so validEntityTypes is never null when
        // the loop below runs.
        String[] validEntityTypes = null;
        if (target.getType().equals("Server")) 
        {
            validEntityTypes = VALID_SERVER_SOURCE_ENTITY_TYPES;
        } 
        else if (target.getType().equals("Application")) 
        {
            validEntityTypes = VALID_APP_SOURCE_ENTITY_TYPES;
        }
        else if (target.getType().equals("Package")) 
        {
            validEntityTypes = VALID_PACKAGE_SOURCE_ENTITY_TYPES;
        }
        else if (target.getType().equals("Component")) 
        {
            validEntityTypes = VALID_COMP_SOURCE_ENTITY_TYPES;
        }
        else if (target.getType().equals("Method")) 
        {
            validEntityTypes = VALID_METHOD_SOURCE_ENTITY_TYPES;
        }
        else 
        {
            // Invalid target entity type
            throw new UsageException(_resources.getString("invalidTargetEntityMsg",
                    new String[]{target.getType(),
                                 Utils.arrayToString(VALID_TARGET_ENTITY_TYPES)}), this);
        }

        // Check that the source entity type is valid
        boolean isValid = false;
        String type = source.getType();
        for (int i = 0; i < validEntityTypes.length; i++) {
            if (type.equals(validEntityTypes[i])) {
                isValid = true;
                break;
            }
        }
        // The message lists only the source types allowed for this target, e.g. "Role" for a
        // Package target.
        if (!isValid) {
            throw new UsageException(
                    _resources.getString("invalidSourceEntityMsg",
                                         new String[] {source.getType(), target.getType(), 
                                                       Utils.arrayToString(validEntityTypes)}), this);
        }
    }

    /**
     * Converts ClassNotFoundException to an unchecked error so it can be called from a static
     * initializer.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Accessors

    public String getDescription() {
        return _resources.getString("removeDesc");
    }
    
    public String getName() {
        return _resources.getString("removeName");
    }
    
    public String getUsage() {
        return _resources.getString("removeUsage");
    }

    /**
     * Remove an application from a server
     */
    protected boolean removeAppFromServer(JRepository repos, EntityIdentifier source, EntityIdentifier target)
            throws JTException {
        // Get the source and target
        JApplication srcApp = (JApplication)source.getEntity(repos);
        JServer server = (JServer)target.getEntity(repos);

        // Check if the application is a child of the server
        if (server.getApplication(source.getName()) == null) {
            // Not installed
            return false;
        }

        // Remove the application from the server
        try {
            // The membership check above finds the child by the source name alone. save runs only
            // if the remove did not throw. A JException from either call is rethrown with
            // removeFailedMsg and the four ids in {0}..{3} order.
            server.removeApplication(srcApp);
            repos.save();
        } catch (JException ex) {
            throw new JTException(_resources.getString("removeFailedMsg", new String[] {
                                      source.getType(), source.getName(), target.getType(),
                                      target.getName()}), this, ex);
        }

        // true means the repository was changed and saved. The false return above means nothing
        // was found under that name, and nothing is saved.
        return true;
    }

    /**
     * Remove a connection cache from a server
     */
    protected boolean removeCacheFromServer(JRepository repos, EntityIdentifier source, EntityIdentifier target)
            throws JTException {
        // Get the source and target
        JConnectionCache srcCache = (JConnectionCache)source.getEntity(repos);
        JServer server = (JServer)target.getEntity(repos);

        // Check if the cache is a child of the server
        if (server.getConnectionCache(source.getName()) == null) {
            // Not installed
            return false;
        }

        // Remove the cache from the server
        try {
            // Same pattern: remove, then save, both inside one try so either failure gives
            // removeFailedMsg.
            server.removeConnectionCache(srcCache);
            repos.save();
        } catch (JException ex) {
            throw new JTException(_resources.getString("removeFailedMsg", new String[] {
                                      source.getType(), source.getName(), target.getType(),
                                      target.getName()}), this, ex);
        }

        return true;
    }

    /**
     * Remove a package from an application
     */
    protected boolean removePackageFromApp(JRepository repos, EntityIdentifier source, EntityIdentifier target)
            throws JTException {
        // Get the source and target
        JPackage srcPkg = (JPackage)source.getEntity(repos);
        // The casts rely on checkEntityTypes and the dispatch in run having matched the entity
        // types to these classes.
        JApplication app = (JApplication)target.getEntity(repos);

        // Check if the package is a child of the application
        if (app.getPackage(source.getName()) == null) {
            // Not installed
            return false;
        }

        // Remove the package from the application
        try {
            // Same remove-then-save pattern; the false return above leaves the repository unsaved.
            app.removePackage(srcPkg);
            repos.save();
        } catch (JException ex) {
            throw new JTException(_resources.getString("removeFailedMsg", new String[] {
                                      source.getType(), source.getName(), target.getType(),
                                      target.getName()}), this, ex);
        }

        return true;
    }

    /**
     * Remove a package from a server
     */
    protected boolean removePackageFromServer(JRepository repos, EntityIdentifier source, EntityIdentifier target)
            throws JTException {
        // Get the source and target
        JPackage srcPkg = (JPackage)source.getEntity(repos);
        JServer server = (JServer)target.getEntity(repos);

        // Check if the package is a child of the server
        if (server.getPackage(source.getName()) == null) {
            // Not installed
            return false;
        }

        // Remove the package from the server
        try {
            // Same pattern as the other server removals.
            server.removePackage(srcPkg);
            repos.save();
        } catch (JException ex) {
            throw new JTException(_resources.getString("removeFailedMsg", new String[] {
                                      source.getType(), source.getName(), target.getType(),
                                      target.getName()}), this, ex);
        }

        return true;
    }
    
    /**
     * Remove a role from an component
     */
    protected boolean removeRoleFromComponent(JRepository repos, EntityIdentifier source, EntityIdentifier target)
            throws JTException {
        // Get the source and target
        JRole srcPkg = (JRole)source.getEntity(repos);
        // Role membership is tested by role name with hasRoleMembership, not by looking up a child
        // object.
        JComponent comp = (JComponent)target.getEntity(repos);

        // Check if the role is a already in the component
        if (comp.hasRoleMembership(source.getName()) == false) {
            // Not installed
            return false;
        }

        // Remove the role from the component
        try {
            // Same remove-then-save pattern; save is skipped when the role is not a member.
            comp.removeRoleFromMembership(srcPkg);
            repos.save();
        } catch (JException ex) {
            throw new JTException(_resources.getString("removeFailedMsg", new String[] {
                                      source.getType(), source.getName(), target.getType(),
                                      target.getName()}), this, ex);
        }

        return true;
    }
    
    /**
     * Remove a role from a method
     */
    protected boolean removeRoleFromMethod(JRepository repos, EntityIdentifier source, EntityIdentifier target)
            throws JTException {
        // Get the source and target
        JRole srcPkg = (JRole)source.getEntity(repos);
        JMethod tgtMethod = (JMethod)target.getEntity(repos);

        // Check if the role is a already in the method
        if (tgtMethod.hasRoleMembership(source.getName()) == false) {
            // Not installed
            return false;
        }

        // Remove the role from the method
        try {
            // Same pattern as removeRoleFromComponent.
            tgtMethod.removeRoleFromMembership(srcPkg);
            repos.save();
        } catch (JException ex) {
            throw new JTException(_resources.getString("removeFailedMsg", new String[] {
                                      source.getType(), source.getName(), target.getType(),
                                      target.getName()}), this, ex);
        }

        return true;
    }
    
    /**
     * Remove a role from a package
     */
    protected boolean removeRoleFromPackage(JRepository repos, EntityIdentifier source, EntityIdentifier target)
            throws JTException {
        // Get the source and target
        JRole srcPkg = (JRole)source.getEntity(repos);
        JPackage pkg = (JPackage)target.getEntity(repos);

        // Check if the role is a already in the package
        if (pkg.hasRoleMembership(source.getName()) == false) {
            // Not installed
            return false;
        }

        // Remove the role from the package
        try {
            // Same pattern as removeRoleFromComponent.
            pkg.removeRoleFromMembership(srcPkg);
            repos.save();
        } catch (JException ex) {
            throw new JTException(_resources.getString("removeFailedMsg", new String[] {
                                      source.getType(), source.getName(), target.getType(),
                                      target.getName()}), this, ex);
        }

        return true;
    }

    /**
     * Remove a servlet from a server
     */
    protected boolean removeServletFromServer(JRepository repos, EntityIdentifier source, EntityIdentifier target)
            throws JTException {
        // Get the source and target
        JServlet srcServlet = (JServlet)source.getEntity(repos);
        JServer server = (JServer)target.getEntity(repos);

        // Check if the servlet is a child of the server
        if (server.getServlet(source.getName()) == null) {
            // Not installed
            return false;
        }

        // Remove the servlet from the server
        try {
            // Same remove-then-save pattern as the other server removals.
            server.removeServlet(srcServlet);
            repos.save();
        } catch (JException ex) {
            throw new JTException(_resources.getString("removeFailedMsg", new String[] {
                                      source.getType(), source.getName(), target.getType(),
                                      target.getName()}), this, ex);
        }

        return true;
    }

    /**
     * Remove a web application from an application
     */
    protected boolean removeWebAppFromApp(JRepository repos, EntityIdentifier source, EntityIdentifier target)
            throws JTException {
        // Get the source and target
        JWebApplication srcWebApp = (JWebApplication)source.getEntity(repos);
        JApplication app = (JApplication)target.getEntity(repos);

        // Check if the web application is a child of the application
        if (app.getWebApp(source.getName()) == null) {
            // Not installed
            return false;
        }

        // Remove the web application from the application
        try {
            // Same pattern; the child is looked up with getWebApp, unlike the server variant.
            app.removeWebApp(srcWebApp);
            repos.save();
        } catch (JException ex) {
            throw new JTException(_resources.getString("removeFailedMsg", new String[] {
                                      source.getType(), source.getName(), target.getType(),
                                      target.getName()}), this, ex);
        }

        return true;
    }

    /**
     * Remove a web application from a server
     */
    protected boolean removeWebAppFromServer(JRepository repos, EntityIdentifier source, EntityIdentifier target)
            throws JTException {
        // Get the source and target
        JWebApplication srcWebApp = (JWebApplication)source.getEntity(repos);
        JServer server = (JServer)target.getEntity(repos);

        // Check if the web application is a child of the server
        if (server.getWebApplication(source.getName()) == null) {
            // Not installed
            return false;
        }

        // Remove the web application from the server
        try {
            // Same pattern; the child is looked up with getWebApplication, while removal uses
            // removeWebApp.
            server.removeWebApp(srcWebApp);
            repos.save();
        } catch (JException ex) {
            throw new JTException(_resources.getString("removeFailedMsg", new String[] {
                                      source.getType(), source.getName(), target.getType(),
                                      target.getName()}), this, ex);
        }

        return true;
    }

    /**
     * Type pairing is checked before existence, so an invalid source/target pair fails without a
     * server lookup for either entity.
     */
    public void run() throws Exception {
        JTContext context = getContext();
        Utils.checkEntityIsSet(this, SOURCE_PROP, _sourceEntity);
        Utils.checkEntityIsSet(this, TARGET_PROP, _targetEntity);
        checkEntityTypes(_sourceEntity, _targetEntity);
        Utils.checkEntityExists(this, context, _sourceEntity);
        Utils.checkEntityExists(this, context, _targetEntity);
        
        // Remove the source from the target
        JRepository repos = new JRepository(context.getUserName(), context.getPassword(), context.getHostName(),
                context.getPort(), "rw");
        // Stays false only when the source was not attached to the target. Failures surface as
        // JTException, not as false.
        boolean rc = false;
        if (_targetEntity.getType().equals("Server")) {
            if (_sourceEntity.getType().equals("Application")) {
                // Remove an application from a server
                rc = removeAppFromServer(repos, _sourceEntity, _targetEntity);
            } else if (_sourceEntity.getType().equals("ConnCache")) {
                // Remove a connection cache from a server
                rc = removeCacheFromServer(repos, _sourceEntity, _targetEntity);
            } else if (_sourceEntity.getType().equals("Package")) {
                // Remove a package from a server
                rc = removePackageFromServer(repos, _sourceEntity, _targetEntity);
            } else if (_sourceEntity.getType().equals("Servlet")) {
                // Remove a servlet from a server
                rc = removeServletFromServer(repos, _sourceEntity, _targetEntity);
            } else if (_sourceEntity.getType().equals("WebApplication")) {
                // Remove a web application from a server
                rc = removeWebAppFromServer(repos, _sourceEntity, _targetEntity);
            } else {
                // Only reachable if a type is added to a VALID_*_SOURCE_ENTITY_TYPES array without
                // a matching branch here. Each array entry needs a branch in this chain.
                Assert.assert__2(this, false, MessageFormat.format("Unexpected source entity type: {0}",
                                                                new String[] {_sourceEntity.getType()}));
            }
        } else if (_targetEntity.getType().equals("Application")) {
            if (_sourceEntity.getType().equals("Package")) {
                // Remove a package from an application
                rc = removePackageFromApp(repos, _sourceEntity, _targetEntity);
            } else if (_sourceEntity.getType().equals("WebApplication")) {
                // Remove a web application from an application
                rc = removeWebAppFromApp(repos, _sourceEntity, _targetEntity);
            } else {
                // Same guard for Application targets. Its source list must match
                // VALID_APP_SOURCE_ENTITY_TYPES.
                Assert.assert__2(this, false, MessageFormat.format("Unexpected source entity type: {0}",
                                                                new String[] {_sourceEntity.getType()}));
            }
        } else if (_targetEntity.getType().equals("Package") ) {
            if (_sourceEntity.getType().equals("Role") ) {
                // Remove a role from a package
                rc = removeRoleFromPackage(repos, _sourceEntity, _targetEntity);
            } else {
                // Same guard for Package targets.
                Assert.assert__2(this, false, MessageFormat.format("Unexpected source entity type: {0}",
                                                                new String[] {_sourceEntity.getType()}));
            }
        } else if (_targetEntity.getType().equals("Component") ) {
            if (_sourceEntity.getType().equals("Role") ) {
                // Remove a role from a component
                rc = removeRoleFromComponent(repos, _sourceEntity, _targetEntity);
            } else {
                // Same guard for Component targets.
                Assert.assert__2(this, false, MessageFormat.format("Unexpected source entity type: {0}",
                                                                new String[] {_sourceEntity.getType()}));
            }
        } else if (_targetEntity.getType().equals("Method") ) {
            if (_sourceEntity.getType().equals("Role") ) {
                // Remove a role from a method
                rc = removeRoleFromMethod(repos, _sourceEntity, _targetEntity);
            } else {
                // Same guard for Method targets.
                Assert.assert__2(this, false, MessageFormat.format("Unexpected source entity type: {0}",
                                                                new String[] {_sourceEntity.getType()}));
            }
        } else {
            // Unreachable while this chain covers every target type that checkEntityTypes accepts.
            Assert.assert__2(this, false, MessageFormat.format("Unexpected target entity type: {0}",
                                                            new String[] {_targetEntity.getType()}));
        }

        // Print the success/failure message
        if (rc) {
            // Removed
            println(_resources.getString("removedEntityMsg",
                                         new String[]{_sourceEntity.getType(), _sourceEntity.getName(),
                                                      _targetEntity.getType(), _targetEntity.getName()}));
        } else {
            // Not Removed
            println(_resources.getString("removeNotInstalledMsg",
                                         new String[]{_sourceEntity.getType(), _sourceEntity.getName(),
                                                      _targetEntity.getType(), _targetEntity.getName()}));
        }
    }

    /**
     * Exactly two positional arguments, source first. No options are parsed, so an argument
     * starting with "-" goes straight to the entity-id parser.
     */
    public void setArgs(String[] args) throws Exception {
        // Verify arguments
        if (args.length != 2) {
            throw new UsageException(this);
        }

        // Set the target and source entities
        setSource(args[0]);
        setTarget(args[1]);
    }

    /**
     * A malformed id is reported as a usage error naming the "source" argument.
     */
    public void setSource(String s) throws Exception {
        try {
            _sourceEntity = new EntityIdentifier(s);
        } catch (EntityIdentifierException ex) {
                    throw new UsageException(Utils.formatInvalidValueMsg("source", s), this);
        }
    }

    /**
     * A malformed id is reported as a usage error naming the "target" argument.
     */
    public void setTarget(String s) throws Exception {
        try {
            _targetEntity = new EntityIdentifier(s);
        } catch (EntityIdentifierException ex) {
                    throw new UsageException(Utils.formatInvalidValueMsg("target", s), this);
        }
    }
}

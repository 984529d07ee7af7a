/*
 * Implements the refresh command, which acts on one entity given as a type:name id. setArgs or
 * setEntity parses the id into _entity. run then checks that the entity is set, that it is one of
 * VALID_ENTITY_TYPES and that it exists, asks the context's management object to refresh it by
 * type and name, and prints a confirmation. All user-facing text is looked up by key in the static
 * _resources, so _entity must be set before run is called.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;

public class RefreshCommand extends BaseCommand {
    public static final String               ENTITY_PROP                  = "entity";
    public static final String[]             VALID_ENTITY_TYPES           = {"Application",
                                                                         "Component",
                                                                         "Package",
                                                                         "Server",
                                                                         "WebApplication"};

    // Instance members
    private EntityIdentifier                 _entity;                 
    /**
     * At class initialization refreshCommandClass is still null, because its declaration below has
     * no initializer. This expression therefore loads the class through classForName, stores it in
     * that field and builds the resource manager from it.
     */
    private static JTResourceManager         _resources                  = new JTResourceManager(
                                                                             RefreshCommand.refreshCommandClass != null ? RefreshCommand.refreshCommandClass
                                                                                                        : (refreshCommandClass = classForName("com.sybase.jaguar.management.jagtool.commands.RefreshCommand")));
    
        static  Class  refreshCommandClass;
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            // Rethrown as an unchecked Error so the static initializer above can call this without
            // a try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Accessors

    public String getDescription() {
        return _resources.getString("refreshDesc");
    }

    public String getName() {
        return _resources.getString("refreshName");
    }

    public String getUsage() {
        return _resources.getString("refreshUsage");
    }

    public void run() throws Exception {
        JTContext context = getContext();
        // The checks run in this order, so an unset or wrongly typed entity is reported before the
        // existence check, which is the only one given the context.
        Utils.checkEntityIsSet(this, ENTITY_PROP, _entity);
        Utils.checkEntityType(this, _entity, VALID_ENTITY_TYPES);
        Utils.checkEntityExists(this, context, _entity);
        
        // Refresh the entity
        context.getManagement().refresh(_entity.getType(), _entity.getName());

        // Success
        println(_resources.getString("refreshedEntityMsg",
                                     new String[] {_entity.getType(), _entity.getName()}));
    }

    public void setArgs(String[] args) throws Exception {
        // Check argument count
        if (args.length == 0) {
            throw new UsageException(this);
        }

        // Process the command line
        String arg = args[0];
        // The command takes no options, so any argument with a leading dash, for example -v, is
        // reported as an unknown option rather than parsed as an id.
        if (arg.startsWith("-")) {
            throw new UsageException(Utils.formatUnknownOptionMsg(arg), this);
        }
        // Only args[0] is read; further arguments are not inspected.
        setEntity(arg);
    }

    public void setEntity(String s) throws Exception {
        try {
            _entity = new EntityIdentifier(s);
        } catch (EntityIdentifierException ex) {
            // Invalid entity name format
            throw new UsageException(Utils.formatInvalidValueMsg("entity", s), this);
        }
    }

}

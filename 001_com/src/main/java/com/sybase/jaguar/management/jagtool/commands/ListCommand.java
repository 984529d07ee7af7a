package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.system.RepositoryOperations;

/**
 * A command for listing the name of the entities in a repository.
 *
 * <pre>
 * call list Application
 * call list Application:*
 * call list Package Application:AppA
 * call list Application:AppA
 * </pre>
 */
public class ListCommand
extends BaseCommand {

    /**
     * The <code>type</code> property name.
     */
    public static final String TYPE_PROP = "type";


    /**
     * The <code>entity</code> property name.
     */
    public static final String ENTITY_PROP = "entity";

    private static JTResourceManager _resources =
        new JTResourceManager(ListCommand.class);

    /**
     * Either field may be null, but run requires at least one. setType stores its text unchecked,
     * while setEntity parses it.
     */
    private String _typeProp;
    private EntityIdentifier _entity;


    /**
     * Gets the command description.
     *
     * @return the command description
     */
    public String getDescription() {
        return _resources.getString("listDesc");
    }


    /**
     * Gets the command name.
     *
     * @return the command name
     */
    public String getName() {
        return _resources.getString("listName");
    }


    /**
     * Gets the command usage.
     *
     * @return the command usage
     */
    public String getUsage() {
        return _resources.getString("listUsage");
    }


    /**
     * Runs the command.
     *
     * @exception Exception if an error occurs running the command
     */
    public void run()
    throws Exception {
        JTContext context = getContext();
        RepositoryOperations repository = context.getRepository();

        // verify the entity exists
        if (_entity != null) {
            // Existence is checked only when an entity was given, and before the test that both
            // are missing.
            Utils.checkEntityExists(this, context, _entity);
        }

        // verify we have something to list
        if ((_typeProp == null) && (_entity == null)) {
            throw new UsageException(this);
        }

        // lists all entities of a specific type; example: call list Application
        if ((_typeProp != null) && (_entity == null)) {
            // Each row prints columns 0, 2 and 3, separated by spaces. Column 1 is never printed.
            String[][] list = repository.items(_typeProp, null);

            for (int i = 0; i < list.length; i++) {
                println(list[i][0] + " " + list[i][2] + " " + list[i][3]);
            }

            return;
        }

        // list all child entities of the specified entity; example: call list Application:AppA
        if ((_typeProp == null) && (_entity != null)) {
            String[][] list = repository.items(_entity.getType(), _entity.getName());

            for (int i = 0; i < list.length; i++) {
                println(list[i][0] + " " + list[i][2] + " " + list[i][3]);
            }

            return;
        }

        // list child entities by the specified type; example: call list Package Application:AppA
        if ((_typeProp != null) && (_entity != null)) {
            String[][] list = repository.items(_entity.getType(), _entity.getName());

            for (int i = 0; i < list.length; i++) {
                // The comparison ignores case, so "package" matches "Package". All children are
                // fetched and filtered here.
                if (list[i][0].equalsIgnoreCase(_typeProp)) {
                    println(list[i][0] + " " + list[i][2] + " " + list[i][3]);
                }
            }

            return;
        }
    }


    /**
     * Sets the command arguments.
     * The arguments can be in the form:
     * <pre>
     *     call list pattern
     *     call list type
     *     call list type pattern
     * </pre>
     *
     * @param args the command arguments
     * @exception Exception if an error occurs setting the argument
     */
    public void setArgs(String[] args)
    throws Exception {
        // call list
        if (args.length == 0) {
            throw new UsageException(this);

        // call list ...
        } else if (args.length == 1) {
            // call list Type
            if (args[0].indexOf(":") == -1) {
                // With no colon, the single argument is treated as a type.
                setType(args[0]);

            // call list Type:Name
            } else {
                setEntity(args[0]);
            }

        // call list Type Name
        } else if (args.length == 2) {
            // With two arguments, the first is always a type and the second must parse as an
            // entity, whether or not either contains a colon.
            setType(args[0]);
            setEntity(args[1]);

        // wrong number of arguments
        } else {
            throw new UsageException(this);
        }
    }


    /**
     * Sets the pattern for selecting entities to list.
     *
     * @param value the entity identifier
     * @exception Exception if an error occurs setting the value
     */
    public void setEntity(String value)
    throws Exception {
        try {
            _entity = new EntityIdentifier(value);
        } catch (EntityIdentifierException e) {
            throw new UsageException(Utils.formatInvalidValueMsg(ENTITY_PROP, value), this);
        }
    }


    /**
     * Sets the type of objects to list.
     *
     * @param value the type
     * @exception Exception if an error occurs setting the value
     */
    public void setType(String value)
    throws Exception {
        // Stored as given, without validation.
        _typeProp = value;
    }
}

package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.RepositoryOperations;

/**
 * A command for listing properties.
 */
public class PropsCommand
extends BaseCommand {

    /**
     * The <code>entity</code> property name.
     */
    public static final String ENTITY_PROP = "entity";


    /**
     * A list of valid entity types.
     */
    public static final String[] VALID_ENTITY_TYPES = EntityIdentifier.TYPES;

    private static JTResourceManager _resources =
        new JTResourceManager(PropsCommand.class);

    private EntityIdentifier _entity;


    /**
     * Gets the command description.
     *
     * @return the command description
     */
    public String getDescription() {
        return _resources.getString("propsDesc");
    }


    /**
     * Gets the command name.
     *
     * @return the command name
     */
    public String getName() {
        return _resources.getString("propsName");
    }


    /**
     * Gets the command usage.
     *
     * @return the command usage
     */
    public String getUsage() {
        return _resources.getString("propsUsage");
    }


    /**
     * Runs the command.
     *
     * @exception Exception if an error occurs running the command
     */
    public void run()
    throws Exception {
        // Steps in order: entity set, type allowed, entity exists, then the property lookup.
        JTContext context = getContext();

        // entity property has no value?
        Utils.checkEntityIsSet(this, ENTITY_PROP, _entity);

        // is this an allowed entity type?
        Utils.checkEntityType(this, _entity, VALID_ENTITY_TYPES);

        // verify the entity exists
        Utils.checkEntityExists(this, context, _entity);

        // obtain the entity properties
        RepositoryOperations repository = context.getRepository();
        // A null result prints nothing because of the loop condition, and so does an empty array.
        Property[] properties = repository.lookup(_entity.getType(), _entity.getName());

        // list each property
        for (int i = 0; (properties != null) && (i < properties.length); i++) {
            // One line per property: the name, a space, then the value.
            println(properties[i].name + " " + properties[i].value);
        }
    }


    /**
     * Sets the command arguments.
     *
     * @param args the command arguments
     * @exception Exception if an error occurs setting the argument
     */
    public void setArgs(String[] args)
    throws Exception {
        if (args.length == 0) {
            throw new UsageException(this);

        // set property values
        } else if (args.length > 0) {
            // Only the first argument is used. Extra arguments are ignored, not rejected.
            setEntity(args[0]);
        }
    }


    /**
     * Sets the <code>entity</code> property.
     *
     * @param value the entity identifier
     * @exception Exception if the entity identifier is not valid
     */
    public void setEntity(String value)
    throws Exception {
        try {
            // If parsing fails, _entity keeps its previous value and the UsageException names the
            // entity property.
            _entity = new EntityIdentifier(value);
        } catch (EntityIdentifierException e) {
            throw new UsageException(Utils.formatInvalidValueMsg(ENTITY_PROP, value), this);
        }
    }
}

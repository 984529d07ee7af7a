/*
 * Reports whether a named entity exists, as a hidden command. setArgs parses the first argument
 * into _entity, and run prints an exists or not-exists message with the type and name.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;

public class ExistsCommand extends BaseCommand {
	public static final String ENTITY_PROP = "entity";

	private EntityIdentifier _entity;

    private static JTResourceManager _resources =
		new JTResourceManager(ExistsCommand.class);

	public ExistsCommand() {
	}

	public String getDescription() {
		return _resources.getString("existsDesc");
	}

	public String getName() {
		return _resources.getString("existsName");
	}

	public String getUsage() {
		return _resources.getString("existsUsage");
	}

	public boolean isHidden() {
		return true;
	}

	public void run() throws Exception {
		JTContext ctx = getContext();

		//  use check*Exists() to make sure that the name argument
		//  is OK.
		boolean exists = true;
		
		//  We're invoking this internally, handle JTException
		//  ourselves.
		try {
			// Any JTException from the check counts as absence, so every failure reported that way
			// prints the not-exists message. Other exception types still leave run.
			Utils.checkEntityExists(this, ctx, _entity);
		} catch(JTException ex) {
			exists = false;
		}

		if(exists) {
			println(_resources.getString("entityExistsMsg",
						new String[] {_entity.getType(), _entity.getName()}));
		} else {
			println(_resources.getString("entityNotExistMsg",
						new String[] {_entity.getType(), _entity.getName()}));
		}
	}

	/**
	 * Only args[0] is used. Unlike the delete command, a leading '-' is not rejected and goes to
	 * the entity parser.
	 */
	public void setArgs(String args[]) throws Exception {
		//  Final parameter is the Entity argument.
		if(args.length == 0) {
			throw new UsageException(this);
		} else {
			setEntity(args[0]);
		}
	}

	/**
	 * A parse failure becomes a usage error naming the entity property and the value.
	 */
	public void setEntity(String entityName) throws Exception {
		try {
			_entity = new EntityIdentifier(entityName);
		} catch(EntityIdentifierException ime) {
			throw new UsageException(
					Utils.formatInvalidValueMsg(ENTITY_PROP, entityName), this);
		}
	}
}

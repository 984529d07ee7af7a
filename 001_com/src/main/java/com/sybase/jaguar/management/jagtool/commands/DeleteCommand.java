/*
 * Deletes one named entity from the repository as a command. setArgs or setEntity parses the
 * single entity argument into _entity. run then validates it, confirms it exists through the
 * context's repository, opens a separate repository connection and dispatches on the entity type
 * to one delete helper. Each helper looks the entity up, removes it and saves. JException failures
 * are wrapped in a JTException that names the type and name, and on success a confirmation is
 * printed.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.JApplication;
import com.sybase.jaguar.management.JCluster;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JConnectionCache;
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

public class DeleteCommand extends BaseCommand {
    public static final String ENTITY_PROP = "entity";

	private EntityIdentifier _entity;

	/**
	 * Types accepted by run. Each string must match a branch of the dispatch in run, so adding a
	 * type means adding it both here and there.
	 */
	public static final String[] VALID_ENTITY_TYPES = {
		"Application",
		"ConnCache",
		"Cluster",
		"Component",
		"Package",
		"Role",
		"Server",
		"Servlet",
		"WebApplication",
	};

    /**
     * Shared by all instances; supplies the command's name, description, usage and message texts
     * by key.
     */
    private static JTResourceManager _resources =
		new JTResourceManager(DeleteCommand.class);

	public DeleteCommand() {
	}

	/**
	 * The delete helpers share one pattern: look up by name, remove, then save. A null lookup
	 * skips both steps silently, and run still prints the deleted message.
	 */
	protected void deleteApp(JRepository jr, String name) throws JException {
		JApplication a = jr.getApplication(name);
		if(a != null) {
			jr.removeApplication(a);
			jr.save();
		}
	}

	protected void deleteCluster(JRepository jr, String name) throws JException {
		JCluster cluster = jr.getCluster(name);
		if(cluster != null) {
			jr.deleteCluster(cluster);
			jr.save();
		}
	}

	protected void deleteComponent(JRepository jr, String name) throws JException {
		// The name is split at the first '/': "pkg/comp" gives package "pkg" and component "comp",
		// and "a/b/c" gives "a" and "b/c". Without a '/', indexOf returns -1 and substring(0, -1)
		// throws StringIndexOutOfBoundsException, which is not a JException and so is not wrapped
		// by run.
		String pn = name.substring(0, name.indexOf('/'));
		String cn = name.substring(name.indexOf('/') + 1);

		JPackage pkg = jr.getPackage(pn);
		if(pkg != null) {
			JComponent component = pkg.getComponent(cn);
			if(component != null) {
				// The component is removed through its package, but the save is made on the
				// repository.
				pkg.removeComponent(component);
				jr.save();
			}
		}
	}

	protected void deleteConnCache(JRepository jr, String name) throws JException {
		JConnectionCache cc = jr.getConnectionCache(name);
		if(cc != null) {
			jr.removeConnectionCache(cc);
			jr.save();
		}
	}

	protected void deletePackage(JRepository jr, String name) throws JException {
		JPackage pkg = jr.getPackage(name);
		if(pkg != null) {
			jr.removePackage(pkg);
			jr.save();
		}
	}

	protected void deleteRole(JRepository jr, String name) throws JException {
		JRole role = jr.getRole(name);
		if(role != null) {
			jr.removeRole(role);
			jr.save();
		}
	}

	protected void deleteServer(JRepository jr, String name) throws JException {
		JServer server = jr.getServer(name);
		if(server != null) {
			jr.removeServer(server);
			jr.save();
		}
	}

	protected void deleteServlet(JRepository jr, String name) throws JException {
		JServlet svt = jr.getServlet(name);
		if(svt != null) {
			jr.removeServlet(svt);
			jr.save();
		}
	}

	protected void deleteWebApp(JRepository jr, String name) throws JException {
		JWebApplication a = jr.getWebApp(name);
		if(a != null) {
			jr.removeWebApp(a);
			jr.save();
		}
	}

	public String getDescription() {
		return _resources.getString("deleteDesc");
	}

	public String getName() {
		return _resources.getString("deleteName");
	}

	public String getUsage() {
		return _resources.getString("deleteUsage");
	}

	public void run() throws Exception {
		JTContext ctx = getContext();

		// The entity must be set and its type must be one of VALID_ENTITY_TYPES before any
		// repository access.
		Utils.checkEntityIsSet(this, ENTITY_PROP, _entity);
		Utils.checkEntityType(this, _entity, VALID_ENTITY_TYPES);

		//
		//  Check if we have the entity to delete.
		//
		if(!ctx.getRepository().exists(_entity.getType(), _entity.getName())) {
			// A missing entity is not treated as an error: a message is printed and run returns
			// without opening the "rw" repository below.
			println(_resources.getString("entityNotExistMsg",
						new String[] {_entity.getType(), _entity.getName()}));
			return;
		}

		try {
			// Deletion goes through a new repository built from the context's user, password, host
			// and port with mode "rw". This is not the context's own repository that was used for
			// the existence check.
			JRepository jr = new JRepository(ctx.getUserName(),
					ctx.getPassword(),
					ctx.getHostName(),
					ctx.getPort(),
					"rw");

			if(_entity.getType().equals("Application")) {
				deleteApp(jr, _entity.getName());
			} else if(_entity.getType().equals("ConnCache")) {
				deleteConnCache(jr, _entity.getName());
			} else if(_entity.getType().equals("Cluster")) {
				deleteCluster(jr, _entity.getName());
			} else if(_entity.getType().equals("Component")) {
				deleteComponent(jr, _entity.getName());
			} else if(_entity.getType().equals("Package")) {
				deletePackage(jr, _entity.getName());
			} else if(_entity.getType().equals("Role")) {
				deleteRole(jr, _entity.getName());
			} else if(_entity.getType().equals("Server")) {
				deleteServer(jr, _entity.getName());
			} else if(_entity.getType().equals("Servlet")) {
				deleteServlet(jr, _entity.getName());
			} else if(_entity.getType().equals("WebApplication")) {
				deleteWebApp(jr, _entity.getName());
			} else {
				// Reached when a type passed the earlier check but has no branch here, such as a
				// type added only to VALID_ENTITY_TYPES.
				Assert.assert__2(this, false, MessageFormat.format(
							"Unexpected entity type: {0}",
							new String[] {_entity.getType()}));
			}
		} catch(JException ex) {
			// Only JException is wrapped; other exceptions leave run as they are. In both cases
			// the confirmation below is skipped.
			throw new JTException(_resources.getString("deleteFailedMsg",
						new String[] {_entity.getType(), _entity.getName()}),
					this, ex);
		}
		println(_resources.getString("deletedEntityMsg",
					new String[] {_entity.getType(), _entity.getName()}));
	}

	/**
	 * Only args[0] is read, and further arguments are ignored. A leading '-' is reported as an
	 * unknown option instead of being parsed as an entity.
	 */
	public void setArgs(String args[]) throws Exception {
		//  Final parameter is the Entity argument.
		if(args.length == 0) {
			throw new UsageException(this);
		} else {
			if(args[0].startsWith("-")) {
				throw new UsageException(
						Utils.formatUnknownOptionMsg(args[0]), this);
			}

			setEntity(args[0]);
		}
	}

	/**
	 * A parse failure becomes a usage error that names the entity property and the bad value;
	 * _entity keeps its earlier value.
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

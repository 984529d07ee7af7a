/*
 * Supplies the English text for the jagtool commands as a ListResourceBundle: a static table of
 * key/value pairs that the library reads through getContents. Each command has a name, a one-line
 * description and a usage text, plus messages whose {0}, {1} ... slots line up with the String
 * arrays the commands pass with the key. RefreshCommand, for example, asks for refreshName,
 * refreshDesc and refreshUsage, and it passes {type, name} with refreshedEntityMsg, whose pattern
 * is "Refreshed {0} {1}". Keys are matched exactly, so renaming one here breaks every lookup of
 * it.
 */
package com.sybase.jaguar.management.jagtool.commands;

import java.util.ListResourceBundle;

/**
 * Within this package the simple name ResourceBundle means this class, not
 * java.util.ResourceBundle. Code here that needs the library type must import it by its
 * single-type name or write it fully qualified. As a ListResourceBundle subclass, this class only
 * supplies the table; lookup by key, the key set and the parent chain come from the library.
 */
public class ResourceBundle extends ListResourceBundle {

    /**
     * Each row is {key, value}, and ListResourceBundle requires a non-null String key and a
     * non-null value, throwing NullPointerException when it builds its lookup otherwise. Usage
     * texts embed \n for line breaks; shutdownUsage and restartUsage are a bare newline, so they
     * list no arguments. RemoveCommand passes {source type, source name, target type, target name}
     * with removedEntityMsg, removeNotInstalledMsg and removeFailedMsg, so Package, P, Server, S
     * fills removeNotInstalledMsg as "Package P is not installed in Server S".
     * invalidSourceEntityMsg takes {source type, target type, list of valid source types}, and
     * invalidTargetEntityMsg takes {target type, list of valid target types}.
     */
    static final Object[][] contents = { 
                                            {"deployName", "deploy"},
                                            {"deployDesc", "Deploys a J2EE or Jaguar archive file to a Jaguar server"},
                                            {"deployUsage", 
                                                "[-type filetype] [-skels true|false] filename\n\n" +
                                                "-type\n" + 
                                                "   Type of file being deployed: ear, war, ejbjar, or jagjar (default: ear)\n" +
                                                "-skels\n" + 
                                                "   Automatically generate skeletons for EJBs (default: true)\n" +
                                                "filename\n" + 
                                                "   Name of the file being deployed"
                                            },
                                            {"deployStartMsg", "Deploying..."},
                                            {"deploySuccessMsg", "Deployed file {0}"},
                                            {"deployFailedMsg", "Deploy Failed"},
                                            {"deployExceptionLoadingFile", "Exception loading file {0}"},
                                            {"deployInvalidFileTypeMsg", "Invalid {0} option {1} for file {2}"},
                                            {"deployNoSuchFile", "File {0} does not exist"},
                                            {"deployJagJarError", "Cannot deploy file {0}"},
                                         
                                            {"helpName", "help"},
                                            {"helpDesc", "Displays usage for a command"},
                                            {"helpHelpCommand", "For help on a particular command use: jagtool help command"},
                                            {"helpUsage", "[command]\n\ncommand\n   Command of interest"},
                                            {"invalidCommandMsg", "{0} is not a valid command"},
                                            
                                            {"refreshName", "refresh"},
                                            {"refreshDesc", "Refreshes an entity in a server"},
                                            {"refreshUsage", "entity\n\nentity\n   An entity id in the form entity_type:entity_name"},
                                            {"refreshedEntityMsg", "Refreshed {0} {1}"},
                                            
                                            {"exportName", "export"},
                                            {"exportDesc", "Exports an entity to a J2EE or Jaguar archive file"},
                                            {"exportUsage", 
                                                "[-dir dirname] [-jagjar] entity\n\n" +
                                                "-dir\n" + 
                                                "   Directory where the file is created.  By default, the file \n" +
                                                "   is created in the current directory.\n" +
                                                "-jagjar\n" + 
                                                "   Export to a Jaguar jar file instead of a J2EE file.\n" +
                                                "entity\n" + 
                                                "   An entity id in the form entity_type:entity_name"
                                            },
                                            {"exportingMsg", "Exporting to file {0}"},
                                            {"exportSuccessMsg", "Exported {0} {1} to file {2}"},
                                            {"exportFailedMsg", "Export Failed"},
                                            {"exportFileExistsMsg", "File {0} already exists"},
                                            {"exportCannotCreateFileMsg", "Cannot create file {0}"},

                                            
                                            {"deleteName", "delete"},
                                            {"deleteDesc", "Deletes an entity from the repository"},
                                            {"deleteUsage", "entity\n\nentity\n   An entity id in the form entity_type:entity_name"},
                                            {"deletedEntityMsg", "Deleted {0} {1}"},
                                            {"deletedFailedMsg", "Cannot delete {0} {1}"},
                                            
                                            {"listName", "list"},
                                            {"listDesc", "Lists entities in the repository"},
                                            {"listUsage", 
                                                "[type] [entity]\n\nEither a type or entity must be specified.  When no\nentity is specified, the top-level entities of the\ngiven type are listed.\n\n" +
                                                "type\n" + 
                                                "   Type of entities to list.\n" +
                                                "entity\n" + 
                                                "   Entity id in the form entity_type:entity_name"
                                            },

                                            {"propsName", "props"},
                                            {"propsDesc", "Lists properties for an entity"},
                                            {"propsUsage", "entity\n\nentity\n   An entity id in the form entity_type:entity_name"},
                                            
                                            {"shutdownName", "shutdown"},
                                            {"shutdownDesc", "Shuts down a Jaguar server"},
                                            {"shutdownUsage", "\n"},
                                            {"shutdownMsg", "Shutdown {0} {1}"},
                                            
                                            {"restartName", "restart"},
                                            {"restartDesc", "Restarts a Jaguar server"},
                                            {"restartUsage", "\n"},
                                            {"restartMsg", "Restarted {0} {1}"},
                               
                                            {"installName", "install"},
                                            {"installDesc", "Installs an entity into another entity"},
                                            {"installUsage", "source target\n\nsource\n   Entity id for the source entity\ntarget\n   Entity id for the target entity\n" },
                                            {"installedEntityMsg", "Installed {0} {1} in {2} {3}" },
                                            {"installAlreadyInstalledMsg", "{0} {1} is already installed in {2} {3}" },
                                            {"installAlreadyInstalledMsg2", "Cannot install {0} {1} because it is already installed in {2} {3}" },
                                            {"installFailedMsg", "Cannot install {0} {1} in {2} {3}" },
                                            {"installAlreadyInstalledInServersMsg", "Cannot install {0} {1} because it is already installed in the following Servers: {2}"},
                                            
                                            {"removeName", "remove"},
                                            {"removeDesc", "Removes an entity from another entity"},
                                            {"removeUsage", "source target\n\nsource\n   Entity id for the source entity\ntarget\n   Entity id for the target entity\n" },
                                            {"removedEntityMsg", "Removed {0} {1} from {2} {3}"},
                                            {"removeNotInstalledMsg", "{0} {1} is not installed in {2} {3}"},
                                            {"removeFailedMsg", "Cannot remove {0} {1} from {2} {3}"},
                                            
                                            {"existsName", "exists"},
                                            {"existsDesc", "Determines whether an entity exists"},
                                            {"existsUsage", "entity\nentity\n   An entity id in the form entity_type:entity_name"},
                                            {"entityExistsMsg", "{0} {1} exists"},
                                            {"entityNotExistMsg", "{0} {1} does not exist"},
                                            
                                            {"invalidSourceEntityMsg", "Invalid source type {0} for target type {1}\nValid source types are: {2}"},
                                            {"invalidTargetEntityMsg", "Invalid target type {0}\nValid target types are: {1}"}
                                    };

    /**
     * Returns the shared static table itself, not a copy. ListResourceBundle calls this on its
     * first lookup and copies the rows into its own map, where a key listed twice keeps the later
     * value. A key that is absent here and from any parent bundle makes getObject or getString
     * throw MissingResourceException.
     */
    public Object[][] getContents() { return contents; }
}

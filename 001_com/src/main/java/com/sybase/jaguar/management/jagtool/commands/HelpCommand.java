/*
 * Implements the help command. With no argument, run prints the tool's overall usage and a hint
 * about per-command help. Given a command name, it checks that CommandFactory knows the name,
 * creates that command, and prints the command's description and usage. The name comes from
 * setArgs or setCommand and is stored in _commandProp for run to read.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.Command;
import com.sybase.jaguar.management.jagtool.CommandFactory;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.management.jagtool.jagtool;

public class HelpCommand extends BaseCommand {

  public static final String COMMAND_PROP = "command";

  private static JTResourceManager _resources =
    new JTResourceManager(HelpCommand.class);
  /**
   * Null selects the general tool usage in run.
   */
  private String _commandProp;


  /** {@inheritDoc} */
  public String getDescription() {
    return _resources.getString("helpDesc");
  }

  /** {@inheritDoc} */
  public String getName() {
    return _resources.getString("helpName");
  }

  /** {@inheritDoc} */
  public String getUsage() {
    return _resources.getString("helpUsage");
  }

  /** {@inheritDoc} */
  public void run() throws Exception {
    if (_commandProp == null) {
      println(Utils.formatUsage(jagtool.instance().getName(), jagtool.instance().getUsage()));
      println(_resources.getString("helpHelpCommand"));
    }
    else {
      CommandFactory factory = CommandFactory.instance();
      // An unknown name raises a usage error before the factory is asked to create it.
      if (!factory.hasCommand(_commandProp)) {
        throw new UsageException(_resources.getString("invalidCommandMsg",
                                                      new String[] {_commandProp}),
                                 this);
      }
      // The command is created only to read its name, description and usage. Its arguments are
      // never set and it is never run.
      Command command = factory.createCommand(_commandProp);
      println();
      println(Utils.formatDescription(command.getName(), command.getDescription()));
      println();
      println(Utils.formatUsage(command.getName(), command.getUsage()));
    }
  }

  /** {@inheritDoc} */
  public void setArgs(String[] args) throws Exception {
    // Only the first argument is considered and the rest are ignored. With no arguments, the
    // command name stays null.
    if (args.length > 0) {
      String arg = args[0];
      // A dash-prefixed first argument is treated as an unknown option, not a command name.
      if (arg.startsWith("-")) {
        throw new UsageException(Utils.formatUnknownOptionMsg(arg), this);
      }
      setCommand(arg);
    }
  }

  /**
   * Sets the name of the command for which the user wants
   * help. If <code>null</code>, then the general tool usage
   * is printed.
   * 
   * @param command  the command to get help with
   */
  public void setCommand(String command) {
    _commandProp = command;
  }
}

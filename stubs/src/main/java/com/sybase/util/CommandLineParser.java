// Stand-in for the maker's utility classes (not in the repository): reads a command line.
package com.sybase.util;

import java.util.ArrayList;

public class CommandLineParser {
    /**
     * Matches each argument against the options described (names without '-', case ignored).
     * An argument no option names goes to the entry with the empty name, if there is one.
     *
     * @throws IllegalArgumentException for an unknown option when there is no such entry, a missing
     *         value or a value that is not a number; the message starts with the program's name
     */
    public static CommandLineOption[] parse(String program, String[] args, CommandLineOptionMetaData[] metaData) {
        if (args == null)
            return null;
        ArrayList<CommandLineOption> result = new ArrayList<CommandLineOption>();
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            CommandLineOptionMetaData option = arg.startsWith("-") && arg.length() > 1 ? find(metaData, arg.substring(1)) : null;
            if (option == null) {
                CommandLineOptionMetaData other = find(metaData, "");
                if (other == null)
                    throw new IllegalArgumentException(program + ": unknown option " + arg);
                result.add(new CommandLineOption(other.getID(), arg));
                continue;
            }
            String value = null;
            if (option.getKind() != CommandLineOptionMetaData.NO_VALUE) {
                if (++i >= args.length)
                    throw new IllegalArgumentException(program + ": option " + arg + " needs a value");
                value = args[i];
                if (option.getKind() == CommandLineOptionMetaData.INTEGER_VALUE) {
                    try {
                        Integer.parseInt(value.trim());
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException(program + ": option " + arg + " needs a number, not " + value);
                    }
                }
            }
            result.add(new CommandLineOption(option.getID(), value));
        }
        return result.toArray(new CommandLineOption[result.size()]);
    }

    private static CommandLineOptionMetaData find(CommandLineOptionMetaData[] metaData, String name) {
        for (CommandLineOptionMetaData m : metaData)
            if (m.getName().equalsIgnoreCase(name))
                return m;
        return null;
    }
}

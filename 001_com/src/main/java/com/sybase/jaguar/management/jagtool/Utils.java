package com.sybase.jaguar.management.jagtool;

import java.util.Vector;

/**
 * Jagtool utility functions.
 */
public class Utils
{
    /**
     * Creates a string representation of an array.
     *
     * @param objs The array.
     *
     * @return The string.
     */
    public static String arrayToString(Object[] objs)
    {
        // The default separator is a single space.
        return arrayToString(objs, " ");
    }

    /**
     * Creates a string representation of an array.
     *
     * @param objs The array.
     * @param sep The separator string.
     *
     * @return The string.
     */
    public static String arrayToString(Object[] objs, String sep)
    {
        // Separators go only between elements, so {"a","b","c"} with ", " gives "a, b, c". An
        // empty array gives "", and null elements appear as "null". A null array throws
        // NullPointerException.
        String s = "";

        for (int i=0; i < objs.length; i++) {
            s += objs[i];
            if (i < objs.length-1)
                s += sep;
        }

        return s;
    }

    /**
     * Creates a vector representation of an array.
     *
     * @param objs The array.
     *
     * @return The vector.
     */
    public static Vector arrayToVector(Object[] objs) {
        // Elements keep their order and nulls are added as they are. A null array throws
        // NullPointerException.
        Vector list = new Vector();

        for (int i=0; i < objs.length; i++) {
            list.addElement(objs[i]);
        }

        return list;
    }

    /**
     * Checks whether an entity exists and throws a JTException if it does not.
     *
     * @param command The recipient command.
     * @param context The current jagtool context.
     * @param entity The entity.
     *
     * @exception JTException Thrown if entity does not exist.
     */
    public static void checkEntityExists(Command command, JTContext context,
                                         EntityIdentifier entity)
        throws JTException
    {
        // The repository is asked by the entity's type and name. The same two values, in that
        // order, fill the error message.
        if (!context.getRepository().exists(entity.getType(),
                                            entity.getName())) {
            throw new JTException(_resources.getString("entityNotExistMsg",
                                                       new String[] {
                                                           entity.getType(),
                                                               entity.getName()
                                                       }), command);
        }
    }

    /**
     * Checks whether an entity is set and throws an UsageException
     * if it is not.
     *
     * @param command The recipient command.
     * @param key The name of the parameter.
     * @param entity The entity.
     *
     * @exception UsageException Thrown if the entity is not set.
     */
    public static void checkEntityIsSet(Command command, String key,
                                        EntityIdentifier entity)
        throws UsageException
    {
        // Only null is rejected here. The entity's type and name are not checked.
        if (entity == null)
            throw new UsageException(formatMissingValueMsg(key), command);
    }

    /**
     * Checks whether an entity can be part of a given command.
     *
     * @param command The recipient command.
     * @param entity The entity.
     * @param validTypes The list of valid types.
     *
     * @exception UsageException Thrown if the entity type is not valid.
     */
    public static void checkEntityType(Command command,
                                       EntityIdentifier entity,
                                       String[] validTypes)
        throws UsageException
    {
        // Matching is exact and case-sensitive. An empty validTypes array always throws.
        boolean typeIsValid = false;
        for (int i=0; i < validTypes.length; i++) {
            if (entity.getType().equals(validTypes[i])) {
                typeIsValid = true;
                break;
            }
        }

        if (!typeIsValid)
            throw new UsageException(
                formatInvalidEntityTypeMsg(entity.getType(), validTypes),
                command);
    }


    /**
     * The checked ClassNotFoundException becomes an Error so this can be called from a static
     * field initializer.
     */
    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Formats a command string.
     */
    public static String formatCommandMsg(String cmd, String arg)
    {
        return _resources.getString("jagtoolCommandMsg",
                                    new String[] {cmd, arg});
    }

    /**
     * Formats a command description.
     */
    public static String formatDescription(String cmd, String desc)
    {
        return _resources.getString("jagtoolCommandDesc",
                                    new String[] {cmd, desc});
    }

    /**
     * Formats an invalid entity type message.
     */
    public static String formatInvalidEntityTypeMsg(String type,
                                                    String[] validType)
    {
        // The valid types are listed space-separated, through arrayToString.
        return _resources.getString("invalidEntityTypeMsg",
                                    new String[] { type,
                                                       arrayToString(validType)
                                    });
    }

    /**
     * Formats an invalid value message.
     */
    public static String formatInvalidValueMsg(String val, String key)
    {
        return _resources.getString("invalidValueMsg",
                                    new String[] {val, key});
    }

    /**
     * Formats a missing value message.
     */
    public static String formatMissingValueMsg(String key)
    {
        return _resources.getString("missingValueMsg", new String[] {key});
    }

    /**
     * Formats an unknown option message.
     */
    public static String formatUnknownOptionMsg(String opt)
    {
        return _resources.getString("unknownOptionMsg", new String[] {opt});
    }

    /**
     * Formats a command usage message.
     */
    public static String formatUsage(String cmd, String usage)
    {
        return _resources.getString("jagtoolCommandUsage",
                                    new String[] {cmd,usage});
    }


    /**
     * Static initializers run in textual order. This assigns utilsClass before its declaration is
     * reached. utilsClass must keep having no initializer of its own, or the value stored here
     * would be overwritten.
     */
    private static JTResourceManager _resources =
        new JTResourceManager(Utils.utilsClass != null ? Utils.utilsClass :
            (Utils.utilsClass =
                loadClass("com.sybase.jaguar.management.jagtool.Utils")));
    static Class utilsClass ;
 /**
  * All members are static, so the class is not instantiated.
  */
 private Utils() { }
}

/*
 * Parses, prints and compares QOP values: level and isMutualAuth split a value into its parts, and
 * three compatibility tests combine them by different rules. strength puts ciphersuite numbers on
 * the level scale for the two cipher comparisons, and an instance carries one value as an IOR
 * component.
 */
package com.sybase.CORBA;

/**
 * Quality of protection: the IOR component TAG_JAG_QOP (tag 180009651) and the rules that match
 * a client's QOP against listeners, components and negotiated ciphersuites.
 *
 * A QOP value is a protection level in its low byte (0 none, 1 integrity only, 2 weak, 3 medium,
 * 4 strong encryption) plus MUTUAL when the client must authenticate with a certificate. -1
 * stands for "the QOP of the SSL service provider". Names are the level names, with "_mutual"
 * appended for the mutual variants; a number is taken as the value itself.
 */
public class QOP extends IORComponent
{
    public static final int MUTUAL = 0x100;

    private static final String[] NAMES = { "none", "integrity", "weak", "medium", "strong" };

    public int _targetQOP;

    public QOP(int qop)
    {
	super(180009651, null);
	_targetQOP = qop;
    }

    public QOP(QOP qop)
    {
	this(qop._targetQOP);
    }

    private static int level(int qop)
    {
	// -1 counts as level 0, and through isMutualAuth as not mutual; 0x104 (MUTUAL | 4) gives level
	// 4.
	return qop < 0 ? 0 : qop & 0xff;
    }

    public static boolean isMutualAuth(int qop)
    {
	return qop >= 0 && (qop & MUTUAL) != 0;
    }

    /**
     * The value of a QOP name; null or an empty name is 0 (none), an unknown name is 0 too.
     */
    public static int intValue(String name)
    {
	// Names are trimmed and lower-cased, and a number is tried first, so "260" gives 0x104 and
	// "-1" gives -1.
	if (name == null || (name = name.trim().toLowerCase()).length() == 0)
	    return 0;
	try {
	    return Integer.parseInt(name);
	} catch (NumberFormatException e) {
	}
	int mutual = 0;
	if (name.endsWith("_mutual")) {
	    mutual = MUTUAL;
	    // Seven is the length of "_mutual": "medium_mutual" becomes "medium" and returns 3 |
	    // MUTUAL, that is 259.
	    name = name.substring(0, name.length() - 7);
	}
	for (int i = 0; i < NAMES.length; i++)
	    if (NAMES[i].equals(name))
		return i | mutual;
	return 0;
    }

    /**
     * Like intValue, but no QOP at all (null, empty or "none") maps to -1, which skips the
     * ciphersuite checks.
     */
    public static int mapQOP(String name)
    {
	// Only the text "none" is special: "0" still maps to 0, not -1.
	if (name == null || name.trim().length() == 0 || name.trim().equalsIgnoreCase("none"))
	    return -1;
	return intValue(name);
    }

    public static String toString(int qop)
    {
	if (qop < 0)
	    return "provider";
	int level = level(qop);
	// Levels past the five names print as numbers, so 7 prints "7".
	String name = level < NAMES.length ? NAMES[level] : Integer.toString(level);
	return isMutualAuth(qop) ? name + "_mutual" : name;
    }

    /**
     * A listener serves a client when it protects at least as strongly and asks for client
     * authentication exactly when the client uses it.
     */
    public static boolean isClientQOPCompatibleToListener(int client, int listener)
    {
	// Client 3 with listener 4 passes; client medium_mutual with listener 4 fails, because mutual
	// must match both ways.
	return level(listener) >= level(client) && isMutualAuth(listener) == isMutualAuth(client);
    }

    /**
     * A client may call a component when it protects at least as strongly as the component
     * requires, and authenticates when the component requires that.
     */
    public static boolean isClientQOPCompatibleToComponent(int client, int component)
    {
	// A mutual client may still call a component that does not ask for it: client 4 | MUTUAL
	// passes component 4.
	return level(client) >= level(component) && (!isMutualAuth(component) || isMutualAuth(client));
    }

    /**
     * A component may be bound to a listener unless its QOP is stronger than the listener's; a
     * listener without a QOP offers none.
     */
    public static boolean isListenerQOPCompatible(Integer listener, int component)
    {
	// With no listener QOP, only a component of level 0 without MUTUAL passes.
	int l = listener == null ? 0 : listener.intValue();
	return level(l) >= level(component) && (!isMutualAuth(component) || isMutualAuth(l));
    }

    /**
     * The protection level a numeric SSL ciphersuite gives, on the same scale as a QOP level.
     */
    static int strength(short cipher)
    {
	switch (cipher) {
	case 0x0000:
	    return 0;
	case 0x0001: case 0x0002: case 0x003B:
	    return 1;
	case 0x0003: case 0x0006: case 0x0008: case 0x000B: case 0x000E:
	case 0x0011: case 0x0014: case 0x0017: case 0x0019:
	    return 2;
	case 0x0009: case 0x000C: case 0x000F: case 0x0012: case 0x0015: case 0x001A:
	    return 3;
	}
	// Any ciphersuite not listed counts as strongest.
	return 4;
    }

    /**
     * Below, equal to or above zero as ciphersuite a protects less than, as much as or more
     * than b.
     */
    public static int compareCiphersuites(short a, short b)
    {
	return strength(a) - strength(b);
    }

    /**
     * Below zero when the ciphersuite protects less than this QOP asks.
     */
    public int JagQOPComparedToCipher(short cipher)
    {
	// A cipher of strength 2 against a target of 3 gives -1; a target of -1 counts as level 0, so
	// no cipher falls below it.
	return strength(cipher) - level(_targetQOP);
    }
}

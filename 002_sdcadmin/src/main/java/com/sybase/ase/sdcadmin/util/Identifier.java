package com.sybase.ase.sdcadmin.util;

/**
 * Utility class for validating names for database object identifiers for the command-line.
 */
public class Identifier {

    /**
     * Database object name max lengths
     */
    public static final int IDENTIFIER_BYTE_LENGTH_SHORT = 30;

    /**
     * Both limits count bytes, not characters.
     */
    public static final int IDENTIFIER_BYTE_LENGTH_LONG = 255;
    
    /**
     * Validation result.
     */
    public static final int VALIDATION_PASSED = 0;
    public static final int VALIDATION_ERROR_BLANK = -1;
    public static final int VALIDATION_ERROR_STARTSWITHNUMBER = -2;
    public static final int VALIDATION_ERROR_TOOLONG = -3;

    /**
     * Verifies that the name (from a command-line argument) is a valid identifier.
     * @param name  The name to check.
     * @param identifier_byte_length  Maximum number of bytes allowed.
     * @return  0 if name is valid, otherwise non-zero error code.
     */
    public static int isValid(String name, int identifier_byte_length) {
        // Checks run in order and only the first failure is returned. 0 means the name passed.
        int rc = 0;

        // Check null or empty names.
        if (name == null || name.equals("")) {
            rc = VALIDATION_ERROR_BLANK;
        }
        // Check the first character of the name to be non-numeric
        else if ("0123456789".indexOf(name.charAt(0)) > -1) {
            // Only the ASCII digits 0–9 are tested. Any other leading character is allowed.
            rc = VALIDATION_ERROR_STARTSWITHNUMBER;
        }
        // Check for the length in bytes of the platform default encoding.
        else if ((name.getBytes().length > identifier_byte_length )) {
            // Byte length uses the platform default encoding, so 15 two-byte characters already
            // reach the 30-byte short limit.
            rc = VALIDATION_ERROR_TOOLONG;
        }

        return rc;
    }


    public static void main(String[] args) {

        if (args.length < 1) {
            System.err.println("Usage: <length> [<string>]");
            System.exit(-1);
        }
        // A length that is not a number throws NumberFormatException.
        int bytes = Integer.parseInt(args[0]);
        // Without a second argument the name stays null and is reported as blank.
        String name = null;
		if (args.length > 1) {
			name = args[1];
		}
        int resultCode = isValid(name, bytes);
        switch (resultCode) {
            case VALIDATION_ERROR_TOOLONG: 
                System.err.println("Name is too long."); 
                break;
            case VALIDATION_ERROR_STARTSWITHNUMBER: 
                System.err.println("Name starts with number."); 
                break;
            case VALIDATION_ERROR_BLANK: 
                System.err.println("Name is blank."); 
                break;
            case VALIDATION_PASSED:
                System.out.println("Name is good."); 
                break;
        }
    }

}

package com.sybase.ase.sdcadmin;

import java.io.IOException;
import java.io.InputStream;

/**
 * The Version class is used to print out the product version.
 */
public class Version {
	// Static Fields
	public static final String ARG_VERSION_LONG = "-version";
	public static final String ARG_VERSION_SHORT = "-v";

	// Static Methods

	public static void main(String args[])
	{
		Version v = new Version();
		v.processArguments(args);
	}

	// Instance Methods

	/**
	 * Prints the version and exits if a version argument is given, otherwise prints the usage.
	 */
	private void processArguments(String args[])
	{

		boolean outputVersion = false;

		if (args != null) {
			for (int argIdx = 0; argIdx < args.length; argIdx++) {
				// Matching ignores case, so -V or -VERSION also select the version output. The
				// first match ends the scan.
				if (args[argIdx].equalsIgnoreCase(ARG_VERSION_LONG) == true) {
					outputVersion = true;
					break;
				}
				if (args[argIdx].equalsIgnoreCase(ARG_VERSION_SHORT) == true) {
					outputVersion = true;
					break;
				}
			}

			if (outputVersion == true) {
				outputVersionInfo();
				System.exit(0);
			}
		}

		// This is reached only when no version argument was given, including when args is null.
		System.out.println("Usage: [ -v | -version ] ");
	}

	/**
	 * Prints the content of the version.txt resource.
	 */
	private void outputVersionInfo()
	{

		byte buffer[] = new byte[4096];

		InputStream is = this.getClass().getResourceAsStream("version.txt");

		try {
			// read up to the buffer size.
			int len = (is != null) ? is.read(buffer) : -1;

			if (len > 0) {
				String sBuffer = new String(buffer, 0, len);
				System.out.print(sBuffer);
			} else {
				System.err.println("Version string is not available.");
			}

		} catch (IOException e) {
			System.out.println(e);
		}

	}
}

/*
 * Lists three thread pool settings, readers, writers and workers, as name and type pairs, each of
 * type long, in that fixed order.
 */
package com.sybase.jaguar.management.messageadmin;

public class ThreadPoolConfigProps {
	public final String[] READERS = new String[] { "readers", "long" };
	public final String[] WRITERS = new String[] { "writers", "long" };
	public final String[] WORKERS = new String[] { "workers", "long" };

	public String[][] getThreadPoolConfigProp() {
		String[][] configProp = new String[3][2];

		configProp[0] = READERS;
		configProp[1] = WRITERS;
		configProp[2] = WORKERS;

		return configProp;

	}

}

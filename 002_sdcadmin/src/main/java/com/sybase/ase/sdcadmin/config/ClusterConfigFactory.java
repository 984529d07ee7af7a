package com.sybase.ase.sdcadmin.config;

import com.sybase.ase.sdcadmin.config.impl.Entry;
import com.sybase.ase.sdcadmin.config.impl.EntryServer;

/**
 * The ClusterConfigFactory implements the necessary methods to create objects for the cluster
 * configuration.
 * 
 */
public class ClusterConfigFactory {

    /**
     * Constructs an ICluster object
     * 
     * @param xmlFile
     *            The full qualified path file name for the cluster configuration
     * @return The newly created ICluster object
     */
    public static ICluster createCluster(String xmlFile)
    {
        // Each call builds a new Entry with xmlFile passed through unchanged, so no instance is
        // shared between callers.
        return new Entry(xmlFile);
    }

    /**
     * Constructs an IServer object
     * 
     * @param configFile
     *            The config file name for the server without the path
     * @return The newly created IServer object
     */
    public static IServer createServer(String configFile)
    {
        // Likewise, each call builds a new EntryServer taking the config file name as given.
        return new EntryServer(configFile);
    }
}

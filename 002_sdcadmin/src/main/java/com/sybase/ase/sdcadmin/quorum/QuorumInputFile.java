/*
 * Writes a cluster's settings as a temporary text input file for the quorum device and returns the
 * file, which is not deleted here. writeTemporaryFile checks the cluster and decides whether each
 * instance needs its own config file entry. It then writes a comment header, a [cluster] section,
 * a [management nodes] section and one [instance] section per server. Every entry goes through
 * writeKeyValue as a tab-indented key = value line, and the writer is flushed after each section.
 */
package com.sybase.ase.sdcadmin.quorum;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.util.Calendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QuorumInputFile implements  IQuorumInputFile
{
	private static final Log LOG = LogFactory.getLog(QuorumInputFile.class);

	public File writeTemporaryFile(ICluster c, File tempDir) throws Exception, IOException
	{			
		if (c == null)
			throw new Exception("A null cluster was passed when attempting to write the temporary file.");		
		String clusterName = c.getName();

		// check to see if the cluster has a valid name.
		if ( ( clusterName == null ) || ( clusterName.equals("")))
			throw new Exception("The cluster name can not be null or blank.");
		// createTempFile needs a prefix of at least three characters, and "QI" plus the non-blank
		// name checked above always meets that. When tempDir is null the file goes in the default
		// temporary directory.
		File f = File.createTempFile("QI"+clusterName, ".inp", tempDir);

		LOG.debug("The Cluster Input File is named: "+f.getName());
		// Determine whether the config files are the same
		IServer servers[] = c.getServersArray();
		boolean cfgFilesDiffer = false;
		// Sets cfgFilesDiffer when any server's config file differs from one at or after it. With
		// config files A, A, B, the pair i=0, j=2 is unequal, so each instance section gets its
		// own config file line. With no servers the flag stays false. Each server's config file
		// must be non-null, because equals is called on it.
		for (int i =0; i < servers.length;i++)
		{
			String s = servers[i].getConfigFile();
			for (int j = i; j < servers.length;j++)
			{
				if (!s.equals(servers[j].getConfigFile()))
				{
					cfgFilesDiffer = true; // they differ, so we have to output the config files individually
					break;
				}
			}
			if (cfgFilesDiffer)
				break;
		}
		BufferedWriter w = new BufferedWriter( new FileWriter(f));
		
		this.writeHeader(w, c);
		//+++ CLUSTER SECTION
		writeSectionHead(w, "cluster");		
				
		writeKeyValue(w, "name", c.getName() );
		writeKeyValue(w, "max instances", c.getMaxInstances().toString() );
		writeKeyValue(w, "master device", c.getMasterDevice() );
		writeKeyValue(w, "installation mode", c.getInstallationMode() );
		// When all servers share one config file, it is written once at cluster level and taken
		// from the cluster rather than from a server.
		if (!cfgFilesDiffer)
			writeKeyValue(w, "config file", c.getConfigFile() );
		 
		// A null interfaces path is written as an empty value instead of the text null that string
		// concatenation would produce.
		if (c.getInterfacesPath()!=null)
		{
			writeKeyValue(w, "interfaces path", c.getInterfacesPath() );
		}
		else
			writeKeyValue(w, "interfaces path", "" );
		
		writeKeyValue(w, "traceflags", c.getTraceflagsString() );
		writeKeyValue(w, "primary protocol", c.getPrimaryInterconnect() );
		boolean secondaryNetwork=false;
		// The secondary protocol line is written only when the cluster has a non-empty secondary
		// interconnect. The same condition controls every instance's secondary address and port
		// lines further down.
		if ((c.getSecondaryInterconnect() != null) && (!c.getSecondaryInterconnect().equals(""))) {
			writeKeyValue(w, "secondary protocol", c.getSecondaryInterconnect() );
			secondaryNetwork = true;
		}
		w.newLine();
		w.flush();
		
		//----- CLUSTER SECTION
		
		//+++ MANAGEMENT NODES SECTION
		
		writeSectionHead(w, "management nodes");	
		
			
		String[] nodes = c.getNodeNames();
		for (int i = 0; i < nodes.length;i++)
		{
			writeKeyValue(w,"hostname", nodes[i]);
		}		
		w.newLine();
		w.flush();
		
		//----- MANAGEMENT NODES SECTION
			
		//+++ SERVER INSTANCE SECTIONS
		IServer s[] = c.getServersArray();
		for (int i = 0; i < s.length;i++)
		{
			writeSectionHead(w, "instance");
			
			// getId() must be non-null because toString is called on it. Other null values are
			// written as the text null.
			writeKeyValue(w, "id", s[i].getId().toString() );
			writeKeyValue(w, "name", s[i].getName());
			writeKeyValue(w, "node", s[i].getNode());
			writeKeyValue(w, "primary address", s[i].getPrimaryAddress());
			writeKeyValue(w, "primary port start", s[i].getPrimaryPortStart() );
			if (secondaryNetwork)
			{
				writeKeyValue(w, "secondary address", s[i].getSecondaryAddress());
				writeKeyValue(w, "secondary port start", s[i].getSecondaryPortStart());
			}
			writeKeyValue(w, "errorlog", s[i].getLogFile());
			if (cfgFilesDiffer)
				writeKeyValue(w, "config file", s[i].getConfigFile());
			if (s[i].getInterfacesPath()!=null) {
        writeKeyValue(w, "interfaces path", s[i].getInterfacesPath() );
			}
			else {
			  writeKeyValue(w, "interfaces path", "" );
			}
			writeKeyValue(w, "traceflags", s[i].getTraceflagsString() );
			writeKeyValue(w, "additional run parameters", s[i].getAddlRunParameters());
			w.newLine();
			w.flush();
		}
		w.close();
		return f;
	}
		
	private void writeSectionHead(BufferedWriter w,String section) throws IOException
	{
		w.write("["+section+"]"+ "\n");		
	}
	private void writeHeader(BufferedWriter w, ICluster c) throws IOException
	{
		w.write("##############################################################################\n");
		w.write("#\n");
		w.write("#       Cluster Input File for Sybase Adaptive Server Enterprise\n");
		w.write("#\n");
		w.write("#               This file was generated by the cluster administration tools to\n");
		w.write("#               populate the configuration information on the cluster quorum device.\n");
		w.write("#               Changes to the contents of this file will not take effect unless\n");
		w.write("#               the file is re-loaded onto the quorum device.\n");
		w.write("#               See the Cluster Administration Guide for more details.\n");
		w.write("#");		
		w.write("#       File generation data:\n");
		w.write("#               Cluster Name:" + c.getName()+"\n");
		w.write("#               Quorum Device:" + c.getQuorum()+"\n");
		// Header values come from the local machine at write time: the date and time in the
		// default locale, the user.name system property and the local host name. A null
		// description is written as null.
		w.write("#               File Creation Date:" +getDateTimeString()+"\n");
		w.write("#               User: " +getUserName()+"\n");
		w.write("#               Host: " +getHostName()+"\n");
		w.write("#               Description: " +c.getDescription()+"\n");
		w.write("#\n");		
		w.write("##############################################################################\n");
		w.write("#\n");		
		w.flush();
	}
	
	private static String getHostName()
	{
		// Returns the text <unknown> when the local host name cannot be resolved, so writing the
		// header does not fail on that lookup.
		try { return InetAddress.getLocalHost().getHostName(); } catch (UnknownHostException e) {return "<unknown>";}
	}
	private static String getUserName()
	{
		return System.getProperty("user.name");
	}
	private static String getDateTimeString()
	{
		Calendar cal = Calendar.getInstance();
		return DateFormat.getDateTimeInstance().format(cal.getTime());
	}
	
	/**
	 * Writes one line made of a tab, the key, " = " and the value. For example, key name and value
	 * c1 give "\tname = c1". An IOException is logged and turned into a return of 1 instead of
	 * being thrown, so writing goes on with the next key. A return of 0 means the line was
	 * written.
	 */
	private int writeKeyValue(BufferedWriter w, String key, String value) throws IOException
	{
		try
		{
			w.write("\t" + key + " = " +value + "\n");
			return 0;
		}
		catch (IOException e)
		{
			LOG.error("I/O Error while writing the key \""+key + "\" to the cluster input file.");
			if (e.getCause() != null)
				LOG.debug(e.getCause().getLocalizedMessage());
			return 1;
		}
	}
}

/*
 * Holds four identifier strings (quorum, master, boot and config) as one value object that can be
 * compared field by field, copied, and written into a Properties set under the keys QuorumId,
 * MasterId, BootId and ConfigId. toString goes through getProperties, so it shows only the fields
 * that are non-null.
 */
package com.sybase.ase.sdcadmin.quorum;

import com.sybase.ase.sdcadmin.util.ISdConstants;

import java.util.Properties;

public class QuorumIdentifiers 
	implements java.lang.Cloneable, ISdConstants
{
	protected String quorumUid; 
	protected String masterUid; 
	protected String bootUid; 
	protected String configUid; 
	
	public String getQuorumUid()
	{
		return this.quorumUid;
	}
	public void setQuorumUid(String uid)
	{
		this.quorumUid = uid;
	}
	public String getMasterUid()
	{
		return this.masterUid;
	}
	public void setMasterUid(String uid)
	{
		this.masterUid = uid;
	}
	public String getConfigUid()
	{
		return this.configUid;
	}
	public void setConfigUid(String uid)
	{
		this.configUid = uid;
	}
	public String getBootUid()
	{
		return this.bootUid;
	}
	public void setBootUid(String uid)
	{
		this.bootUid = uid;
	}
	public boolean equals(Object o)
	{
		if (o instanceof QuorumIdentifiers)
		{
			QuorumIdentifiers test = (QuorumIdentifiers)o;
			// Each field is compared with compareTo on both objects, so all four must be non-null
			// on both sides. An argument that is not a QuorumIdentifiers, including null, returns
			// false.
			if (test.quorumUid.compareTo(quorumUid)==0)
				if (test.masterUid.compareTo(masterUid)==0)
					if (test.bootUid.compareTo(bootUid)==0)
						if (test.configUid.compareTo(configUid)==0)
							return true;
		}
		return false;
	}
	public String toString()
	{
		return getProperties().toString();
	}
	public Properties getProperties()
	{
		return getProperties(new Properties());
	}
	/**
	 * Fills the caller's Properties and returns that same object, skipping null fields, so any
	 * value already in p under a skipped key stays as it was.
	 */
	public Properties getProperties(Properties p)
	{
		if (quorumUid != null)
			p.setProperty("QuorumId",quorumUid);
		if (masterUid != null)
			p.setProperty("MasterId",masterUid);
		if (bootUid != null)
			p.setProperty("BootId",bootUid);
		if (configUid != null)
			p.setProperty("ConfigId",configUid);
		return p;
	}
	public Object clone()
	{
		// Copies each field with new String, so all four fields must be non-null or this throws
		// NullPointerException.
		QuorumIdentifiers c = new QuorumIdentifiers();
		c.quorumUid = new String(quorumUid);
		c.masterUid = new String(masterUid);
		c.bootUid = new String(bootUid);
		c.configUid = new String(configUid);
		return c;
	}

}

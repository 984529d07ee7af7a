/*
 * Holds one cluster instance's quorum record: its numeric id, node, primary and optional secondary
 * network address and port start, and log file, on top of state kept by QuorumBase. Data moves in
 * and out as Properties. getProperties adds this class's keys to the base class's set, and
 * setProperties reads them back after the base class has read its own. clone and equals follow the
 * same pattern, handling this class's fields and involving the base class for the rest.
 */
package com.sybase.ase.sdcadmin.quorum;

import com.sybase.ase.sdcadmin.util.ISdConstants;

import java.util.Properties;

public class QuorumInstance 
	extends QuorumBase
	implements java.lang.Cloneable, ISdConstants
{
	private int instanceId; 
	private String  instanceNode; 
	private String  primaryAddress; 
	private String  primaryPortStart; 
	private String  secondaryAddress; 
	private String  secondaryPortStart; 
	private String  logFile; 
	
	public String getLogFile()
	{
		return logFile;
	}
	public int getInstanceId()
	{
		return this.instanceId;
	}
	public String getInstanceNode()
	{
		return this.instanceNode;
	}
	public String getPrimaryAddress()
	{
		return this.primaryAddress;
	}
	public String getPrimaryPortStart()
	{
		return this.primaryPortStart;
	}
	public String getSecondaryAddress()
	{
		return this.secondaryAddress;
	}
	public String getSecondaryPortStart()
	{
		return this.secondaryPortStart;
	}
	public void setLogFile(String filename)
	{
		this.logFile = filename;
	}
	public void setInstanceId(int id)
	{
		this.instanceId = id;
	}
	public void setInstanceNode(String node)
	{
		this.instanceNode = node;
	}
	public void setPrimaryAddress(String address)
	{
		this.primaryAddress = address;
	}
	public void setPrimaryPortStart(String port)
	{
		this.primaryPortStart = port;
	}
	public void setSecondaryAddress(String address)
	{
		this.secondaryAddress = address;
	}
	public void setSecondaryPortStart(String port)
	{
		this.secondaryPortStart = port;
	}

	public Properties getProperties()
	{
		// Starts from the base class's properties and adds this class's keys. Properties rejects
		// null values, so the name, node, primary address, primary port start and log file must be
		// set. The two secondary values are added only when they are non-null.
		Properties p = super.getProperties();
		p.setProperty("InstanceId",String.valueOf(this.instanceId));
		p.setProperty("InstanceName",this.name);
		p.setProperty("NodeName",this.instanceNode);
		p.setProperty("PrimaryNetAddr",this.primaryAddress);
		p.setProperty("PrimaryPortStart",this.primaryPortStart);
		if (secondaryAddress!=null)
			p.setProperty("SecondaryNetAddr",this.secondaryAddress);
		if (this.secondaryPortStart!=null)
			p.setProperty("SecondaryPortStart",this.secondaryPortStart);
		p.setProperty("ASELogFile",this.logFile);
		return p;
	}
	public void setProperties(Properties p)
	{
		// Each key falls back to the current field value when it is missing, so a partial set
		// changes only the fields it names. For example, a set holding only NodeName=n2 changes
		// instanceNode and leaves every other field as it was. A non-numeric InstanceId makes
		// Integer.parseInt throw NumberFormatException.
		super.setProperties(p);
		this.instanceId = Integer.parseInt(p.getProperty("InstanceId",String.valueOf(this.instanceId)));
		this.name = p.getProperty("InstanceName",this.name);
		this.instanceNode = p.getProperty("NodeName",this.instanceNode);
		this.primaryAddress = p.getProperty("PrimaryNetAddr",this.primaryAddress);
		this.primaryPortStart = p.getProperty("PrimaryPortStart",this.primaryPortStart);
		this.secondaryAddress = p.getProperty("SecondaryNetAddr",this.secondaryAddress);
		this.secondaryPortStart = p.getProperty("SecondaryPortStart",this.secondaryPortStart);
		this.logFile = p.getProperty("ASELogFile",this.logFile);
	}
	/**
	 * Every string field except the two secondary values must be non-null, because each one is
	 * copied with new String. Null secondary values stay null in the copy.
	 */
	public Object clone()
	{
		QuorumInstance c = new QuorumInstance();
		// The new copy is passed to the base class's clone(c) before this class's fields are
		// filled in, including the inherited name.
		super.clone(c);
		c.instanceId =  this.instanceId;
		c.name = new String(this.name);
		c.instanceNode = new String(this.instanceNode);
		c.primaryAddress = new String(this.primaryAddress);
		c.primaryPortStart = new String(this.primaryPortStart);
		c.secondaryAddress = this.secondaryAddress == null ? null : new String(this.secondaryAddress);
		c.secondaryPortStart = this.secondaryPortStart == null ? null : new String(this.secondaryPortStart);	
		c.logFile = new String(this.logFile);
		return c;
	}
	public boolean equals(Object o)
	{
		if (o instanceof QuorumInstance)
		{
			QuorumInstance test = (QuorumInstance)o;
			// Compares this class's fields first and the base class state last. All compared
			// strings except the secondary values must be non-null on both sides.
			if (test.instanceId == this.instanceId)
				if (test.instanceNode.compareTo(this.instanceNode)==0)
					if (test.primaryAddress.compareTo(this.primaryAddress)==0)
						if (test.primaryPortStart.compareTo(this.primaryPortStart)==0)
							if (test.secondaryAddress == null ? this.secondaryAddress == null : test.secondaryAddress.equals(this.secondaryAddress))
								if (test.secondaryPortStart == null ? this.secondaryPortStart == null : test.secondaryPortStart.equals(this.secondaryPortStart))
									if (test.logFile.compareTo(this.logFile)==0)
										if (super.equals(test))
											return true;
		}
		return false;
	}
	public String toString()
	{
		// Shows the same key and value pairs as getProperties, so it needs the same non-null
		// fields.
		return getProperties().toString();
	}
}

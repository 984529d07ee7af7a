/*
 * Wraps a named cluster entity in the repository and stores its settings as string properties
 * under "com.sybase.jaguar.cluster.*" keys through the inherited property methods. Setters check
 * input with JDefaults, or against a fixed list for the policy, and throw JException when it is
 * rejected. When a DLB getter finds the empty string stored, it writes the matching *_DEF constant
 * through its own setter and returns it, so a read can change the stored properties. Server,
 * name-server and weight lists are built one element at a time and reset by storing an empty
 * string.
 */
package com.sybase.jaguar.management;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Hashtable;

public class JCluster extends JEntity {


	/**
	 * Defaults that the DLB getters write back when the property is empty. Each one goes through
	 * its own setter's check, so a value that failed that check would make the getter throw.
	 */
	public final static String DLBSampleIntv_DEF = "5";
	public final static String DLBBroadcastIntv_DEF = "5";
	public final static String DLBCalculateIntv_DEF = "10";
	public final static String DLBRefreshIntv_DEF = "10";
	public final static String DLBMaxWeight_DEF = "5";
	public final static String DLBPolicy_DEF = "Random";
	public final static String DLBEnable_DEF = "false";
	
	/**
	 * Creates a new cluster. A name that fails isValidForValue throws JException; otherwise the
	 * name becomes both the entity and the simple name. The cluster is then registered with the
	 * repository, which may raise DuplicateElementException, and newEntity is called. The fields
	 * are set before addCluster so the registered object already carries its type and names.
	 */
	public JCluster(String name,JRepository repository)throws JException,DuplicateElementException
	{
		super(repository.getJaguarRepository(),repository);
		if(JDefaults.isValidForValue(name))
		{
			_entityType = "Cluster";
			_entityName = name;
			_simpleName = name;
			_repository.addCluster(this);
			newEntity();
		}
		else
			throw new JException("invalid listener name");
		
	}
	/**
	 * Does no name check and does not call newEntity. The simple name pName can differ from the
	 * entity name, and getName returns pName.
	 */
	JCluster(String pName,String name,Repository p1,JRepository p2)throws JException,DuplicateElementException
	{
		super(p1,p2);
		_entityType = "Cluster";
		_entityName = name;
		_simpleName = pName;
		_repository.addCluster(this);
	}
	public String getName()
	{
		return _simpleName;
	}
	public Enumeration getClusterServers()
	{
			return getPropertyList("com.sybase.jaguar.cluster.servers");
	}
	public Enumeration getClusterNameServers()
	{
			return getPropertyList("com.sybase.jaguar.cluster.nameservers");
	}
	/**
	 * Adds each element's toString() under the name-server list key in enumeration order. A null
	 * enumeration throws JException; an empty one adds nothing.
	 */
	public void addNameServerUrls(Enumeration _nameserverurls)throws JException
	{
		if(_nameserverurls==null)
			throw new JException("There has to be atleast one URL");
		
		for (; _nameserverurls.hasMoreElements();) 
		{
			addToPropertyList("com.sybase.jaguar.cluster.nameservers",_nameserverurls.nextElement().toString());
		}
	}
	/**
	 * Works the same way as addNameServerUrls, but uses the server list key.
	 */
	public void addServerUrls(Enumeration _nameserverurls)throws JException
	{
		if(_nameserverurls==null)
			throw new JException("There has to be atleast one URL");
		
		for (; _nameserverurls.hasMoreElements();) 
		{
			addToPropertyList("com.sybase.jaguar.cluster.servers",_nameserverurls.nextElement().toString());
		}
	}
	/**
	 * Stores the empty string under the name-server key; it resets the value and rereads nothing.
	 */
	public void refreshNameServers()
	{
		setProperty("com.sybase.jaguar.cluster.nameservers","");
					
	}
	public void refreshServers()
	{
		setProperty("com.sybase.jaguar.cluster.servers","");
					
	}
	// Discription
	public void setDescription(String description)throws JException
	{
		if(JDefaults.isValidForString(description))
			setProperty("com.sybase.jaguar.description",description);
		else 
			throw new JException("Invalid argument");
	}
	public String getDescription()
	{
		return getProperty("com.sybase.jaguar.description");
	}
	//////////  DLBSampleIntervals
	public void setDLBSampleInterval(String sampleIntv)throws JException
	{
		if(JDefaults.isValidForInt0(sampleIntv))
			setProperty("com.sybase.jaguar.cluster.DLBsampleInterval",sampleIntv);
		else 
			throw new JException("Invalid argument");
	}
	/**
	 * Example: a cluster with no stored sample interval reads "", so "5" is written through
	 * setDLBSampleInterval and returned, and the next call reads "5" directly.
	 */
	public String getDLBSampleInterval()throws JException
	{
		String interval = getProperty("com.sybase.jaguar.cluster.DLBsampleInterval");
		if(interval.equals("")){
		   setDLBSampleInterval(DLBSampleIntv_DEF);
		   return DLBSampleIntv_DEF;
		   }
		else 
		  return interval;
	}
	///////////  DLBBroadCastInterval
	public void setDLBBroadcastInterval(String broadcastIntv)throws JException
	{
		if(JDefaults.isValidForInt0(broadcastIntv))
			setProperty("com.sybase.jaguar.cluster.DLBbroadcastInterval",broadcastIntv);
		else 
			throw new JException("Invalid argument");
	}
	public String getDLBBroadcastInterval()throws JException
	{
		String interval = getProperty("com.sybase.jaguar.cluster.DLBbroadcastInterval");
		if(interval.equals("")){
		   setDLBBroadcastInterval(DLBBroadcastIntv_DEF);
		   return DLBBroadcastIntv_DEF;}
		else
		   return interval;
	}
	//	// DLB calculate Interval
	public void setDLBCalculateInterval(String calculatelIntv)throws JException
	{
		if(JDefaults.isValidForInt0(calculatelIntv))
			setProperty("com.sybase.jaguar.cluster.DLBcalculateInterval",calculatelIntv);
		else 
			throw new JException("Invalid argument");
	}
	public String getDLBCalculateInterval()throws JException
	{
		String interval = getProperty("com.sybase.jaguar.cluster.DLBcalculateInterval");
		if(interval.equals("")){
		   setDLBCalculateInterval(DLBCalculateIntv_DEF);
		   return DLBCalculateIntv_DEF;
		   }
		else
		   return interval;
	}
	// DLBRefreshInterval
	public void setDLBRefreshInterval(String refreshIntv)throws JException
	{
		if(JDefaults.isValidForInt0(refreshIntv))
			setProperty("com.sybase.jaguar.cluster.DLBrefreshInterval",refreshIntv);
		else 
			throw new JException("Invalid argument");
	}
	public String getDLBRefreshInterval()throws JException
	{
		String interval = getProperty("com.sybase.jaguar.cluster.DLBrefreshInterval");
		if(interval.equals("")){
		   setDLBRefreshInterval(DLBRefreshIntv_DEF);
		   return DLBRefreshIntv_DEF;
		   }
		else
		   return interval;
	}
	// DLBMaxWeight
	public void setDLBMaxWeight(String maxWeight)throws JException
	{
		if(JDefaults.isValidForInt0(maxWeight))
			setProperty("com.sybase.jaguar.cluster.DLBmaxWeight",maxWeight);
		else 
			throw new JException("Invalid argument");
	}
	public String getDLBMaxWeight()throws JException
	{
		String interval = getProperty("com.sybase.jaguar.cluster.DLBmaxWeight");
		if(interval.equals("")){
		   setDLBMaxWeight(DLBMaxWeight_DEF);
		   return DLBMaxWeight_DEF;
		   }
		else
		   return interval;
	}
	
	// DLBPolicy
	public void setDLBPolicy(String Policy)throws JException
	{

		// Accepts exactly four spellings, compared case-sensitively, so "random" is rejected. A
		// null argument throws NullPointerException from the equals call.
		if (Policy.equals("Random") || Policy.equals("Round-Robin") || Policy.equals("Weighted") || Policy.equals("Adaptive"))
			setProperty("com.sybase.jaguar.cluster.DLBpolicy", Policy);
		else 
			throw new JException("Invalid argument");
	}
	public String getDLBPolicy()throws JException
	{
		String policy = getProperty("com.sybase.jaguar.cluster.DLBpolicy");
		if(policy.equals("")){
		   setDLBPolicy(DLBPolicy_DEF);
		   return DLBPolicy_DEF;
		   }
		else
		   return policy;
	}
	// DLB Enable
	public void setDLBEnable(String booleanVal)throws JException
	{
		if (JDefaults.isValidForBoolean(booleanVal))
			setProperty("com.sybase.jaguar.cluster.DLBenable", booleanVal);
		else
			throw new JException("Invalid argument");
	}
	public String getDLBEnable()throws JException
	{
		String enable = getProperty("com.sybase.jaguar.cluster.DLBenable");
		if(enable.equals("")){
		   setDLBEnable(DLBEnable_DEF);
		   return DLBEnable_DEF;
		   }
		else
		   return enable;
	}
	// DLB weight
	public void setDLBWeights(Enumeration _weights)throws JException
	{
		if(_weights==null)
			throw new JException("There has to be atleast one weight");
		
		for (; _weights.hasMoreElements();) 
		{
			addToPropertyList("com.sybase.jaguar.cluster.DLBweights",_weights.nextElement().toString());
		}
	}
	
	public Enumeration getDLBWeights()
	{
			return getPropertyList("com.sybase.jaguar.cluster.DLBweights");
	}
	public void refreshDLBWeights()
	{
		setProperty("com.sybase.jaguar.cluster.DLBweights","");
					
	}
	/**
	 * Removes every DLB key this class writes from the table returned by getAllProperties, then
	 * flags the entity dirty. If getAllProperties throws, the stack trace is printed and the
	 * method returns without setting the dirty flag.
	 */
	public void removeDLBProperties(){
              Hashtable tmpHash;
              try{
                 tmpHash = getAllProperties();
              }catch(JException e) { e.printStackTrace(); return;}
              tmpHash.remove("com.sybase.jaguar.cluster.DLBsampleInterval");
              tmpHash.remove("com.sybase.jaguar.cluster.DLBbroadcastInterval");
              tmpHash.remove("com.sybase.jaguar.cluster.DLBenable");
              tmpHash.remove("com.sybase.jaguar.cluster.DLBcalculateInterval");
              tmpHash.remove("com.sybase.jaguar.cluster.DLBrefreshInterval");
              tmpHash.remove("com.sybase.jaguar.cluster.DLBmaxWeight");
              tmpHash.remove("com.sybase.jaguar.cluster.DLBpolicy");
              tmpHash.remove("com.sybase.jaguar.cluster.DLBweights");
              setDirty(true);
            }

}

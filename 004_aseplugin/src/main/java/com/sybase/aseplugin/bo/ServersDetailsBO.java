/*
 * Builds the server list shown under the servers folder by merging network-discovered servers with
 * entries from the directory service. populate() first gathers discovered servers that carry a
 * host and port, keyed by IP and port. It then reads every directory service name into a second
 * table, or renames a discovered entry when the keys match. The two tables are merged and sorted
 * by the ServerSO natural ordering. Each result is wrapped in a ServerBO, given its current status
 * and added as a child item, and getHeadings supplies the five columns these items fill.
 */
package com.sybase.aseplugin.bo;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ConnectionProps;
import com.sybase.aseplugin.sql.DirectoryService;
import com.sybase.util.ds.Settings;
import com.sybase.util.ds.Utils;
import com.sybase.util.ds.uaf.DiscoveryFilter;
import com.sybase.util.ds.uaf.SyUAFASEEntry;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeSet;

public class ServersDetailsBO extends ASEBaseDetailsContainer
{
   public ServersDetailsBO(TopBO parent)
   {
      super(ASEUtils.getString("DNAME_SERVERS"), parent);
   }

   /**
    * Five columns: server, version, platform, host and port, and status. The second argument is
    * the column index and the third is its width.
    */
   public ASEBaseHeader[] getHeadings()
   {
      ASEBaseHeader h1 = new ASEBaseHeader(ASEUtils.getString("DISP_SERVER_TEXT"), 0, 170);
      ASEBaseHeader h2 = new ASEBaseHeader(ASEUtils.getString("DISP_VERSION_TEXT"), 1, 80);
      ASEBaseHeader h3 = new ASEBaseHeader(ASEUtils.getString("DISP_PLATFORM_OS_TEXT"), 2, 170);
      ASEBaseHeader h4 = new ASEBaseHeader(ASEUtils.getString("DISP_HOST_PORT_TEXT"), 3, 170);
      ASEBaseHeader h5 = new ASEBaseHeader(ASEUtils.getString("DISP_STATUS_TEXT"), 4, 80);

      return new ASEBaseHeader[] { h1, h2, h3, h4, h5 };
   }

   /**
    * Rebuilds the child list from scratch. startWait and endWait bracket the whole pass, and
    * clearItems runs first so that a repeat call does not keep stale servers.
    */
   void populate()
   {
      Support.getViewerSupport().startWait();
      clearItems();
      TopBO                parent            = Support.getTopBO();
      Hashtable            tempHashTable     = new Hashtable();
      boolean              isDiscoveredList  = false;

      if (Settings.getEnableServerDiscovery())
      {
         // Discovery is refreshed before the discovered collection is read, so
         // ServerSO.getDiscoveredServers reflects this pass.
         parent.discoverServers();

         Collection servercoll = ServerSO.getDiscoveredServers();

         for (Iterator it = servercoll.iterator(); it.hasNext(); )
         {
            SyUAFASEEntry newEntry = (SyUAFASEEntry)it.next();
            ASEConnectionInfo newConnInfo =
               ConnectionProps.getNewConnectionInfo();

            // need hostname & port only

            if (newEntry.hasHostAndPort())
            {
               newConnInfo.host = newEntry.getHostName();
               newConnInfo.port = newEntry.getPort();
               newConnInfo.setRMIPort(newEntry.getRMIPort());

               ServerSO sv = new ServerSO(
                     newConnInfo,
                     parent.getDefaultServerGroup(),
                     newEntry);

               // key is the IP address and port
               String key = Utils.getIPAndPort(newEntry.getHostName (),
                                               newEntry.getPortNumber () );

               tempHashTable.put(key, sv);
               isDiscoveredList = true;
            }
         }

         // The filter notice appears only when discovery produced at least one usable entry and
         // discovery filters are set.
         if (isDiscoveredList == true)
         {
            if (DiscoveryFilter.hasDiscoveryFilters())
            {
               _helper.setStatusBarMessage(ASEUtils.getString("MSG_FILTERS_APPLIED"));
            }
         }
      }

      boolean gotEntries = DirectoryService.initServerEntries();
         ServerSO sv     = null;
         String   ssName;
         // servers from the directory service; discovered servers
         // with the same key replace these entries
         Hashtable dirHashTable = new Hashtable();

         if (gotEntries == true)
         {
            String[] asenames = DirectoryService.getAllASEServerNames();

            for (int i = 0; i < asenames.length; i++)
            {
               ASEConnectionInfo ci = ConnectionProps.getNewConnectionInfo();
               ssName = asenames[i];

               // A name containing a colon keeps whatever server name the new connection info
               // starts with; only plain names are copied into it.
               if (ssName.indexOf(':') < 0)
                  ci.setServerName(ssName);

               ci.host = DirectoryService.getHostName(ssName);

               try
               {
                  // A non-numeric port such as "abc" throws here and the name is skipped, so it
                  // never appears in the list.
                  ci.port = Integer.valueOf(DirectoryService.getPortNumber(ssName));
               }
               catch (NumberFormatException ne)
               {
                  // port number is invalid,
                  // we cannot add this to list
                  continue;
               }
               if (DirectoryService.isSSL(ssName) == true)
               ci.setServiceFilter(SybDDLGenerator.SSL);
               String key = Utils.getIPAndPort(ci.host, String.valueOf(ci.port));
               ServerSO obj = (ServerSO)tempHashTable.get(key);
               SyUAFASEEntry obj1 = null;

               // Example: the directory holds ASE1 at host h, port 5000, and discovery also found
               // h:5000. The discovered ServerSO is renamed ASE1 and no second entry is made, so
               // the list shows one server.
               if ( obj != null )
               {
                  // a discovered server already exists with the same
                  // host:port key, just set the name

                  obj.setName(ssName);
                  obj.setConnInfoServerName(ssName);
               }
               else
               {
                  sv = new ServerSO(ci, parent.getDefaultServerGroup(),obj1);
                  sv.setName(ssName);
                  dirHashTable.put(key, sv);
               }
            }
         }

      // Copying the discovered table last means it wins on equal keys, and a renamed discovered
      // entry keeps its discovery data.
      dirHashTable.putAll(tempHashTable);
      Collection totalCollection = dirHashTable.values();
      // The TreeSet orders servers by ServerSO's compareTo; two servers that compare equal would
      // collapse into one item.
      TreeSet    ts              = new TreeSet(totalCollection);

      for (Iterator it = ts.iterator(); it.hasNext(); )
      {
         ServerSO overRdSO = (ServerSO) it.next();
         ServerBO sc = new ServerBO(this, overRdSO);
         // Status is updated on each ServerBO before it is added, so the item shows a status when
         // it first appears.
         parent.updateServerStatus(sc);
         addItem(sc);
      }

      Support.getViewerSupport().endWait();
   }
}

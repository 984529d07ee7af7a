package com.sybase.CosNaming;

/**
 * The BindingIteratorFactory is responsible for creating the 
 * <code>BindingIteratorStrategy</code> objects that the BindingIterator uses. 
 * The type of the IterationStrategy object that is created is determined by a server property: <p>
 * <nobr><b>com.sybase.jaguar.server.CosNaming.strategy={transient | persistent}&nbsp;= 'transient'</b>&nbsp;&nbsp;
 * These strategies are:
 * <ul>
 *    <li><b>transient</b> creates volatile bindings that are kept in memory and that go away if the Server is shutdown. <p>
 *    <li><b>persistent</b> creates persistent or SQL-based binding lists and iterators that are kept in the SQL database.
 * </ul>
 */
public class BindingIteratorFactory {
  /**
   * Creates the iterator strategy selected by the server property, or null for an unknown value.
   */
  public static BindingIteratorStrategy CreateBindingIterator(NamingContextStrategy namingCtx) {
		// An unset property selects the transient strategy, so in-memory bindings are the default.
		// Any value other than the two names returns null, and callers get that null unchanged.
		String key = "com.sybase.jaguar.server.CosNaming.strategy";
		String value = NamingProperties.getServerProperty(key);
		if (value == null || value.equals("transient"))
			return new TransientBindingIterator(namingCtx);
		else if (value.equals("persistent"))
			return new PersistentBindingIterator(namingCtx);
		else
			return null;
   }
}

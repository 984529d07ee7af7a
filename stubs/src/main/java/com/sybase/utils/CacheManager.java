// Stand-in for the older JDBC driver's stream cache manager (the driver is not in the repository).
// The driver hands one to the streams it reads column data through; nothing of it is called here.
package com.sybase.utils;

public class CacheManager {
}

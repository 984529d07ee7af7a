package com.sybase.shmem;

import com.sybase.jdbcx.SybSocketFactory;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Properties;

/**
 * An implementation of SybSocketFactory that creates sockets for the
 * Sybase shared memory IPC subsystem.
 */
public class ShmemSocketFactory implements SybSocketFactory
{
    /**
     * Any failure to attach or allocate comes back as an IOException from the constructor.
     */
    public Socket createSocket(String host, int port, Properties props)
	throws IOException, UnknownHostException
    {
	Socket s = new ShmemSocket(host, port, props);

	return s;
    }
}

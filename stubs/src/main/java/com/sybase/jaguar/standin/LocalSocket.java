// Stand-in for the application server's in-process socket (the native side of
// com.sybase.CORBA.local.Socket), by which the server's Java code calls the server's own objects:
// each GIOP message is relayed to the server's IIOP listener on 127.0.0.1, over one connection per
// socket, and the reply message, if one is due, is handed back.
package com.sybase.jaguar.standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Map;
import java.util.WeakHashMap;

class LocalSocket {
    private static final Map<Object, Socket> sockets = new WeakHashMap<Object, Socket>();

    static byte[] call(Object self, byte[] message, int length, int port) {
        try {
            Socket s;
            synchronized (sockets) {
                s = sockets.get(self);
                // a server started again in the process listens at another port
                if (s == null || s.isClosed() || s.getPort() != port) {
                    s = new Socket("127.0.0.1", port);
                    sockets.put(self, s);
                }
            }
            s.getOutputStream().write(message, 0, length);
            s.getOutputStream().flush();
            if (!replyDue(message))
                return new byte[0];
            DataInputStream in = new DataInputStream(s.getInputStream());
            byte[] header = new byte[12];
            in.readFully(header);
            byte[] reply = new byte[12 + ulong(header, 8, (header[6] & 1) != 0)];
            System.arraycopy(header, 0, reply, 0, 12);
            in.readFully(reply, 12, reply.length - 12);
            return reply;
        } catch (IOException e) {
            throw new org.omg.CORBA.COMM_FAILURE(e.toString());
        }
    }

    /** A locate request, or a request that expects a response (GIOP 1.0 and 1.1 headers). */
    private static boolean replyDue(byte[] m) {
        boolean little = (m[6] & 1) != 0;
        if (m[7] == 3)
            return true;
        if (m[7] != 0)
            return false;
        int pos = 12;
        int contexts = ulong(m, pos, little);
        pos += 4;
        for (int i = 0; i < contexts; i++) {
            pos = (pos + 3) & ~3;
            pos += 4;
            int length = ulong(m, pos, little);
            pos += 4 + length;
        }
        pos = ((pos + 3) & ~3) + 4;
        return m[pos] != 0;
    }

    private static int ulong(byte[] b, int pos, boolean little) {
        int v = 0;
        for (int i = 0; i < 4; i++)
            v = (v << 8) | (b[pos + (little ? 3 - i : i)] & 0xff);
        return v;
    }
}

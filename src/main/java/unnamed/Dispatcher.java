package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * Sends messages to the server set on the IP-PORT screen. The connection opens on the first send;
 * a failed send closes it, so the next send connects again.
 */
public final class Dispatcher {

    private static Dispatcher instance;

    private StreamConnection connection;
    private DataOutputStream out;

    public static Dispatcher getInstance() {
        if (instance == null) {
            instance = new Dispatcher();
        }
        return instance;
    }

    public final void send(short command, byte first, byte second) {
        try {
            if (connection == null) {
                IpPortScreen settings = IpPortScreen.getInstance();
                connection = (StreamConnection) Connector.open("socket://" + settings.host + ":" + settings.port);
                out = connection.openDataOutputStream();
            }
            out.writeShort(command);
            out.writeByte(first);
            out.writeByte(second);
            out.flush();
        } catch (IOException e) {
            close();
        }
    }

    private void close() {
        try {
            if (out != null) {
                out.close();
            }
            if (connection != null) {
                connection.close();
            }
        } catch (IOException e) {
        }
        out = null;
        connection = null;
    }
}

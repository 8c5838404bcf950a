// Stand-in for the game server: listens on the port it is given and prints each message the game
// sends, as the command and its two bytes.
import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public final class GameServer {

    public static void main(String[] args) throws IOException {
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]));
        System.out.println("listening on port " + server.getLocalPort());
        while (true) {
            Socket client = server.accept();
            try {
                DataInputStream in = new DataInputStream(client.getInputStream());
                while (true) {
                    short command = in.readShort();
                    byte first = in.readByte();
                    byte second = in.readByte();
                    System.out.println(command + " " + first + " " + second);
                }
            } catch (IOException e) {
                // the game closed or lost the connection; wait for the next one
            } finally {
                client.close();
            }
        }
    }
}

/*
 * Checks that the game thread counts ticks and stops after clears(), that GameCanvas divides
 * pointer positions by Settings.scale before its hooks see them, and that ThrottledRegistry sends
 * its reports to the IP-PORT server only in the cases the test expects.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.silvershield.onepiece.GameMidlet;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameLoopTest {

    @BeforeClass
    public static void startMidlet() {
        Phone.start();
    }

    @Test
    public void loopCountsTicksAndPointerIsScaled() throws Exception {
        Thread loop = new Thread(GameMidlet.gameScreen);
        loop.start();
        int before = Session.tickCount;
        Phone.sleep(300);
        assertTrue(Session.tickCount > before);
        // The thread is expected to end within a second of clears().
        GameCanvas.clears();
        loop.join(1000);
        assertFalse(loop.isAlive());

        final int[] seen = new int[6];
        GameCanvas canvas = new GameCanvas() {
            protected void update() {
            }
            protected void onDrag(int x, int y) {
                seen[0] = x;
                seen[1] = y;
            }
            protected void onPress(int x, int y) {
                seen[2] = x;
                seen[3] = y;
            }
            protected void onRelease(int x, int y) {
                seen[4] = x;
                seen[5] = y;
            }
            protected void paint(Graphics g) {
            }
        };
        // Positions are divided by the scale with integer division: drag 3, 7 gives 1, 2; press
        // 10, 15 gives 3, 5; release 20, 2 gives 6, 0.
        Settings.scale = 3;
        canvas.pointerDragged(3, 7);
        canvas.pointerPressed(10, 15);
        canvas.pointerReleased(20, 2);
        Settings.scale = 1;
        assertArrayEquals(new int[] { 1, 2, 3, 5, 6, 0 }, seen);
    }

    @Test
    public void reportReachesTheIpPortServerOnlyWhenTheRulesAllow() throws Exception {
        // Only this test polls: the game loop is stopped.
        GameCanvas.clears();
        Phone.sleep(3 * Timing.frameMillis);
        // Port 0 picks a free loopback port; the first send connects into the backlog of one, so
        // accept() can run after the poll.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        IpPortScreen.getInstance().host = "127.0.0.1";
        IpPortScreen.getInstance().port = server.getLocalPort();
        try {
            poll(50, 0, true, false);
            Socket client = server.accept();
            // A missing message then fails the read after five seconds instead of hanging the
            // test.
            client.setSoTimeout(5000);
            DataInputStream in = new DataInputStream(client.getInputStream());
            assertEquals("-48 0 1", next(in));

            // Within five seconds of that report nothing is sent, nor off the 50th tick.
            Session.tickCount = 100;
            // Called without poll()'s reset of lastCheckMillis, unlike every other poll here.
            ThrottledRegistry.pollRegistry();
            poll(51, 0, true, true);
            // Session 304 holds back the ready report, 302 the enabled one.
            poll(50, 304, true, true);
            assertEquals("-48 0 4", next(in));
            // This poll and the next are each expected to send one ready report, read in order
            // below.
            poll(50, 302, true, true);
            poll(50, 0, true, false);
            assertEquals("-48 0 1", next(in));
            assertEquals("-48 0 1", next(in));
            client.close();
        } finally {
            ThrottledRegistry.clears();
            Session.current.code = 0;
            server.close();
        }
    }

    private static void poll(int tick, int code, boolean ready, boolean enabled) {
        Session.tickCount = tick;
        Session.current.code = code;
        ThrottledRegistry.ready = ready;
        ThrottledRegistry.enabled = enabled;
        // Zeroing lastCheckMillis lets each call act on its arguments rather than on the time
        // since the last check.
        ThrottledRegistry.lastCheckMillis = 0;
        ThrottledRegistry.pollRegistry();
    }

    private static String next(DataInputStream in) throws IOException {
        // One message is four bytes, a short and two single bytes, in the order Dispatcher.send
        // writes them.
        return in.readShort() + " " + in.readByte() + " " + in.readByte();
    }
}

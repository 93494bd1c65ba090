/*
 * Drives StartScript and CordovaHost the way a user and the phone would. One test swaps System.in
 * and System.out for a pipe and a buffer, types calls from a second thread, and reads the screen
 * to build the next call. The other calls CordovaHost directly, first with the picker.file
 * property set and then without it. Both tests change JVM-wide state, so the @After method
 * restores it.
 */
package com.norrovio.wlw.start;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The start as a user types into it, and the phone's file picker it plays. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The real streams are captured when the test object is built so that back() can restore them;
     * otherwise later tests in the same JVM would read the closed pipe.
     */
    private final InputStream keyboard = System.in;
    private final PrintStream screen = System.out;

    @After
    public void back() {
        System.setIn(keyboard);
        System.setOut(screen);
        // Both tests set these properties; a leftover picker.file would make a later picker pick a
        // file instead of cancelling.
        System.clearProperty("script");
        System.clearProperty("picker.file");
    }

    /** Types each call once the answer before it is on the screen, and a call made of that answer. */
    @Test
    public void typedCallsAreAnsweredOneByOne() throws Exception {
        PipedOutputStream typing = new PipedOutputStream();
        System.setIn(new PipedInputStream(typing));
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is on, so each println reaches the buffer at once and the typing thread sees
        // answers while run() is still working.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        System.setProperty("script", "-");
        Thread user = new Thread(() -> {
            try {
                String area = "3f2c1b0a-9e8d-4c7b-a6f5-e4d3c2b1a098";
                // Three lines go in at once; run() still reads and answers them one by one.
                typing.write(("wlx_initialize []\nwlx_createGroup [{\"name\":\"Bay 1\",\"areaId\":\"" + area + "\",\"zoneSet\":{\"zoneType\":\"dimmable\"}}]\n"
                        + "wlx_areaGroupList [\"" + area + "\"]\n").getBytes(StandardCharsets.UTF_8));
                // Matches the first "id" of 36 hex digits and dashes printed so far.
                Matcher zone = Pattern.compile("\"id\":\"([0-9a-f-]{36})\"").matcher("");
                // Polls every 50 ms for up to 30000 ms; if no id appears, the loop simply ends.
                for (int waited = 0; !zone.reset(printed.toString("UTF-8")).find() && waited < 30000; waited += 50) {
                    Thread.sleep(50);
                }
                // find(0) searches again from the start; if nothing matched, the call goes out
                // with an empty id.
                typing.write(("wlx_removeZone [\"" + (zone.find(0) ? zone.group(1) : "") + "\"]\n").getBytes(StandardCharsets.UTF_8));
                // Closing the pipe ends standard input, so readLine returns null and run() leaves
                // its loop and stops the backend.
                typing.close();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        user.start();
        // run() blocks in this thread on the pipe while the user thread types.
        new StartScript().run();
        user.join();
        // Callback ids are the action name plus CordovaHost's call counter, and removeZone is the
        // fourth call, hence wlx_removeZone4.
        assertTrue(printed.toString("UTF-8"), printed.toString("UTF-8").contains("<- wlx_removeZone4 OK \"Removed zone from db\""));
    }

    @Test
    public void selectFileAnswersWithThePickedFileOrTheCancel() {
        CordovaHost host = new CordovaHost(null);
        host.exec("EatonWBLE", "wlx_initialize", "[]");
        // With picker.file set, await answers the started picker with RESULT_OK and this file's
        // URI.
        System.setProperty("picker.file", "start/example.txt");
        String picked = host.await(host.exec("EatonWBLE", "wlx_selectFile", "[]"), 200, 5000).get(0).message;
        assertTrue(picked, picked.contains("\"fileName\":\"example.txt\""));
        System.clearProperty("picker.file");
        // With the property cleared, the picker is cancelled with RESULT_CANCELED, which must
        // surface as an ERROR status.
        assertTrue(host.await(host.exec("EatonWBLE", "wlx_selectFile", "[]"), 200, 5000).get(0).status.equals("ERROR"));
    }
}

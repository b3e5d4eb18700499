/*
 * Checks the motor program end to end: each test sends serial text to a fresh JVM and compares all
 * it prints with the expected servo calls. Lines start with "p" and end with a carriage return.
 */
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class RFRobotMotorsTest {

    // Runs the real start, JavelinStamp, with the serial input on its standard input; returns all it prints.
    private static String run(String input) throws Exception {
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "JavelinStamp")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        p.getOutputStream().write(input.getBytes(StandardCharsets.US_ASCII));
        // Closing standard input ends the serial stream, so the child can finish; otherwise
        // readAllBytes would wait forever.
        p.getOutputStream().close();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.US_ASCII);
        assertEquals(0, p.waitFor());
        return out;
    }

    private static String lines(String... lines) {
        // Ends with a separator too, matching println after every line.
        return String.join(System.lineSeparator(), lines) + System.lineSeparator();
    }

    @Test
    public void driveRunsEachLineInOrder() throws Exception {
        assertEquals(lines(
                "PWM 288 update 171 2304", "PWM 288 start", "PWM 272 update 178 2304", "PWM 272 start",
                "PWM 288 update 178 2304", "PWM 288 start", "PWM 272 update 171 2304", "PWM 272 start",
                "PWM 288 update 171 2304", "PWM 288 start", "PWM 272 update 171 2304", "PWM 272 start",
                "PWM 288 update 178 2304", "PWM 288 start", "PWM 272 update 178 2304", "PWM 272 start"),
                run("pf\rpb\rpl\rpr\r"));
    }

    @Test
    public void stopAfterForwardOnOneLine() throws Exception {
        assertEquals(lines(
                "PWM 288 update 171 2304", "PWM 288 start", "PWM 272 update 178 2304", "PWM 272 start",
                "PWM 288 stop", "PWM 272 stop"),
                run("pfz\r"));
    }

    @Test
    public void cameraMovesCameraServo() throws Exception {
        assertEquals(lines("PWM 128 update 171 2304", "PWM 128 start"), run("pt\r"));
    }

    @Test
    public void bytesOutsideALineAndUnknownLettersArePassedOver() throws Exception {
        // The leading "f" has no "p" before it and "x" is unknown, so only "pz" prints anything.
        assertEquals(lines("PWM 288 stop", "PWM 272 stop"), run("f\rpx\rpz\r"));
    }
}

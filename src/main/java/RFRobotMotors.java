/*
 * Reads command lines from a serial receiver and drives two wheel servos and a camera servo
 * through PWM outputs. The outer loop polls the UART and throws away bytes until a 'p' arrives.
 * The inner loop then buffers bytes up to a carriage return. After that it acts on each buffered
 * letter in order, updating and starting or stopping the shared PWM objects.
 */
import stamp.core.PWM;
import stamp.core.Uart;

public class RFRobotMotors {

    static final int MOTOR_FORWARD = 178;
    static final int MOTOR_FORWARD2 = 207;
    static final int MOTOR_BACKWARD = 171;
    static final int MOTOR_BACKWARD2 = 138;
    static final int MOTOR_LEFT_PIN = 272;
    static final int MOTOR_RIGHT_PIN = 288;
    static final int MOTOR_CAM_PIN = 128;

    /**
     * Every update call below passes this as its second argument, with a direction constant as the
     * first.
     */
    static final int MOTOR_MAX = 2304;

    /**
     * The three PWM objects are created once at class load and reused, so each command only
     * updates, starts or stops them.
     */
    static PWM rservo = new PWM(MOTOR_RIGHT_PIN);
    static PWM lservo = new PWM(MOTOR_LEFT_PIN);
    static PWM cservo = new PWM(MOTOR_CAM_PIN);

    static final int SERIAL_RX_PIN = 257;
    static Uart rxUart = new Uart(1, SERIAL_RX_PIN, false, 12, 1);

    /**
     * Holds the body of one command line. It is reset each time a 'p' starts a new one.
     */
    static StringBuffer ibuff = new StringBuffer(128);

    /**
     * c and i are static scratch shared by both loops. c holds received bytes and then the letters
     * being scanned.
     */
    static char c;
    static int i;

    public static void main() {


        while (true) {

            if (rxUart.byteAvailable()) {
                c = (char) rxUart.receiveByte();
                // A command line starts with 'p' and ends with '\r'
                if (c == 'p') {
                    // Clearing here removes the previous line's letters, so only the new line is
                    // executed.
                    ibuff.setLength(0);
                    while (true) {

                        if (rxUart.byteAvailable()) {
                            c = (char) rxUart.receiveByte();
                            ibuff.append(c);
                            // Commands run only once '\r' arrives. The '\r' itself is buffered and
                            // matches no case in the switch.
                            if (c == '\r') {
                                // Letters run in order, so later ones override earlier ones:
                                // "pfz\r" starts forward and then stops both wheels. Unlisted
                                // characters are ignored.
                                for (i = 0; i < ibuff.length(); i++) {

                                    c = ibuff.charAt(i);
                                    switch (c) {
                                        case 'r':
                                            rservo.update(MOTOR_FORWARD,MOTOR_MAX );
                                            rservo.start();

                                            lservo.update(MOTOR_FORWARD,MOTOR_MAX );
                                            lservo.start();
                                            break;
                                        case 'l':
                                            rservo.update(MOTOR_BACKWARD,MOTOR_MAX );
                                            rservo.start();
                                            lservo.update(MOTOR_BACKWARD,MOTOR_MAX );
                                            lservo.start();
                                            break;
                                        // 'f' and 'b' give the two wheel servos opposite
                                        // constants, while 'r' and 'l' give both the same one.
                                        case 'f':
                                            rservo.update(MOTOR_BACKWARD,MOTOR_MAX );
                                            rservo.start();
                                            lservo.update(MOTOR_FORWARD,MOTOR_MAX );
                                            lservo.start();
                                            break;
                                        case 'b':
                                            rservo.update(MOTOR_FORWARD,MOTOR_MAX );
                                            rservo.start();
                                            lservo.update(MOTOR_BACKWARD,MOTOR_MAX );
                                            lservo.start();
                                            break;
                                        case 'z':
                                            rservo.stop();
                                            lservo.stop();
                                            break;
                                        // Only the camera servo changes here, and 'z' does not
                                        // stop it.
                                        case 't':
                                            cservo.update(MOTOR_BACKWARD,MOTOR_MAX );
                                            cservo.start();
                                            break;
                                    }
                                }
                                // Leaves only the inner reading loop, returning to the outer loop
                                // to wait for the next 'p'.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}

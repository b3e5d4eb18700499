// Stand-in for the Javelin Stamp itself: at switch-on it runs the program's main(), which the JDK's launcher can't.
public class JavelinStamp {

    public static void main(String[] args) {
        RFRobotMotors.main();
    }
}

// Stand-in for the Javelin Stamp's stamp.core.PWM (a servo output, a device that isn't here):
// each call prints one line on standard output instead of driving the pin.
package stamp.core;

public class PWM {

    private final int pin;

    public PWM(int pin) {
        this.pin = pin;
    }

    public void update(int highTime, int lowTime) {
        System.out.println("PWM " + pin + " update " + highTime + " " + lowTime);
    }

    public void start() {
        System.out.println("PWM " + pin + " start");
    }

    public void stop() {
        System.out.println("PWM " + pin + " stop");
    }
}

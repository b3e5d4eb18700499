// Stand-in for the Javelin Stamp's stamp.core.Uart (its serial receiver, a device that isn't here):
// the serial line is standard input; when it ends, the program ends with 0, as when the stamp is switched off.
package stamp.core;

import java.io.IOException;
import java.io.UncheckedIOException;

public class Uart {

    private int next = -1;

    public Uart(int direction, int dataPin, boolean dataInvert, int baudRate, int stopBits) {
    }

    /**
     * Blocks and never returns false, unlike the stamp's Uart.
     */
    public boolean byteAvailable() {
        if (next < 0) {
            try {
                next = System.in.read();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            if (next < 0) {
                System.exit(0);
            }
        }
        return true;
    }

    public int receiveByte() {
        byteAvailable();
        int b = next;
        next = -1;
        return b;
    }
}

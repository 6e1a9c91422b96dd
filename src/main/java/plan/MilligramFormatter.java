package plan;

import java.text.DecimalFormat;

public class MilligramFormatter {

    /**
     * At most two decimals, none trailing: 1.25, 1.3, 10.
     */
    public static String format(float value) {
        return new DecimalFormat("0.##").format(value);
    }
}

package br.org.talribex.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /**
     * The date of the given epoch milliseconds as dd/MM/yyyy, in the device's time zone.
     */
    public static String getNormalDate(Long millis) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(millis));
    }
}

/*
 * Static helpers for display metrics, fixed number and date formats, and asset text.
 */
package util;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScreenUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String formatPrice(float price) {
        // Locale.US fixes the decimal point, so 3.456 becomes 3.46 and 3 becomes 3.00.
        return String.format(Locale.US, "%.2f", price);
    }

    public static String formatDate(long millis, String pattern) {
        // A new formatter per call, in the device's locale; pattern follows SimpleDateFormat
        // syntax.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The text of an asset, or null when it cannot be read.
     */
    public static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            byte[] buffer = new byte[in.available()];
            int length = in.read(buffer);
            // Math.max keeps a -1 end-of-stream result from reaching the String constructor and
            // gives empty text instead.
            return new String(buffer, 0, Math.max(length, 0), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}

package plan;

import io.paperdb.Paper;

/**
 * The smoking plan, kept across starts. Empty until the plan screen saves it.
 */
public class PlanStore {

    public static int getDailyLimit() {
        return Paper.book().read("daily_limit", 0);
    }

    public static void setDailyLimit(int dailyLimit) {
        Paper.book().write("daily_limit", dailyLimit);
    }

    public static String getCigaretteName() {
        return Paper.book().read("cigarette_name", "");
    }

    public static void setCigaretteName(String name) {
        Paper.book().write("cigarette_name", name);
    }

    /**
     * The price of a pack.
     */
    public static float getPrice() {
        return Paper.book().read("price", 0f);
    }

    public static void setPrice(float price) {
        Paper.book().write("price", price);
    }

    /**
     * The price of one cigarette.
     */
    public static float getUnitPrice() {
        return Paper.book().read("unit_price", 0f);
    }

    public static void setUnitPrice(float unitPrice) {
        Paper.book().write("unit_price", unitPrice);
    }

    /**
     * The tar of one cigarette, in mg.
     */
    public static float getTar() {
        return Paper.book().read("tar", 0f);
    }

    public static void setTar(float tar) {
        Paper.book().write("tar", tar);
    }
}

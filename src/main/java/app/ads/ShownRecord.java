package app.ads;

import io.paperdb.Paper;

/**
 * The keys of the banners loaded so far, as a JSON array.
 */
class ShownRecord {

    static String getRecord() {
        return Paper.book().read("shown_record", "[]");
    }

    static void saveRecord(String record) {
        Paper.book().write("shown_record", record);
    }
}

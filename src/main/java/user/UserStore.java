package user;

import io.paperdb.Paper;

public class UserStore {

    /**
     * Drops the stored user.
     */
    public static void clear() {
        Paper.book().delete("user");
    }
}

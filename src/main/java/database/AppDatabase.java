package database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The records of smoked cigarettes. The calendar and the record button query it on the main
 * thread, so main-thread queries are allowed.
 */
@Database(entities = {Record.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public static void init(Context context) {
        instance = Room.databaseBuilder(context, AppDatabase.class, "jieyan.db")
                .allowMainThreadQueries()
                .build();
    }

    public static AppDatabase getInstance() {
        return instance;
    }

    public AppDatabase getDatabase() {
        return this;
    }

    public abstract RecordDao recordDao();
}

package database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface RecordDao {

    @Insert
    void insert(Record... records);

    /**
     * The records with start <= time < end, oldest first.
     */
    @Query("SELECT * FROM record WHERE time >= :start AND time < :end ORDER BY time")
    List<Record> query(long start, long end);

    /**
     * The newest record, or null when there is none.
     */
    @Query("SELECT * FROM record ORDER BY time DESC LIMIT 1")
    Record getLatest();
}

package database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One cigarette: when, what it cost and its tar in mg.
 */
@Entity(tableName = "record")
public class Record {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long time;
    public float price;
    public float tar;
}

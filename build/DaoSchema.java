import org.greenrobot.greendao.generator.DaoGenerator;
import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

/**
 * greenDAO schema of the app's local records, run by the build to generate DaoMaster, DaoSession,
 * the LikeTalk and BrowseTalk entities and their DAOs (argument: the output source folder).
 */
public class DaoSchema {
    /**
     * Schema version 1; entities go to the entity package, their DAOs to the greendao package.
     */
    public static void main(String[] args) throws Exception {
        Schema schema = new Schema(1, "com.soldania.crypto.entity");
        schema.setDefaultJavaPackageDao("com.soldania.crypto.greendao");
        addTalkRecord(schema, "LikeTalk");
        addTalkRecord(schema, "BrowseTalk");
        // generateAll writes into args[0], so the folder is created first; without an argument,
        // args[0] throws here.
        new java.io.File(args[0]).mkdirs();
        new DaoGenerator().generateAll(schema, args[0]);
    }

    /** A talk and its author in one row, keyed by the talk id; field names match Talk and User. */
    private static void addTalkRecord(Schema schema, String name) {
        // Both LikeTalk and BrowseTalk get these same columns, so a change here alters both
        // tables.
        Entity e = schema.addEntity(name);
        e.implementsSerializable();
        // Only key and the String columns may be null; every int, long and boolean column is
        // notNull.
        e.addLongProperty("key").primaryKey();
        e.addIntProperty("browserCount").notNull();
        e.addIntProperty("commentCount").notNull();
        e.addStringProperty("content");
        e.addIntProperty("forwardCount").notNull();
        e.addBooleanProperty("hasZan").notNull();
        e.addIntProperty("id").notNull();
        e.addStringProperty("picture");
        e.addLongProperty("publishTime").notNull();
        e.addIntProperty("userId").notNull();
        e.addIntProperty("zanCount").notNull();
        e.addStringProperty("head");
        e.addStringProperty("nickName");
        e.addStringProperty("password");
        e.addStringProperty("phone");
        e.addStringProperty("signature");
        e.addIntProperty("talkCount").notNull();
    }
}

package app.bank.caller.info.lookup.history.details.core.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The bundled bank database: built once in the given folder from assets/banks.sql.
 */
public class BankDataLoader {
    public Context context;
    public String databasePath;

    public BankDataLoader(Context context, String dir) {
        this.context = context;
        databasePath = new File(dir, "banks.db").getPath();
    }

    /**
     * Runs the script statement by statement when the database file isn't there yet. A statement
     * ends with ';' at the end of a line, so a ';' inside a value (as in "&amp;") stays in it.
     */
    public void createDatabase() throws IOException {
        if (new File(databasePath).exists()) {
            return;
        }
        String script;
        try (InputStream in = context.getAssets().open("banks.sql")) {
            script = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(databasePath, null);
        for (String statement : script.split(";\\s*\\n")) {
            database.execSQL(statement);
        }
        database.close();
    }
}

package app.bank.caller.info.lookup.history.details.core.common.database;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class BankDataLoader {
    public String databasePath;

    public BankDataLoader(Context context, String dir) {
        databasePath = new File(dir, "banks.db").getPath();
    }

    public void createDatabase() throws IOException {
    }
}

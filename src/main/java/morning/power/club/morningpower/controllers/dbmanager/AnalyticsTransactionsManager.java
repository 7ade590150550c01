/*
 * Logs money movements into the "analytics_transactions" table and reads them back. addCost and
 * addIncome each wrap one amount in a new Transactions object, turn it into column values and
 * insert it on a new background thread, so each call returns before the row exists. Every row
 * carries both cost and income columns; the side not set by the call keeps whatever value a fresh
 * Transactions holds. getTransactions reads every row on the calling thread through
 * MPCursorWrapper.
 */
package morning.power.club.morningpower.controllers.dbmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import morning.power.club.morningpower.database.MPCursorWrapper;
import morning.power.club.morningpower.database.TaskDataBaseHelper;
import morning.power.club.morningpower.model.analytics.Transactions;

public class AnalyticsTransactionsManager {
    private SQLiteDatabase database;
    private Context context;

    /**
     * Lazily created single instance; only the first context given is kept.
     */
    private static AnalyticsTransactionsManager transactions;

    public static AnalyticsTransactionsManager get(Context context)
    {
        if (transactions == null)
        {
            transactions = new AnalyticsTransactionsManager(context);
        }

        return transactions;
    }

    private AnalyticsTransactionsManager(Context context)
    {
        this.context = context;
        database = new TaskDataBaseHelper(this.context).getWritableDatabase();
    }

    public void addCost(int cost)
    {
        // Only the cost is set here, so the income column takes the default of a new Transactions.
        // For example, addCost(30) writes a row with cost 30 beside that default income.
        Transactions transactions = new Transactions();
        transactions.setCost(cost);

        // Built on the caller's thread before the thread starts, so the runnable only performs the
        // insert.
        final ContentValues values = getContentValues(transactions);

        new Thread(new Runnable() {
            @Override
            public void run() {
                database.insert("analytics_transactions", null, values);
            }
        }).start();

    }

    public void addIncome(int income)
    {
        Transactions transactions = new Transactions();
        // Mirror of addCost: only income is set, so addIncome(50) writes income 50 beside the
        // default cost.
        transactions.setIncome(income);

        final ContentValues values = getContentValues(transactions);

        new Thread(new Runnable() {
            @Override
            public void run() {
                database.insert("analytics_transactions", null, values);
            }
        }).start();
    }

    public List<Transactions> getTransactions()
    {
        List<Transactions> transactions = new ArrayList<>();
        MPCursorWrapper cursor = queryTransactions(null, null);

        try {
            // An empty table leaves the cursor past the end and returns an empty list.
            cursor.moveToFirst();

            while (!cursor.isAfterLast())
            {
                transactions.add(cursor.getTransactionsAnalitycs());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }

        return transactions;
    }

    private MPCursorWrapper queryTransactions(String whereClause, String[] whereArgs)
    {
        Cursor cursor = database.query("analytics_transactions",
                null, // Columns - null selects all columns
                whereClause,
                whereArgs,
                null, // groupBy
                null, // having
                null, // orderBy
                null); // limit
        return new MPCursorWrapper(cursor);
    }

    private static ContentValues getContentValues(Transactions transactions) {
        ContentValues values = new ContentValues();
        values.put("uuid", transactions.getUuid().toString());
        values.put("cost", transactions.getCost());
        values.put("income", transactions.getIncome());
        // The date goes in as epoch milliseconds under data.
        values.put("data", transactions.getDate().getTime());

        return values;
    }
}

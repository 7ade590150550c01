/*
 * Wraps a database cursor and turns the row it currently points at into one model object, with one
 * method per kind of row. Each method reads columns by name, rebuilds the identifier with
 * UUID.fromString, turns stored longs into Dates and treats a flag column as true only when its
 * text is exactly "1". The cursor must already sit on a row whose query includes every column the
 * chosen method reads. None of the methods moves the cursor.
 */
package morning.power.club.morningpower.database;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.Date;
import java.util.UUID;

import morning.power.club.morningpower.model.Achieve;
import morning.power.club.morningpower.model.Couch;
import morning.power.club.morningpower.model.Progress;
import morning.power.club.morningpower.model.Study;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.model.User;
import morning.power.club.morningpower.model.analytics.Summary;
import morning.power.club.morningpower.model.analytics.Time;
import morning.power.club.morningpower.model.analytics.Transactions;

public class MPCursorWrapper extends CursorWrapper {


    public MPCursorWrapper(Cursor cursor) {
        super(cursor);
    }

    public User getUser (){
        // getColumnIndex returns -1 for a column absent from the query, so every column read here
        // has to be selected.
        String uuid = getString(getColumnIndex("uuid"));
        int cash = getInt(getColumnIndex("cash"));
        // The date is read from a column named data and is passed to new Date(long), which takes
        // milliseconds since the epoch.
        long date = getLong(getColumnIndex("data"));
        String premium = getString(getColumnIndex("premium"));

        // UUID.fromString throws on text that is not a UUID, so a malformed or null uuid fails the
        // whole row.
        User user = new User(UUID.fromString(uuid));
        user.setCash(cash);
        user.setDate(new Date(date));
        // Because equals is called on the stored text, a null premium throws. "1" gives true, and
        // any other text, such as "0" or "true", gives false.
        user.setPremium(premium.equals("1"));

        return user;
    }

    /**
     * Maps a full task row. The lock, dayTask, enable_unlock, premium and addTask columns each
     * become true only for the text "1".
     */
    public Task getTask (){
        String uuid = getString(getColumnIndex("uuid"));
        String title = getString(getColumnIndex("title"));
        String description = getString(getColumnIndex("description"));
        String instruction = getString(getColumnIndex("instruction"));
        String subTitle = getString(getColumnIndex("sub_title"));

        int level = getInt(getColumnIndex("level"));
        int costAdd = getInt(getColumnIndex("cost_add"));
        // These two columns supply the separate prices TaskTransaction charges, one for adding a
        // task and one for unlocking it.
        int costUnlock = getInt(getColumnIndex("cost_unlock"));

        String time = getString(getColumnIndex("time"));
        String image = getString(getColumnIndex("image"));
        String lock = getString(getColumnIndex("lock"));
        String dayTask = getString(getColumnIndex("dayTask"));
        int reward = getInt(getColumnIndex("reward"));

        String type = getString(getColumnIndex("type"));
        String color = getString(getColumnIndex("color"));
        // The column is enable_unlock, although the local is named enableLock. It feeds
        // setEnableUnlock, the flag updateNextLevel turns on for the next task.
        String enableLock = getString(getColumnIndex("enable_unlock"));
        String premium = getString(getColumnIndex("premium"));
        String addTask = getString(getColumnIndex("addTask"));



        Task task = new Task(UUID.fromString(uuid));
        task.setTitle(title);
        task.setDescription(description);
        task.setInstruction(instruction);
        task.setSubTitle(subTitle);

        task.setLevel(level);
        task.setCostAdd(costAdd);
        task.setCostUnlock(costUnlock);

        task.setTime(time);
        task.setImage(image);
        task.setLock(lock.equals("1"));
        task.setDayTask(dayTask.equals("1"));
        task.setReward(reward);

        task.setType(type);
        task.setColor(color);
        task.setEnableUnlock(enableLock.equals("1"));
        task.setPremium(premium.equals("1"));
        task.setAddTask(addTask.equals("1"));

        return task;
    }

    /**
     * Reads the same columns as getTask plus couch_description, so it works only on a cursor whose
     * query also provides that column.
     */
    public Task getTaskForCouch (){
        String uuid = getString(getColumnIndex("uuid"));
        String title = getString(getColumnIndex("title"));
        String description = getString(getColumnIndex("description"));
        String instruction = getString(getColumnIndex("instruction"));
        String subTitle = getString(getColumnIndex("sub_title"));


        int level = getInt(getColumnIndex("level"));
        int costAdd = getInt(getColumnIndex("cost_add"));
        int costUnlock = getInt(getColumnIndex("cost_unlock"));

        String time = getString(getColumnIndex("time"));
        String image = getString(getColumnIndex("image"));
        String lock = getString(getColumnIndex("lock"));
        String dayTask = getString(getColumnIndex("dayTask"));
        int reward = getInt(getColumnIndex("reward"));

        String type = getString(getColumnIndex("type"));
        String color = getString(getColumnIndex("color"));
        String enableLock = getString(getColumnIndex("enable_unlock"));
        String premium = getString(getColumnIndex("premium"));
        String addTask = getString(getColumnIndex("addTask"));

        // The list's own text, read under the alias JoinTableTaskCouch gives it.
        String couchDescription = getString(getColumnIndex("couch_description"));



        Task task = new Task(UUID.fromString(uuid));
        task.setTitle(title);
        task.setDescription(description);
        task.setInstruction(instruction);
        task.setSubTitle(subTitle);

        task.setLevel(level);
        task.setCostAdd(costAdd);
        task.setCostUnlock(costUnlock);

        task.setTime(time);
        task.setImage(image);
        task.setLock(lock.equals("1"));
        task.setDayTask(dayTask.equals("1"));
        task.setReward(reward);

        task.setType(type);
        task.setColor(color);
        task.setEnableUnlock(enableLock.equals("1"));
        task.setPremium(premium.equals("1"));
        task.setAddTask(addTask.equals("1"));

        // This is the only field set beyond what getTask sets. Everything else is copied the same
        // way.
        task.setCouchDescription(couchDescription);



        return task;
    }

    /**
     * Maps a study row. The description comes from full_description, preview_description fills a
     * separate preview field, and the columns buy and new become flags only for "1".
     */
    public Study getStudy (){
        String uuid = getString(getColumnIndex("uuid"));
        String buy = getString(getColumnIndex("buy"));
        String title = getString(getColumnIndex("title"));
        String newStudy = getString(getColumnIndex("new"));

        String subTitle = getString(getColumnIndex("sub_title"));
        String previewDescription = getString(getColumnIndex("preview_description"));
        String description = getString(getColumnIndex("full_description"));

        // This single cost column is the price buyStudy charges.
        int cost = getInt(getColumnIndex("cost"));

        String image = getString(getColumnIndex("image"));

        String type = getString(getColumnIndex("type"));
        String color = getString(getColumnIndex("color"));


        Study study = new Study(UUID.fromString(uuid));
        study.setBuy(buy.equals("1"));
        study.setNewStudy(newStudy.equals("1"));
        study.setTitle(title);
        study.setSubTitle(subTitle);
        study.setPreviewDescription(previewDescription);
        study.setDescription(description);
        study.setCost(cost);
        study.setImage(image);
        study.setType(type);
        study.setColor(color);

        return study;
    }


    /**
     * Maps a progress row that points at its task through uuid_task, which is parsed as a second
     * UUID and fails like the first on bad text.
     */
    public Progress getProgress (){
        String uuid = getString(getColumnIndex("uuid"));
        String uuidTask = getString(getColumnIndex("uuid_task"));
        int count = getInt(getColumnIndex("count"));
        // day and week are copied as stored integers. Neither is derived from the date here.
        int day = getInt(getColumnIndex("day"));
        int week = getInt(getColumnIndex("week"));
        long date = getLong(getColumnIndex("data"));
        String image = getString(getColumnIndex("image"));
        // The four medal columns are read independently, so any combination of them can be true on
        // one row.
        String bronze = getString(getColumnIndex("is_bronze"));
        String silver = getString(getColumnIndex("is_silver"));
        String gold = getString(getColumnIndex("is_gold"));
        String diamond = getString(getColumnIndex("is_diamond"));

        Progress progress = new Progress(UUID.fromString(uuid));
        progress.setUuidTask(UUID.fromString(uuidTask));
        progress.setCount(count);
        progress.setDate(new Date(date));
        progress.setImage(image);
        progress.setBronze(bronze.equals("1"));
        progress.setSilver(silver.equals("1"));
        progress.setGold(gold.equals("1"));
        progress.setDiamond(diamond.equals("1"));
        progress.setDay(day);
        progress.setWeek(week);

        return progress;
    }


    /**
     * The time column stays text and is not parsed, while data becomes a Date.
     */
    public Time getTimeAnalytics(){
        String uuid = getString(getColumnIndex("uuid"));
        long date = getLong(getColumnIndex("data"));
        String time = getString(getColumnIndex("time"));

        Time analyticsTime = new Time(UUID.fromString(uuid));
        analyticsTime.setTime(time);
        analyticsTime.setDate(new Date(date));

        return analyticsTime;
    }

    /**
     * Both cost and income are read from every transactions row, so a single row carries a
     * spending and an earning figure together.
     */
    public Transactions getTransactionsAnalitycs(){
        String uuid = getString(getColumnIndex("uuid"));
        long date = getLong(getColumnIndex("data"));
        int cost = getInt(getColumnIndex("cost"));
        int income = getInt(getColumnIndex("income"));

        Transactions transactions = new Transactions(UUID.fromString(uuid));
        transactions.setDate(new Date(date));
        transactions.setCost(cost);
        transactions.setIncome(income);

        return transactions;
    }

    /**
     * The integer total sits in a column named summary and is stored next to the row's date.
     */
    public Summary getSummaryAnalytics(){
        String uuid = getString(getColumnIndex("uuid"));
        long date = getLong(getColumnIndex("data"));
        int value = getInt(getColumnIndex("summary"));

        Summary summary = new Summary(UUID.fromString(uuid));
        summary.setDate(new Date(date));
        summary.setSummary(value);

        return summary;
    }


    /**
     * Maps a couch row. The open flag comes from a column named _open, and the task ids and their
     * descriptions arrive as single text values passed to the model unsplit.
     */
    public Couch getCouch(){
        String uuid = getString(getColumnIndex("uuid"));
        String open = getString(getColumnIndex("_open"));
        String title = getString(getColumnIndex("title"));
        String previewDescription = getString(getColumnIndex("preview_description"));
        String description = getString(getColumnIndex("full_description"));
        int cost = getInt(getColumnIndex("cost"));
        String image = getString(getColumnIndex("image"));
        String taskId = getString(getColumnIndex("task_id"));
        String descIdTask = getString(getColumnIndex("task_id_description"));


        Couch couch = new Couch(UUID.fromString(uuid));
        // Only "1" marks the couch open, and that flag is what CouchTransaction.isBuy reports.
        couch.setOpen(open.equals("1"));
        couch.setTitle(title);
        couch.setPreviewDescription(previewDescription);
        couch.setDescription(description);
        couch.setCost(cost);
        couch.setImage(image);
        couch.setTasksIds(taskId);
        couch.setDescIdTask(descIdTask);

        return couch;
    }

    /**
     * Maps an achievement row. earned becomes true only for "1", and identifier is kept as text
     * alongside the numeric level.
     */
    public Achieve getAchieve(){
        String uuid  = getString(getColumnIndex("uuid"));
        String earned  = getString(getColumnIndex("earned"));
        String identifier  = getString(getColumnIndex("identifier"));
        int level = getInt(getColumnIndex("level"));
        String title  = getString(getColumnIndex("title"));
        String description = getString(getColumnIndex("description"));
        String image = getString(getColumnIndex("image"));

        Achieve achieve = new Achieve(UUID.fromString(uuid));
        achieve.setEarned(earned.equals("1"));
        achieve.setLevel(level);
        achieve.setTitle(title);
        achieve.setIdentifier(identifier);
        achieve.setDescription(description);
        achieve.setImage(image);

        return achieve;
    }


}

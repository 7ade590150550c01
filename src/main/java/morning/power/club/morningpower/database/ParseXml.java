/*
 * Seeds the app's SQLite tables with starting content read from XML resources bundled with the
 * app. Each public method opens one XML resource, walks it with the pull parser, and inserts one
 * row per record element into one table, using the SQLiteDatabase handed to the constructor; the
 * caller must have created those tables first. The flat loaders read every value from attributes
 * of the record tag. The description loaders first build model objects with private helpers that
 * read child elements, then copy their fields into ContentValues. Every public method closes its
 * parser in a finally block and prints XML or IO errors without rethrowing them.
 */
package morning.power.club.morningpower.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.ArrayList;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.model.Achieve;
import morning.power.club.morningpower.model.Couch;
import morning.power.club.morningpower.model.Study;
import morning.power.club.morningpower.model.Task;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds no parse state between calls, so each loader can run on its own; rows are only appended,
 * so calling a loader twice stores its records twice.
 */
public class ParseXml {

    private Context context;
    /**
     * Used only for inserts; this class never opens, closes or commits it, so the caller owns its
     * lifetime.
     */
    private SQLiteDatabase db;

    /**
     * Both arguments are stored as given; the database must be open and writable for every later
     * loader call.
     */
    public ParseXml(Context context, SQLiteDatabase db) {
        this.context = context;
        this.db = db;
    }

    /**
     * Inserts one tasks row per record tag of R.xml.task_list, taking all values from the tag's
     * attributes and skipping nested elements. A missing attribute makes getAttributeValue return
     * null, which goes into the row as SQL NULL. Each flag is stored as the raw attribute string,
     * so lock keeps whatever text the XML gives it.
     */
    public void addTask() {
        XmlResourceParser parser = context.getResources().getXml(R.xml.task_list);

        // Получить первое событие
        try {
            // A freshly obtained resource parser sits at START_DOCUMENT, so the loop starts before
            // the first tag.
            int eventType = parser.getEventType();
            /*
             * Ничего не делаем, если XML-документ окончился
             */
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    // Only record tags produce rows; the root element and any other tag pass
                    // through untouched.
                    if (parser.getName().equals("record")) {
                        // Attribute and column names must match the XML and the schema in
                        // TaskDataBaseHelper exactly.
                        String identifier = parser.getAttributeValue(null, "identifier");
                        String lock = parser.getAttributeValue(null, "lock");
                        String dayTask = parser.getAttributeValue(null, "day_task");
                        String enableUnlock = parser.getAttributeValue(null, "enable_unlock");
                        String premium = parser.getAttributeValue(null, "premium");
                        String addTask = parser.getAttributeValue(null, "add_task");
                        // The Task is built only to supply a fresh UUID for the row; none of its
                        // other fields are read here.
                        Task task = new Task();
                        ContentValues values = new ContentValues();
                        values.put("uuid", task.getUuid().toString());
                        values.put("identifier", identifier);
                        values.put("lock", lock);
                        values.put("dayTask", dayTask);
                        values.put("addTask", addTask);
                        values.put("enable_unlock", enableUnlock);
                        values.put("premium", premium);
                        // insert reports a failed row by returning -1 rather than throwing, and
                        // that result is not checked, so the walk carries on with the next record.
                        db.insert("tasks", null, values);
                    }
                }
                // next() is the only thing that advances the loop; it also steps over text and end
                // tags, which this method never inspects.
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
    }

    /**
     * Same attribute-only walk as addTask, over R.xml.study_list, storing identifier and buy for
     * each record in the study table.
     */
    public void addStudy() {
        XmlResourceParser parser = context.getResources().getXml(R.xml.study_list);

        // Получить первое событие
        try {
            int eventType = parser.getEventType();
            /*
             * Ничего не делаем, если XML-документ окончился
             */
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("record")) {
                        String identifier = parser.getAttributeValue(null, "identifier");
                        String buy = parser.getAttributeValue(null, "buy");
                        // Built only for its UUID, as with the Task in addTask.
                        Study study = new Study();
                        ContentValues values = new ContentValues();
                        values.put("uuid", study.getUuid().toString());
                        values.put("identifier", identifier);
                        values.put("buy", buy);
                        db.insert("study", null, values);
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
    }

    /**
     * Same attribute-only walk over R.xml.couch_list; the open attribute is written to the _open
     * column, whose name differs from the attribute.
     */
    public void addCouch() {
        XmlResourceParser parser = context.getResources().getXml(R.xml.couch_list);

        // Получить первое событие
        try {
            int eventType = parser.getEventType();
            /*
             * Ничего не делаем, если XML-документ окончился
             */
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("record")) {
                        String identifier = parser.getAttributeValue(null, "identifier");
                        String open = parser.getAttributeValue(null, "open");
                        Couch couch = new Couch();
                        ContentValues values = new ContentValues();
                        values.put("uuid", couch.getUuid().toString());
                        values.put("identifier", identifier);
                        values.put("_open", open);
                        db.insert("couch", null, values);
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
    }

    /**
     * Builds Couch objects from the nested elements of R.xml.couch_desc_list through
     * parseXMLCouch, then inserts one couch_desc row per object. A field whose element was absent
     * keeps the value the Couch had before parsing.
     */
    public void parseCouchDesc() {

        XmlResourceParser parser = context.getResources().getXml(R.xml.couch_desc_list);

        try {
            // Parsing finishes before any insert, so if parseXMLCouch throws, the catches below
            // skip the whole loop and no couch_desc row is written from a partly read file.
            ArrayList<Couch> couches = parseXMLCouch(parser);

            for (Couch couch : couches) {
                ContentValues values = new ContentValues();
                values.put("uuid", couch.getUuid().toString());
                values.put("identifier", couch.getIdentifier());
                values.put("title", couch.getTitle());
                values.put("preview_description", couch.getPreviewDescription());
                values.put("full_description", couch.getDescription());
                // cost was parsed to an int, but the column is declared text, so SQLite's text
                // affinity stores a cost of 150 as the string "150".
                values.put("cost", couch.getCost());
                values.put("image", couch.getImage());
                // task_id and task_id_description are copied as the raw strings read from the XML;
                // nothing here splits or checks them.
                values.put("task_id", couch.getTasksIds());
                values.put("task_id_description", couch.getDescIdTask());
                db.insert("couch_desc", null, values);
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
    }

    /**
     * Inserts link rows that pair identifier_task with identifier_description, both read from each
     * record's attributes. couch_task_list has no uuid column, so unlike the other loaders no
     * model object is created.
     */
    public void addCouchTask() {
        XmlResourceParser parser = context.getResources().getXml(R.xml.couch_task_list);

        try {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("record")) {
                        String identifierTask = parser.getAttributeValue(null, "identifier_task");
                        String identifierDesc = parser.getAttributeValue(null, "identifier_description");
                        ContentValues values = new ContentValues();
                        values.put("identifier_task", identifierTask);
                        values.put("identifier_description", identifierDesc);
                        db.insert("couch_task_list", null, values);
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
    }

    /**
     * Reuses parseXMLCouch on R.xml.couch_task_list_desc and keeps only identifier and
     * description. The description text therefore has to sit in full_description elements, the
     * only ones that parser passes to setDescription.
     */
    public void parseCouchTaskDesc() {

        XmlResourceParser parser = context.getResources().getXml(R.xml.couch_task_list_desc);

        try {
            ArrayList<Couch> couches = parseXMLCouch(parser);

            for (Couch couch : couches) {
                ContentValues values = new ContentValues();
                values.put("identifier", couch.getIdentifier());
                values.put("description", couch.getDescription());
                // couch_list_desc has no uuid column, so the UUID each Couch carries is dropped.
                db.insert("couch_list_desc", null, values);
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
    }

    /**
     * Parses R.xml.task_desc_list into Task objects first and inserts afterwards, so an XML error
     * leaves tasks_desc with no rows from this file. A non-numeric level, cost_add, cost_unlock or
     * reward makes Integer.parseInt throw NumberFormatException, which none of the catches take,
     * so it leaves the method after the finally block closes the parser.
     */
    public void parseTaskDesc() {

        XmlResourceParser parser = context.getResources().getXml(R.xml.task_desc_list);

        try {
            ArrayList<Task> tasks = parseXML(parser);

            for (Task task : tasks) {
                ContentValues values = new ContentValues();
                values.put("uuid", task.getUuid().toString());
                values.put("identifier", task.getIdentifier());
                values.put("title", task.getTitle());
                values.put("sub_title", task.getSubTitle());
                values.put("description", task.getDescription());
                values.put("instruction", task.getInstruction());
                values.put("level", task.getLevel());
                values.put("cost_add", task.getCostAdd());
                values.put("cost_unlock", task.getCostUnlock());
                // time stays the element's raw text, while level, cost_add, cost_unlock and reward
                // are ints stored into text columns, so a level of 3 reads back as "3".
                values.put("time", task.getTime());
                values.put("image", task.getImage());
                values.put("reward", task.getReward());
                values.put("type", task.getType());
                values.put("color", task.getColor());
                db.insert("tasks_desc", null, values);
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
    }

    /**
     * Parses R.xml.study_desc_list into Study objects and then inserts each one into study_desc.
     * The new flag has already been reduced to a boolean by parseXMLStudy at this point.
     */
    public void parseStudyDesc() {

        XmlResourceParser parser = context.getResources().getXml(R.xml.study_desc_list);

        try {
            ArrayList<Study> studies = parseXMLStudy(parser);

            for (Study study : studies) {
                ContentValues values = new ContentValues();
                values.put("uuid", study.getUuid().toString());
                values.put("identifier", study.getIdentifier());
                values.put("new", study.isNewStudy());
                values.put("title", study.getTitle());
                values.put("sub_title", study.getSubTitle());
                values.put("preview_description", study.getPreviewDescription());
                values.put("full_description", study.getDescription());
                values.put("cost", study.getCost());
                values.put("image", study.getImage());
                values.put("type", study.getType());
                values.put("color", study.getColor());
                db.insert("study_desc", null, values);
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
    }

    /**
     * Pull-parses record elements with nested child elements into Tasks. START_DOCUMENT creates
     * the result list. A record start tag opens a new Task holding its identifier attribute, each
     * known child tag sets one field from its text, and the record end tag appends the Task.
     * Unknown child tags are ignored. The parser must be positioned at START_DOCUMENT when this is
     * called, because that event is the only place the list is created.
     */
    private ArrayList<Task> parseXML(XmlPullParser parser) throws XmlPullParserException, IOException {
        ArrayList<Task> tasks = null;
        int eventType = parser.getEventType();
        Task task = null;

        while (eventType != XmlPullParser.END_DOCUMENT) {
            String name;
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    tasks = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    name = parser.getName();
                    if (name.equals("record")) {
                        task = new Task();
                        task.setIdentifier(parser.getAttributeValue(null, "identifier"));
                    } else if (name.equals("title")) {
                        // nextText returns the element's text and leaves the parser on that
                        // element's END_TAG, so the next() at the bottom steps past it. The
                        // END_TAG case below therefore only sees end tags that were not read this
                        // way, such as record.
                        task.setTitle(parser.nextText());
                    } else if (name.equals("sub_title")) {
                        task.setSubTitle(parser.nextText());
                    } else if (name.equals("description")) {
                        task.setDescription(parser.nextText());
                    } else if (name.equals("instruction")) {
                        task.setInstruction(parser.nextText());
                    } else if (name.equals("level")) {
                        // For example, <level>3</level> sets level 3; an empty element or text
                        // with surrounding spaces such as " 3 " makes parseInt throw.
                        task.setLevel(Integer.parseInt(parser.nextText()));
                    } else if (name.equals("cost_add")) {
                        task.setCostAdd(Integer.parseInt(parser.nextText()));
                    } else if (name.equals("cost_unlock")) {
                        task.setCostUnlock(Integer.parseInt(parser.nextText()));
                    } else if (name.equals("time")) {
                        task.setTime(parser.nextText());
                    } else if (name.equals("reward")) {
                        task.setReward(Integer.parseInt(parser.nextText()));
                    } else if (name.equals("image")) {
                        task.setImage(parser.nextText());
                    } else if (name.equals("color")) {
                        task.setColor(parser.nextText());
                    } else if (name.equals("type")) {
                        task.setType(parser.nextText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    name = parser.getName();
                    // The null check stops an end tag that arrives before any record start from
                    // adding null to the list.
                    if (name.equalsIgnoreCase("record") && task != null) {
                        tasks.add(task);
                    }
            }
            eventType = parser.next();
        }
        // Records come back in document order; the list is empty, not null, when the file has no
        // record elements.
        return tasks;
    }

    /**
     * Same pull-parsing scheme as parseXML, mapped to Study fields. It adds preview_description,
     * full_description and new, and has no instruction, level, cost_add, cost_unlock, time or
     * reward.
     */
    private ArrayList<Study> parseXMLStudy(XmlPullParser parser) throws XmlPullParserException, IOException {
        ArrayList<Study> studies = null;
        int eventType = parser.getEventType();
        Study study = null;

        while (eventType != XmlPullParser.END_DOCUMENT) {
            String name;
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    studies = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    name = parser.getName();
                    if (name.equals("record")) {
                        study = new Study();
                        study.setIdentifier(parser.getAttributeValue(null, "identifier"));
                    } else if (name.equals("title")) {
                        study.setTitle(parser.nextText());
                    } else if (name.equals("sub_title")) {
                        study.setSubTitle(parser.nextText());
                    } else if (name.equals("preview_description")) {
                        study.setPreviewDescription(parser.nextText());
                    } else if (name.equals("new")) {
                        // Only the exact text "1" marks the study as new; "true", "0", " 1" or an
                        // empty element all give false.
                        study.setNewStudy(parser.nextText().equals("1"));
                    } else if (name.equals("full_description")) {
                        study.setDescription(parser.nextText());
                    } else if (name.equals("cost")) {
                        study.setCost(Integer.parseInt(parser.nextText()));
                    } else if (name.equals("image")) {
                        study.setImage(parser.nextText());
                    } else if (name.equals("color")) {
                        study.setColor(parser.nextText());
                    } else if (name.equals("type")) {
                        study.setType(parser.nextText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    name = parser.getName();
                    if (name.equalsIgnoreCase("record") && study != null) {
                        studies.add(study);
                    }
            }
            eventType = parser.next();
        }
        return studies;
    }

    /**
     * Same scheme for Couch, shared by parseCouchDesc and parseCouchTaskDesc. task_id and
     * task_id_description are kept as raw strings. cost is the only field parsed as a number, so
     * it is the only one that can throw NumberFormatException.
     */
    private ArrayList<Couch> parseXMLCouch(XmlPullParser parser) throws XmlPullParserException, IOException {
        ArrayList<Couch> couches = null;
        int eventType = parser.getEventType();
        Couch couch = null;

        while (eventType != XmlPullParser.END_DOCUMENT) {
            String name;
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    couches = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    name = parser.getName();
                    if (name.equals("record")) {
                        couch = new Couch();
                        couch.setIdentifier(parser.getAttributeValue(null, "identifier"));
                    } else if (name.equals("title")) {
                        couch.setTitle(parser.nextText());
                    } else if (name.equals("preview_description")) {
                        couch.setPreviewDescription(parser.nextText());
                    } else if (name.equals("full_description")) {
                        couch.setDescription(parser.nextText());
                    } else if (name.equals("cost")) {
                        couch.setCost(Integer.parseInt(parser.nextText()));
                    } else if (name.equals("image")) {
                        couch.setImage(parser.nextText());
                    } else if (name.equals("task_id")) {
                        couch.setTasksIds(parser.nextText());
                    } else if (name.equals("task_id_description")) {
                        couch.setDescIdTask(parser.nextText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    name = parser.getName();
                    if (name.equalsIgnoreCase("record") && couch != null) {
                        couches.add(couch);
                    }
            }
            eventType = parser.next();
        }
        return couches;
    }

    /**
     * Attribute-only walk over R.xml.achieve_list like addTask, storing level and earned as their
     * raw attribute strings in the achieve table.
     */
    public void addAchieve() {
        XmlResourceParser parser = context.getResources().getXml(R.xml.achieve_list);

        // Получить первое событие
        try {
            int eventType = parser.getEventType();
            /*
             * Ничего не делаем, если XML-документ окончился
             */
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("record")) {
                        String identifier = parser.getAttributeValue(null, "identifier");
                        String level = parser.getAttributeValue(null, "level");
                        String earned = parser.getAttributeValue(null, "earned");
                        Achieve achieve = new Achieve();
                        ContentValues values = new ContentValues();
                        values.put("uuid", achieve.getUuid().toString());
                        values.put("identifier", identifier);
                        values.put("level", level);
                        values.put("earned", earned);
                        db.insert("achieve", null, values);
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
    }

    /**
     * Unlike the task, study and couch descriptions, achievement descriptions come from attributes
     * of the record tag rather than from child elements. Title, description and image therefore
     * have to be attributes in R.xml.achieve_desc_list, and child elements are ignored.
     */
    public void addAchieveDesc() {
        XmlResourceParser parser = context.getResources().getXml(R.xml.achieve_desc_list);

        // Получить первое событие
        try {
            int eventType = parser.getEventType();
            /*
             * Ничего не делаем, если XML-документ окончился
             */
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("record")) {
                        String identifier = parser.getAttributeValue(null, "identifier");
                        String title = parser.getAttributeValue(null, "title");
                        String description = parser.getAttributeValue(null, "description");
                        String image = parser.getAttributeValue(null, "image");
                        Achieve achieve = new Achieve();
                        ContentValues values = new ContentValues();
                        values.put("uuid", achieve.getUuid().toString());
                        values.put("identifier", identifier);
                        values.put("title", title);
                        values.put("description", description);
                        values.put("image", image);
                        db.insert("achieve_description", null, values);
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
    }
}

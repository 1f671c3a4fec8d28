/*
 * Creates and maintains a SQLite database of twelve tables, contacts0 through contacts11, that all
 * share one eighteen-column schema. The string constants name those tables and columns so other
 * code can build queries without repeating literals. SQLiteOpenHelper calls onCreate when the
 * database file is first opened and onUpgrade when its stored version is lower than
 * DATABASE_VERSION. The upgrade path drops every table and rebuilds it through onCreate, so no
 * rows survive a version change.
 */
package com.cymevo.readmer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    /**
     * Each KEY_ value matches a column in the create statements below, for example KEY_BUDTM is
     * the column budmtm, so all eighteen columns can be named through these constants.
     */
    public static final String KEY_BUD = "bud";
    public static final String KEY_BUD2 = "bud2";
    public static final String KEY_BUDM = "budm";
    public static final String KEY_BUDP = "budp";
    public static final String KEY_BUDTM = "budmtm";
    public static final String KEY_DISCR = "discr";
    public static final String KEY_DM = "_dm";
    public static final String KEY_DR = "_dr";
    public static final String KEY_FLAG = "flag";
    public static final String KEY_FLOTM = "flagotm";
    public static final String KEY_FLOTMC = "flagotmc";
    public static final String KEY_FLOTMP = "flagotmp";
    public static final String KEY_FLOTMV = "flagotmv";
    public static final String KEY_G = "_gd";
    public static final String KEY_ID = "_id";
    public static final String KEY_KT = "_kt";
    public static final String KEY_M = "m";
    public static final String KEY_MIN = "min";
    /**
     * Version recorded in the database file; raising it makes SQLiteOpenHelper call onUpgrade on
     * the next open, which erases all stored rows.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_CONTACTS = "contacts";
    /**
     * The suffixes 0 through 11 match the twelve tables that onCreate builds.
     */
    public static final String TABLE_CONTACTS0 = "contacts0";
    public static final String TABLE_CONTACTS1 = "contacts1";
    public static final String TABLE_CONTACTS10 = "contacts10";
    public static final String TABLE_CONTACTS11 = "contacts11";
    public static final String TABLE_CONTACTS2 = "contacts2";
    public static final String TABLE_CONTACTS3 = "contacts3";
    public static final String TABLE_CONTACTS4 = "contacts4";
    public static final String TABLE_CONTACTS5 = "contacts5";
    public static final String TABLE_CONTACTS6 = "contacts6";
    public static final String TABLE_CONTACTS7 = "contacts7";
    public static final String TABLE_CONTACTS8 = "contacts8";
    public static final String TABLE_CONTACTS9 = "contacts9";

    /**
     * The name is the database file name handed to SQLiteOpenHelper, and the null factory selects
     * the default cursor; the file is opened only when a readable or writable database is first
     * requested.
     */
    public DBHelper(Context context, String name) {
        super(context, name, null, DATABASE_VERSION);
    }

    /**
     * Runs once, when the database file does not yet exist, and the helper wraps it in a
     * transaction, so a failing statement leaves none of the twelve tables behind.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        // Every statement builds one table with identical columns: _id, declared integer primary
        // key, aliases the SQLite rowid and is assigned automatically when an insert leaves it
        // null, discr is the only text column and the other sixteen hold integers. A column change
        // must be made in all twelve statements and in the KEY_ constants to keep them aligned.
        database.execSQL("create table contacts0(_id integer primary key,_gd integer,m integer,_dm integer,_dr integer,_kt integer,min integer,flag integer,bud integer,flagotmv integer,flagotmp integer,flagotmc integer,flagotm integer,bud2 integer,budp integer,budm integer,budmtm integer,discr text)");
        database.execSQL("create table contacts1(_id integer primary key,_gd integer,m integer,_dm integer,_dr integer,_kt integer,min integer,flag integer,bud integer,flagotmv integer,flagotmp integer,flagotmc integer,flagotm integer,bud2 integer,budp integer,budm integer,budmtm integer,discr text)");
        database.execSQL("create table contacts2(_id integer primary key,_gd integer,m integer,_dm integer,_dr integer,_kt integer,min integer,flag integer,bud integer,flagotmv integer,flagotmp integer,flagotmc integer,flagotm integer,bud2 integer,budp integer,budm integer,budmtm integer,discr text)");
        database.execSQL("create table contacts3(_id integer primary key,_gd integer,m integer,_dm integer,_dr integer,_kt integer,min integer,flag integer,bud integer,flagotmv integer,flagotmp integer,flagotmc integer,flagotm integer,bud2 integer,budp integer,budm integer,budmtm integer,discr text)");
        database.execSQL("create table contacts4(_id integer primary key,_gd integer,m integer,_dm integer,_dr integer,_kt integer,min integer,flag integer,bud integer,flagotmv integer,flagotmp integer,flagotmc integer,flagotm integer,bud2 integer,budp integer,budm integer,budmtm integer,discr text)");
        database.execSQL("create table contacts5(_id integer primary key,_gd integer,m integer,_dm integer,_dr integer,_kt integer,min integer,flag integer,bud integer,flagotmv integer,flagotmp integer,flagotmc integer,flagotm integer,bud2 integer,budp integer,budm integer,budmtm integer,discr text)");
        database.execSQL("create table contacts6(_id integer primary key,_gd integer,m integer,_dm integer,_dr integer,_kt integer,min integer,flag integer,bud integer,flagotmv integer,flagotmp integer,flagotmc integer,flagotm integer,bud2 integer,budp integer,budm integer,budmtm integer,discr text)");
        database.execSQL("create table contacts7(_id integer primary key,_gd integer,m integer,_dm integer,_dr integer,_kt integer,min integer,flag integer,bud integer,flagotmv integer,flagotmp integer,flagotmc integer,flagotm integer,bud2 integer,budp integer,budm integer,budmtm integer,discr text)");
        database.execSQL("create table contacts8(_id integer primary key,_gd integer,m integer,_dm integer,_dr integer,_kt integer,min integer,flag integer,bud integer,flagotmv integer,flagotmp integer,flagotmc integer,flagotm integer,bud2 integer,budp integer,budm integer,budmtm integer,discr text)");
        database.execSQL("create table contacts9(_id integer primary key,_gd integer,m integer,_dm integer,_dr integer,_kt integer,min integer,flag integer,bud integer,flagotmv integer,flagotmp integer,flagotmc integer,flagotm integer,bud2 integer,budp integer,budm integer,budmtm integer,discr text)");
        database.execSQL("create table contacts10(_id integer primary key,_gd integer,m integer,_dm integer,_dr integer,_kt integer,min integer,flag integer,bud integer,flagotmv integer,flagotmp integer,flagotmc integer,flagotm integer,bud2 integer,budp integer,budm integer,budmtm integer,discr text)");
        database.execSQL("create table contacts11(_id integer primary key,_gd integer,m integer,_dm integer,_dr integer,_kt integer,min integer,flag integer,bud integer,flagotmv integer,flagotmp integer,flagotmc integer,flagotm integer,bud2 integer,budp integer,budm integer,budmtm integer,discr text)");
    }

    /**
     * Any version change, up from 1 after DATABASE_VERSION is raised, takes the same path
     * regardless of oldVersion and newVersion.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Tables are dropped before onCreate runs because its plain create table statements would
        // fail on tables that already exist; the if exists clause keeps a drop from failing when a
        // table is absent.
        database.execSQL("drop table if exists contacts0");
        database.execSQL("drop table if exists contacts1");
        database.execSQL("drop table if exists contacts2");
        database.execSQL("drop table if exists contacts3");
        database.execSQL("drop table if exists contacts4");
        database.execSQL("drop table if exists contacts5");
        database.execSQL("drop table if exists contacts6");
        database.execSQL("drop table if exists contacts7");
        database.execSQL("drop table if exists contacts8");
        database.execSQL("drop table if exists contacts9");
        database.execSQL("drop table if exists contacts10");
        database.execSQL("drop table if exists contacts11");
        // Rebuilds the twelve empty tables, so after an upgrade every table starts with no rows.
        onCreate(database);
    }
}

/*
 * Runs a self-rescheduling chain of alarm-clock broadcasts for today's calendar entries stored in
 * SQLite. On boot, or when the midnight wake-up arrives, it finds today's next pending entry and
 * sets one alarm for that entry's minute. When that alarm arrives it wakes the screen, plays the
 * category melody, posts a full-screen notification and, while the repeat limit from preferences
 * is not reached, moves the entry forward by the snooze interval and raises its count. Each pass
 * ends by setting the next alarm, or a midnight wake-up if nothing is left today. onReceive fills
 * the fields (day, minute, repeatCounter, dbHelper) that curresbudelse then reads, so it must run
 * first.
 */
package com.cymevo.readmer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Calendar;

public class ShortTimeEntryReceiver extends BroadcastReceiver {

   int alarmFlag, repeatCounter, poad, entryId, savedBsp, savedInterval;
   SQLiteDatabase database;
   AlarmManager alarmMgr;
   PendingIntent pendingIntent1;
   DBHelper dbHelper;
   int  budMinute;
    String eventTitle;
    Calendar calendar;
    int repeatsDone;
    /**
     * Current time as minutes since midnight. It is static, so it outlives the receiver instance
     * that set it.
     */
    static int timtek;
    Cursor cursor;
    static PowerManager pm;
    String wakeLockTag= "ServiseAutostart";
    int dayOfMonth;
    int monthOfYear;
    float volume;
    int katrazn;
   /**
    * Static, so the player started for the last alarm stays referenced after onReceive returns.
    */
   static MediaPlayer cast22;
    AudioAttributes audioAttributes;
    int intervalMinutes;
    int iconRes;
    SharedPreferences sPrefbud;
    String eventDescription;
    String yearTag;
    /**
     * Keys into the "Bud" preferences: repeat limit, snooze interval, volume and one more setting.
     */
    final String SAVED_BRAS = "saved_bras";
    final String SAVED_BINT = "saved_bint";
    final String SAVED_BUGR = "saved_bugr";
    final String SAVED_BSP = "saved_bsp";
    final int NOTYFI_ID=1;
    final String CHANNEL_ID = "Notify_Readme";
    /**
     * Id of the last notification posted, which is also that entry's row _id.
     */
    static int idnot;

    public ShortTimeEntryReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

sPrefbud =context.getSharedPreferences("Bud", Context.MODE_PRIVATE);
        calendar = Calendar.getInstance();
        // Entries live in one database per calendar year, named bd plus the four-digit year, with
        // one table per month.
        yearTag ="bd"+calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January entries sit in table contacts0.
        monthOfYear = calendar.get(Calendar.MONTH);
//сиюминутные дата и время
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // For example, 14:30 gives 14*60+30 = 870, the same scale as the bud2 column.
        timtek= (calendar.get(Calendar.HOUR_OF_DAY)*60)+(calendar.get(Calendar.MINUTE));

        // A value of 1 marks the midnight wake-up set by curresbudnul. Event alarms carry no such
        // extra and read 0.
        alarmFlag = intent.getIntExtra("fnamesob", 0);
        volume=sPrefbud.getFloat(SAVED_BUGR, 1.0f);
        savedInterval=sPrefbud.getInt(SAVED_BINT, 0);
        savedBsp=sPrefbud.getInt(SAVED_BSP, 0);
// The stored limit plus one is the bound for budp in the query. For example, stored 2 gives 3, so
// a row fires at budp 0, 1 and 2 and then drops out at 3.
repeatCounter=(sPrefbud.getInt(SAVED_BRAS, 0))+1;
        // Reads the same SAVED_BINT key as savedInterval but falls back to 5. This is the value
        // added to the current minute when a repeat is rescheduled.
        intervalMinutes=sPrefbud.getInt(SAVED_BINT, 5);
        dbHelper = new DBHelper(context,yearTag);
        // After a reboot the alarm must be set again, so only scheduling runs here: no sound and
        // no notification.
        if (intent.getAction() != null && intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            curresbudelse(context);
        }else if (alarmFlag == 1) {
            curresbudelse(context);}
        //идет обработка сигнала от будильника
        else {
        pm =(PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.FULL_WAKE_LOCK, wakeLockTag);
            // The timeout of 240000 ms (four minutes) releases the lock on its own, so no explicit
            // release is needed.
            wakeLock.acquire(240000);

        eventTitle = intent.getStringExtra("notiftitl2");
        eventDescription = intent.getStringExtra("notiftitl3");
        iconRes=intent.getIntExtra("imjkat",R.mipmap.razn);
        audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        // The melody resource comes from the alarm intent and defaults to kukushka. The player
        // releases itself when playback completes.
        cast22=MediaPlayer.create(context,intent.getIntExtra("Mel", R.raw.kukushka));
        cast22.setVolume(volume,volume);
        cast22.start();
        cast22.setOnCompletionListener(mediaPlayer -> mediaPlayer.release());

// Запускаем активити с интентом
        Intent intentok2 = new Intent(context, MainActivity.class);
        // Only when MainActivity.zapb is 1 and MainActivity.Othom is 0 is the activity opened
        // directly. Otherwise it is reached only through the notification's full-screen intent.
        if(MainActivity.zapb == 1 && MainActivity.Othom == 0) {
            intentok2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intentok2);
        }
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
        PendingIntent fullscreenPendingIntent = PendingIntent.getActivity(context, 0,intentok2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
//   создаю уведомление

        NotificationCompat.Builder builder2 = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_sharp_access_time_24)
                .setContentTitle("Календарь "+eventTitle)
                .setContentText(eventDescription)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconRes))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(fullscreenPendingIntent, true)
                .setAutoCancel(true);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The alarm intent must carry notiftitl1 as a decimal string. It is used both as the
        // notification id and as the _id of the row updated below.
        notificationManager.notify(Integer.parseInt(intent.getStringExtra("notiftitl1")), builder2.build());
        idnot= Integer.parseInt(intent.getStringExtra("notiftitl1"));

//заносим изменения касается полторения
    int povtor = intent.getIntExtra("povtor", 0);
 repeatsDone = povtor;

    // The non-short-circuit & evaluates both sides, but neither has side effects, so the result
    // matches &&.
    if((povtor != repeatCounter) & (repeatCounter != 0)) {
        repeatsDone++;
        database = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The snooze time is counted from now, not from the old bud2. For example, 870 + 5 = 875,
        // which is 14:35. If the sum passes 1439, today's query range no longer includes the row.
        contentValues.put("bud2", timtek+intervalMinutes);
        contentValues.put("budp", repeatsDone);
//обновление базы данных
        database.update("contacts"+monthOfYear, contentValues,"_id= ?", new String[] {intent.getStringExtra("notiftitl1")});
        contentValues.clear();
        database.close();
    }
    // Runs whether or not the entry was moved, so the chain always sets its next alarm.
    curresbudelse(context);
    }
}
 //блок установки на полночь
    private void curresbudnul(Context context){
        // Uses request code 0 and the same receiver class as the event alarm. PendingIntent
        // matching ignores extras, so the two share one PendingIntent, and setAlarmClock replaces
        // any alarm already set with it.
        Intent intent = new Intent(context, ShortTimeEntryReceiver.class);
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        calendar=Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 00);
 // The lenient Calendar rolls hour 24 over to 00:00 of the following day. The milliseconds field
 // keeps its current value.
 calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.SECOND, 0);
        // This extra sends the wake-up through the scheduling-only branch of onReceive.
        intent.putExtra("fnamesob", 1);
        pendingIntent1 = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // An alarm-clock alarm still fires in device idle mode and appears to the system as the
        // user's next alarm.
        alarmMgr.setAlarmClock(new AlarmManager.AlarmClockInfo(calendar.getTimeInMillis(), pendingIntent1), pendingIntent1);
    }
 //блок установки сигнала на ближайшую новость
    private void curresbudelse(Context context){
        database = dbHelper.getWritableDatabase();
        String dm,allrepeat, budt, waiting, maxminut, paused;
        dm = String.valueOf(dayOfMonth);
        allrepeat = String.valueOf(repeatCounter);
         budt = String.valueOf(timtek);
         // 1439 is 23:59, the last minute of today.
         maxminut = String.valueOf((24*60)-1);
         // Only rows with flagotm 1 are eligible, and rows with flagotmp 1 are skipped.
         waiting = String.valueOf(1);

         paused = String.valueOf(1);
       String[] projection = {"_id", "_kt", "bud2","budp", "discr"};
        // Only rows for today are selected, and only those whose stored minute is between now and
        // 23:59 and whose count is still below repeatCounter. Grouping on the fixed day value
        // collapses the matches into the one row with the earliest bud2, 0 (00:00) included.
        cursor = database.query("contacts" + monthOfYear, projection,
                "_dm=? and flagotm=? and budp < ? and bud2 >=? and bud2 <=? and flagotmp !=?",
                new String[]{ dm, waiting, allrepeat, budt, maxminut, paused}, "_dm", "min(bud2) IS NOT NULL", null);

        if (cursor.moveToFirst()) {

            // The loop overwrites the same fields on every row, so the alarm below uses whichever
            // row comes last.
            do {
                entryId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                katrazn = cursor.getInt(cursor.getColumnIndexOrThrow("_kt"));
                budMinute = cursor.getInt(cursor.getColumnIndexOrThrow("bud2"));
                eventDescription = cursor.getString(cursor.getColumnIndexOrThrow("discr"));

              // The notification title comes from the category, not from the row. Only discr
              // becomes the body text.
              applyCategory(katrazn);
              // The count of firings so far. It travels in the alarm as povtor and is compared
              // with repeatCounter when the alarm arrives.
              poad = cursor.getInt(cursor.getColumnIndexOrThrow("budp"));

            } while (cursor.moveToNext());

            cursor.close();
            dbHelper.close();
//////блок создания и установки будильника
            Intent intent1 = new Intent(context, ShortTimeEntryReceiver.class);

                 intent1.putExtra("notiftitl1", String.valueOf(entryId));
                intent1.putExtra("notiftitl2", eventTitle);
                intent1.putExtra("notiftitl3", eventDescription);
                // The melody is chosen per category under a key such as SAVED_MELKAT3, falling
                // back to kukushka.
                intent1.putExtra("Mel", sPrefbud.getInt("SAVED_MELKAT" + katrazn, R.raw.kukushka));
             intent1.putExtra("povtor", poad);
                intent1.putExtra("imjkat", iconRes);


                 alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        calendar=Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        // The lenient Calendar spreads the minute count over hours. For example, minute 605
        // becomes 10:05 today. If bud2 equals the current minute, that time has already passed and
        // AlarmManager fires at once.
        calendar.set(Calendar.MINUTE, budMinute);
        calendar.set(Calendar.SECOND, 0);

                 pendingIntent1 = PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            alarmMgr.setAlarmClock(new AlarmManager.AlarmClockInfo(calendar.getTimeInMillis(), pendingIntent1), pendingIntent1);

        }else {
            cursor.close();
            dbHelper.close();
            // With nothing left for today, the receiver sleeps until midnight and searches again.
            curresbudnul(context);
        }

    }

    /**
     * Sets iconRes and eventTitle from the category number. Numbers 1 to 24 each have an entry,
     * and any other value gets the same icon and title as 24.
     */
    private void applyCategory(int categoryId) {
        switch (categoryId) {
            case 1:
                iconRes = R.mipmap.prazd;
                eventTitle = "Праздник";
                break;
            case 2:
                iconRes = R.mipmap.drojd;
                eventTitle = "День Рождения";
                break;
            case 3:
                iconRes = R.mipmap.vech;
                eventTitle = "Вечеринка";
                break;

            case 4:
                iconRes = R.mipmap.cafe;
               eventTitle = "Кафе";
                break;
            case 5:
                iconRes = R.mipmap.obed;
              eventTitle = "Обед/Столовая";
                break;
            case 6:
                iconRes = R.mipmap.calon;
                eventTitle = "Салон";
                break;
            case 7:
                iconRes = R.mipmap.shop;
                eventTitle = "Шопинг";
                break;

            case 8:
                iconRes = R.mipmap.vizit;
               eventTitle = "Гости";
                break;
            case 9:
                iconRes = R.mipmap.podomu;
                eventTitle = "По хозяйству";
                break;
            case 10:
                iconRes = R.mipmap.delvctr;
               eventTitle = "Встреча";
                break;
            case 11:
                iconRes =R.mipmap.car;
              eventTitle = "Авто";
                break;
            case 12:
                iconRes = R.mipmap.rabota;
                eventTitle = "Работа";
                break;

            case 13:
                iconRes = R.mipmap.stud;
               eventTitle = "Учеба";
                break;
            case 14:
                iconRes = R.mipmap.gulyt;
                eventTitle = "Прогулка";
                break;
            case 15:
                iconRes =R.mipmap.pohod;
                eventTitle = "Поход";
                break;
            case 16:
                iconRes =R.mipmap.sport;
                eventTitle = "Спорт";
                break;
            case 17:
                iconRes = R.mipmap.dost;
              eventTitle = "Доставка";
                break;
            case 18:
                iconRes = R.mipmap.aibol;
              eventTitle = "АйБолит";
                break;
            case 19:
                iconRes = R.mipmap.rem;
                eventTitle = "Ремонт";
                break;

            case 20:
                iconRes = R.mipmap.dacha;
                eventTitle = "Дача";
                break;
            case 21:
                iconRes = R.mipmap.bitrem;
            eventTitle = "Ремонт бытовой техники";
                break;
            case 22:
                iconRes = R.mipmap.rel;
              eventTitle = "Отдых";
                break;
            case 23:
                iconRes = R.mipmap.soc;
             eventTitle = "Общение связь";
                break;
            case 24:
                iconRes = R.mipmap.razn;
                eventTitle = "Другое";
                break;
            default:
                iconRes = R.mipmap.razn;
                eventTitle = "Другое";
                break;
        }
    }
}

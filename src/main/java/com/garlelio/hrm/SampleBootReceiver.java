/*
 * On device boot, schedules an exact wakeup alarm for the current moment that broadcasts to
 * ReminderReceiver; every other action is ignored.
 */
package com.garlelio.hrm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Objects;

public class SampleBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Objects.equals(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent dayIntent = new Intent(context, ReminderReceiver.class);
            dayIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            long triggerAtTime = System.currentTimeMillis();
            // The request code is the boot time in seconds, so each boot gives a distinct
            // PendingIntent; flags 0 reuses any existing one with that code.
            PendingIntent dayUpdatePendingIntent = PendingIntent.getBroadcast(context, (int) (triggerAtTime / 1000), dayIntent, 0);
            // setExactAndAllowWhileIdle, available from API 23, can fire during Doze; older
            // versions use plain setExact.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtTime, dayUpdatePendingIntent);
            } else {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtTime, dayUpdatePendingIntent);
            }
        }
    }
}

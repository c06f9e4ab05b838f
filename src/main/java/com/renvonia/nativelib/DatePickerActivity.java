/*
 * Shows a date picker inside an alert dialog as soon as the activity is created, starting on
 * today's date, and returns the chosen day to the caller as an activity result. On confirm, the
 * picked year, month and day become a yyyy-MM-dd string. That string is parsed back at local
 * midnight and turned into whole seconds since the epoch, which is sent as the string extra
 * "timestamp" with RESULT_OK. Cancelling the dialog only finishes the activity, so the caller sees
 * the default cancelled result.
 */
package com.renvonia.nativelib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import com.renvonia.casino.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

//默认选中年月日
public class DatePickerActivity extends Activity {

    public static int selectedYear = 99;
    private String selectedDate;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = View.inflate(this, R.layout.date_picker, null);
        final DatePicker datePicker = view.findViewById(R.id.date_picker);
        builder.setView(view);

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // The picker shares Calendar's zero-based months, so the raw MONTH value is passed as is.
        // No change listener is set because the values are read only when Confirm is pressed.
        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);


        builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // getMonth() is zero-based, so month index 2 with day 5 is written as "-03-05".
                // The %02d padding keeps the string matching the yyyy-MM-dd pattern below.
                selectedDate = String.format("%d-%02d-%02d",datePicker.getYear(),datePicker.getMonth()+1,datePicker.getDayOfMonth());
                Log.d("DatePickerActivity","选择时间："+ selectedDate);

                // The formatter uses the device's default time zone, so the parsed Date is local
                // midnight of the chosen day, not UTC midnight.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                long timestamp;
                Date date;
                try {
                    date = sdf.parse(selectedDate); // 将字符串转为时间日期
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }
                // Dividing by 1000 turns milliseconds into seconds. The value is sent as a string
                // through the empty-string concatenation below.
                timestamp = date.getTime() / 1000;

                Intent intent = new Intent();
                intent.putExtra("timestamp", timestamp + "");
                DatePickerActivity.this.setResult(RESULT_OK, intent);
                DatePickerActivity.this.finish();
            }
        });

        // Back or an outside tap cancels the dialog. Without this listener the activity would stay
        // open behind nothing.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                DatePickerActivity.this.finish();
            }
        });
        builder.create().show();
    }
}

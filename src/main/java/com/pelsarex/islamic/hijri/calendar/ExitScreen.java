package com.pelsarex.islamic.hijri.calendar;

import android.app.Activity;
import android.os.Bundle;

/**
 * The end of the app: opened in a cleared task, it closes itself and so the app.
 */
public class ExitScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

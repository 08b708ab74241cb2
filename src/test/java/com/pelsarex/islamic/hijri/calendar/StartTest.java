/*
 * Launches MainActivity and checks the first screen: the toolbar title, the Hijri month heading, a
 * grid of at least 29 cells, a non-empty events grid and a banner AdView. It then gathers every
 * non-empty text on screen for printing. Finally it draws the decor view into a bitmap and writes
 * it as PNG; NATIVE graphics mode is what makes the drawing produce real pixels.
 */
package com.pelsarex.islamic.hijri.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The start: run alone (see README) it prints what the first screen shows and saves it as
 * target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void appStartsOnTodaysHijriMonth() throws Exception {
        MainActivity activity = launch();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        TextView title = activity.findViewById(R.id.a_month_hijri);
        GridView grid = activity.findViewById(R.id.a_month_grid_hijri);
        GridView events = activity.findViewById(R.id.a_for_isla_im_hijri);
        ViewGroup adContainer = activity.findViewById(R.id.adContainer);
        assertEquals("Hijri", toolbar.getTitle().toString());
        assertTrue(title.getText().toString().matches(".+ 14\\d\\d"));
        assertTrue(grid.getCount() >= 29);
        assertTrue(events.getCount() > 0);
        assertTrue(adContainer.getChildAt(0) instanceof AdView);

        ArrayList<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("MainActivity shows: " + texts);

        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size after launch's layout pass. FileOutputStream
        // throws if the target folder is missing.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the view tree depth first in child order. A TextView with text is recorded, with line
     * breaks turned into spaces. Empty TextViews are skipped, and TextViews are never descended
     * into.
     */
    static void collectTexts(View view, ArrayList<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
